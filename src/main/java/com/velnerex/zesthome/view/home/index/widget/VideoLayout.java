/*
 * A video player view with a cover image, play and volume buttons in a toolbar, and a loading
 * spinner. The first play sets a fixed video path and starts muted; later plays resume or replay
 * the same source. Mute works on the device's music stream volume: adjustVolume saves the level in
 * savedVolume and sets the stream to 0, and unmute or pause puts the saved level back. In play,
 * the flags paused and firstPlay decide whether the spinner shows. The prepared listener hides the
 * spinner and starts playback once the source is ready.
 */
package com.velnerex.zesthome.view.home.index.widget;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.uilibrary.WidthEqualHeightImageView;

public class VideoLayout extends RelativeLayout {
    private Animation showAnim;
    private Animation hideAnim;

    /**
     * Starts true and is forced true on the first play, so the video always opens muted.
     */
    private boolean muted = true;
    /**
     * Music volume the user had before this player muted it, or -1 when it is not muted by this
     * player.
     */
    private int savedVolume = -1;
    private boolean paused = false;
    private boolean ended = true;

    @BindView(R.id.video)
    VideoView video;
    @BindView(R.id.iv_play)
    WidthEqualHeightImageView ivPlay;
    @BindView(R.id.iv_volume)
    WidthEqualHeightImageView ivVolume;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * The first play clears this; while it is true, no video path has been set.
     */
    private boolean firstPlay = true;
    private AudioManager audioManager;

    public VideoLayout(Context context) {
        this(context, null);
    }

    public VideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        inflate(getContext(), R.layout.video_layout, this);
        ButterKnife.bind(this);
        showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        // The toolbar goes GONE only when the fade-out ends, so it stays visible while it fades.
        hideAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlTool.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        video.setOnCompletionListener(mediaPlayer -> onPlayCompleted());
        // Consumes every touch so the VideoView gets none itself; only the finger lifting toggles
        // the toolbar.
        video.setOnTouchListener((view, touch) -> {
            if (touch.getAction() == MotionEvent.ACTION_UP) {
                toggleToolbar();
            }
            return true;
        });
        video.setOnPreparedListener(mediaPlayer -> {
            pbProgress.setVisibility(GONE);
            mediaPlayer.start();
        });
        ivVolume.setOnClickListener(view -> {
            muted = !muted;
            adjustVolume();
        });
        ivPlay.setOnClickListener(view -> {
            if (video.isPlaying()) {
                pause();
            } else {
                play();
            }
        });

        // Clears paused and marks the video ended; returning false leaves the error to VideoView's
        // own handling.
        video.setOnErrorListener((mediaPlayer, i, i1) -> {
            paused = false;
            ended = true;
            return false;
        });
        // Tapping the cover image also starts playback.
        ivVideo.setOnClickListener(view -> play());
    }

    private void toggleToolbar() {
        if (rlTool.getVisibility() == VISIBLE) {
            rlTool.startAnimation(hideAnim);
        } else {
            rlTool.setVisibility(VISIBLE);
            rlTool.startAnimation(showAnim);
        }
    }

    /**
     * Changes the device's music stream volume, not only this player's. Muted sets it to 0,
     * unmuted brings back the level the user had before muting.
     */
    private void adjustVolume() {
        try {
            AudioManager audioM = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
            int volume = audioM.getStreamVolume(AudioManager.STREAM_MUSIC);
            int targetVolume = 0;
            if (muted) {
                // The level is saved only when none is held, so muting twice keeps the first
                // value: volume 7 is saved and set to 0, and a second mute reads 0 but keeps 7.
                if (savedVolume < 0) {
                    savedVolume = volume;
                }
                ivVolume.setImageResource(R.mipmap.index_videoclose);
            } else {
                ivVolume.setImageResource(R.mipmap.index_video);
                // With 7 saved, the volume goes back to 7. With nothing saved, as after pause
                // restored it, the current level is set again and stays unchanged.
                targetVolume = savedVolume >= 0 ? savedVolume : volume;
                savedVolume = -1;
                LogUtils.error("设置音量"+targetVolume);
            }
            audioM.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the cover and start icon again; the volume and savedVolume are left as they are.
     */
    public void onPlayCompleted() {
        ivVideo.setVisibility(VISIBLE);
        pbProgress.setVisibility(GONE);
        ended = true;
        ivPlay.setImageResource(R.mipmap.index_video_start);
    }

    public void pause() {
        ivPlay.setImageResource(R.mipmap.index_video_start);
        paused = true;
        pbProgress.setVisibility(GONE);
        ivVideo.setVisibility(VISIBLE);
        // VideoView.pause runs only while playing, so a pause before the source is ready only
        // updates the views and restores the volume.
        if (video.isPlaying()) {
            video.pause();
        }
        // The user's volume comes back while the player rests; play mutes it again.
        if (savedVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            savedVolume = -1;
        }
    }

    public void play() {
        ivVideo.setVisibility(GONE);
        ivPlay.setImageResource(R.mipmap.index_video_stop);
        // Read before the branch below clears firstPlay, so the spinner check still sees the first
        // play.
        boolean loading = firstPlay;
        // The source is set only on the first play, and mute is forced then whatever muted held
        // before. Each play applies the mute state again, since pause gives the volume back.
        if (firstPlay) {
            firstPlay = false;
            setUrl("https://images.store.example/media/china_jiangren_m.mp4");
            muted = true;
        }
        adjustVolume();

        // The spinner shows only while the source is being loaded; resuming from pause or
        // replaying an already prepared video skips it.
        if (!paused && loading) {
            pbProgress.setVisibility(VISIBLE);
        }

        // On the first play, start runs before the source is prepared; the prepared listener then
        // hides the spinner and starts playback too.
        paused = false;
        ended = false;
        video.start();
    }

    public void setUrl(String s) {
        // Preparation starts from this path, and the prepared listener runs when it is ready.
        video.setVideoPath(s);
    }
}
