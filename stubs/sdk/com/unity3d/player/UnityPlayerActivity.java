package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Unity engine's player activity (com.unity3d.player; the Unity engine is not
 * served). There is no engine here to render a scene: the activity shows that it was started and
 * with which "Info" extra, so subclasses such as the app's unity.UnityActivity keep working.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        String info = getIntent() == null ? null : getIntent().getStringExtra("Info");
        text.setText("Unity 场景已启动（本构建不含 Unity 引擎）\nInfo: " + info);
        setContentView(text);
    }
}
