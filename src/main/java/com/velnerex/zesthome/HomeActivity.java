/*
 * Shows a home layout with three tappable views; tapping any of them opens UnityActivity with a
 * JSON string extra named "Info". createClickListener fills a ClickParams object once per view,
 * and the anonymous listener it returns reads those captured values on every tap to build the
 * JSON.
 */
package com.velnerex.zesthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnerex.zesthome.unity.UnityActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.tv).setOnClickListener(createClickListener(1));
        findViewById(R.id.tv2).setOnClickListener(createClickListener(2));
        findViewById(R.id.tv3).setOnClickListener(createClickListener(3));
    }

    /**
     * The index becomes a string through i+"", so createClickListener(2) stores "2" as SceneIndex;
     * the other three values are the same fixed strings for every listener.
     */
    public View.OnClickListener createClickListener(int i){
        final ClickParams params = new ClickParams();
        params.sceneIndex = i+"";
        params.uid = "sal5b24c26254edbf";
        params.type = "add";
        params.slidePageId = "5bc0648cca982e48378b4569";

        View.OnClickListener listener =new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, UnityActivity.class);
                JSONObject object = null;
                // If any put throws JSONException, the catch only prints the stack trace and
                // UnityActivity is not started.
                try {
                    object = new JSONObject();
                    object.put("SceneIndex",params.sceneIndex);
                    object.put("uid",params.uid); // 用户UID
                    object.put("type",params.type);
                    object.put("slide_page_id",params.slidePageId);
                    intent.putExtra("Info", object.toString());
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        return listener;
    }

    /**
     * ClickParams is a non-static inner class, so each instance holds a reference to its
     * HomeActivity; its package-private fields are read by the listener.
     */
    public class ClickParams{
        String uid ;
        String type ;
        String slidePageId ;
        String sceneIndex ;
    }
}
