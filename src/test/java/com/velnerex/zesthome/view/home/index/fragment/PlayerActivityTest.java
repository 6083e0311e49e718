/*
 * Robolectric tests of PlayerActivity. The first test reaches the activity through
 * ActivityNavigator.openPlayer from a plain launched activity. It checks that the VideoView got
 * the URL and stays idle until its prepared listener fires, then drives the tap-to-hide tool bar,
 * the play toggle and the back button. The second test builds the activity through an
 * ActivityController so it can pause it, and checks that muting through iv_volume is undone on
 * pause.
 */
package com.velnerex.zesthome.view.home.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.velnerex.zesthome.R;
import com.velnerex.zesthome.navigation.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVideoView;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void playsTheGivenUrlAndItsControlsHideAndShow() {
        String url = "https://images.store.example/media/brand.mp4";
        Activity from = host.launch(Activity.class);
        ActivityNavigator.openPlayer(from, url);
        // followNext waits up to 5000 for the activity that openPlayer started; the cast fails if
        // anything other than PlayerActivity was started.
        PlayerActivity player = (PlayerActivity) host.followNext(5000);
        VideoView video = player.findViewById(R.id.view_video);
        ShadowVideoView media = Shadows.shadowOf(video);
        assertEquals(url, media.getVideoPath());
        assertFalse(video.isPlaying());
        // the media system reports the video prepared: playback starts without a tap
        media.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(video.isPlaying());

        View tools = player.findViewById(R.id.rl_tool);
        video.performClick();
        // The hide is awaited for up to 5000, so the app may hide rl_tool after a delay. The
        // second tap's show is asserted at once, so showing must happen within the click.
        assertTrue(host.runUntil(() -> tools.getVisibility() == View.GONE, 5000));
        video.performClick();
        assertEquals(View.VISIBLE, tools.getVisibility());

        // iv_play toggles playback: from playing, one click pauses and the next click resumes.
        player.findViewById(R.id.iv_play).performClick();
        assertFalse(video.isPlaying());
        player.findViewById(R.id.iv_play).performClick();
        assertTrue(video.isPlaying());
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void theUsersVolumeComesBackWhenThePlayerIsLeftMuted() {
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.createIntent(RuntimeEnvironment.getApplication(), "https://images.store.example/media/brand.mp4")).setup();
        PlayerActivity player = controller.get();
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // Sets the user's level to 7 before any taps. Two taps on iv_volume leave the stream at 0,
        // and pause must bring back 7, so the restored value is the level the stream held before,
        // not a fixed default.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        View volume = player.findViewById(R.id.iv_volume);
        volume.performClick();
        volume.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        controller.pause();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
