/*
 * Plays one video full screen in landscape from a URL passed in the launching intent. handleIntent
 * stores the URL and initData hands it to the VideoView, which starts playing once prepared.
 * Tapping the video fades a tool bar in or out; the play button toggles pause and start; and the
 * volume button mutes or restores the music stream. While this screen holds the stream muted,
 * savedVolume keeps the user's level: onPause gives it back and onResume reads it again and mutes
 * once more.
 */
package com.velnerex.zesthome.view.home.index.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.base.BaseActivity;
import com.velnerex.zesthome.uilibrary.WidthEqualHeightImageView;

@Deprecated
public class PlayerActivity extends BaseActivity {
    @BindView(R.id.view_video)
    VideoView viewVideo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_play)
    WidthEqualHeightImageView ivPlay;
    @BindView(R.id.iv_volume)
    WidthEqualHeightImageView ivVolume;
    @BindView(R.id.rl_tool)
    RelativeLayout rlTool;
    private String url;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * Starts true although the stream is untouched until the first volume tap, so that first tap
     * flips it to false and takes the unmute branch.
     */
    private boolean muted = true;
    /**
     * Music volume the user had before muting, or -1 when this screen has not muted it.
     */
    private int savedVolume = -1;

    /**
     * Gives the user's level back when the screen leaves the foreground, so other apps do not
     * inherit the mute. savedVolume is kept, so onResume knows to mute again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (savedVolume >= 0) {
            try {
                AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-reads the level instead of reusing the saved one, so changes made while away are kept: if
     * the user raised it to 9 elsewhere, savedVolume becomes 9 and the stream goes to 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (savedVolume >= 0) {
            try {
                AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                savedVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The URL travels under the "url" extra, the same key handleIntent reads.
     */
    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("url", url);

        return intent;
    }

    @Override
    protected void handleIntent(Intent intent) {
        url = intent.getStringExtra("url");
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Relies on handleIntent having stored url first. Setting the path starts preparation, and the
     * prepared listener then starts playback.
     */
    @Override
    protected void initData() {
        viewVideo.setVideoPath(url);
    }

    @Override
    protected Object getLayout() {
        return R.layout.player_activity;
    }

    @Override
    protected void initViews() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);   //强制为横屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        // The bar is hidden only when the fade-out ends, so it stays visible while it fades;
        // fade-in instead makes it visible before animating.
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlTool.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The MediaPlayer stays in its completed state so it can be started again; the
                // play icon is set back to start.
                ivPlay.setImageResource(R.mipmap.index_video_start);
            }
        });
        viewVideo.setOnClickListener(v -> {
            // The choice depends on visibility, and a fading-out bar is still visible, so a tap
            // during fade-out restarts the fade-out.
            if (rlTool.getVisibility() == View.VISIBLE) {
                // 淡出隐藏
                rlTool.startAnimation(fadeOutAnimation);
            } else {
                // 淡入显示
                rlTool.setVisibility(View.VISIBLE);
                rlTool.startAnimation(fadeInAnimation);
            }
        });
        // Playback starts automatically once prepared, without changing the play icon.
        viewVideo.setOnPreparedListener(mp -> viewVideo.start());
        viewVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false marks the error as unhandled; per the MediaPlayer contract the
                // completion listener is then called, which resets the play icon.
                return false;
            }
        });
        ivVolume.setOnClickListener(v -> {
            muted = !muted;
            updateVolume();
        });

        ivPlay.setOnClickListener(v -> {
            // The branch follows the player's actual state rather than the icon shown, so the two
            // cannot drift apart on a tap.
            if (viewVideo.isPlaying()) {
                ivPlay.setImageResource(R.mipmap.index_video_start);
                viewVideo.pause();
            } else {
                ivPlay.setImageResource(R.mipmap.index_video_stop);
                viewVideo.start();
            }
        });
    }

    /**
     * Reads the current music level, then applies 0 or a restored level and swaps the icon. For
     * example, at level 7 a mute saves 7 and sets 0, and the next unmute sets 7 and clears the
     * saved value.
     */
    private void updateVolume() {
        try {
            AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The value read here is kept so unmuting can restore it.
            int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (muted) {
                // Only the first mute saves the level, so a repeated mute does not overwrite it
                // with 0.
                if (savedVolume < 0) {
                    savedVolume = volume;
                }
                volume = 0;
                ivVolume.setImageResource(R.mipmap.index_videoclose);
            } else {
                // Restore the level the user had before muting, if this screen muted it.
                if (savedVolume >= 0) {
                    volume = savedVolume;
                    // Resetting to -1 tells onPause and onResume that this screen no longer holds
                    // the stream muted.
                    savedVolume = -1;
                }
                ivVolume.setImageResource(R.mipmap.index_video);
            }
            // Flag 0 changes the level without showing the system volume UI.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
