/*
 * Checks that HomeActivity's three buttons each start UnityActivity with JSON interface data
 * naming the scene. The scene index is 1-based in button order, and the other fields stay fixed.
 * It also checks that UnityActivity's showAlbumPhoto broadcasts a media scan for the given file,
 * and that Finish ends the activity. Native graphics mode is used so Bitmap.compress writes a real
 * PNG file.
 */
package com.velnerex.zesthome.unity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.velnerex.zesthome.HomeActivity;
import com.velnerex.zesthome.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import apphost.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnityLaunchTest {
    private final AppHost host = new AppHost();

    @Test
    public void eachHomeButtonStartsTheUnitySceneWithItsInfo() throws Exception {
        // The array order matters: button i must open scene i + 1.
        int[] buttons = {R.id.tv, R.id.tv2, R.id.tv3};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh HomeActivity per button, since the click leaves the home screen.
            Activity home = host.launch(HomeActivity.class);
            home.findViewById(buttons[i]).performClick();
            // Waits up to 3000 ms for the activity the click starts. The cast fails if another
            // activity opens.
            UnityActivity unity = (UnityActivity) host.followNext(3000);
            JSONObject info = new JSONObject(unity.GetInterfaceData());
            assertEquals(String.valueOf(i + 1), info.getString("SceneIndex"));
            assertEquals("sal5b24c26254edbf", info.getString("uid"));
            assertEquals("add", info.getString("type"));
            assertEquals("5bc0648cca982e48378b4569", info.getString("slide_page_id"));
            // the player stand-in shows that it was started and with what
            List<String> texts = AppHost.texts(unity.getWindow().getDecorView());
            // The first text on the screen must include both the word Unity and the full interface
            // data string.
            assertTrue(texts.get(0).contains("Unity") && texts.get(0).contains(unity.GetInterfaceData()));
            if (i == 1) AppHost.report(unity, "unity_scene_2");
        }
    }

    @Test
    public void unityActivitySavesTheSceneImageToTheAlbumAndFinishes() throws Exception {
        UnityActivity unity = host.launch(UnityActivity.class);
        // A 4 x 4 PNG in the cache dir gives showAlbumPhoto a real file to hand on.
        File photo = new File(unity.getCacheDir(), "scene.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        unity.showAlbumPhoto(photo.getAbsolutePath());
        List<Intent> sent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The scan is the most recent broadcast, and its data path must equal the file's absolute
        // path.
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(photo.getAbsolutePath(), scan.getData().getPath());

        unity.Finish();
        assertTrue(unity.isFinishing());
    }
}
