/*
 * Starts the Unity activity with a single string extra, Info, holding a JSON object that names the
 * scene, the user id and whether to add or update. Each public launcher fixes the scene and
 * action, then forwards to launchScene, some of them through launchWithTexture, which supplies no
 * page id. Only launchFirstSceneUpdate passes a slide_page_id.
 */
package com.velnerex.zesthome.navigation;

import android.content.Context;
import android.content.Intent;

import com.velnerex.zesthome.app.ZestHomeApp;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.ViewUtils;
import com.velnerex.zesthome.unity.UnityActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityLauncher {

    private static String SCENE_FIRST = "1";
    private static String SCENE_SECOND = "2";
    private static String SCENE_THIRD = "3";

    private static String ACTION_UPDATE = "update";
    private static String ACTION_ADD = "add";

    public static void launchThirdSceneAdd(Context context) {
        // The null texture means no TextureBytes key is written to the JSON.
        launchWithTexture(context,SCENE_THIRD, ACTION_ADD, null);
    }

    public static void launchFirstSceneAdd(Context context, String textureBytes) {
        launchScene(context,SCENE_FIRST, ACTION_ADD, null, textureBytes);
    }

    public static void launchFirstSceneUpdate(Context context, String slide_page_id, String textureBytes) {
        launchScene(context,SCENE_FIRST, ACTION_UPDATE, slide_page_id, textureBytes);
    }

    private static void launchWithTexture(Context context,String sceneIndex, String actionStr, String textureBytes) {
        launchScene(context,sceneIndex, actionStr, null, textureBytes);
    }

    private static void launchScene(Context context, String sceneIndex, String actionStr, String slide_page_id, String textureBytes) {
        Intent intent1 = new Intent(context, UnityActivity.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("SceneIndex", sceneIndex);
            // Prefer the cached user info; otherwise fall back to the stored account id
            if (ZestHomeApp.getInstance().getCacheStore().hasUserInfo()) {
                jsonObject.put("uid", ZestHomeApp.getInstance().getCacheStore().getUserInfo().getUser_id());
            } else {
                jsonObject.put("uid", ZestHomeApp.getInstance().getAccountShared().getUid());
            }
            LogUtils.error("uid->"+jsonObject.getString("uid"));
            jsonObject.put("type", actionStr);
            // ViewUtils.isEmptyOrNull decides whether a key is written. Empty or null values for
            // both TextureBytes and slide_page_id are left out of the object rather than written
            // as keys.
            if (!ViewUtils.isEmptyOrNull(textureBytes))
                jsonObject.put("TextureBytes", textureBytes);
            if (!ViewUtils.isEmptyOrNull(slide_page_id))
                jsonObject.put("slide_page_id", slide_page_id);
            // The whole object travels as one string under the Info key, for example
            // {"SceneIndex":"2","uid":...,"type":"add"}.
            intent1.putExtra("Info", jsonObject.toString());
            context.startActivity(intent1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void launchSecondSceneAdd(Context context, String textureBytes) {
        launchWithTexture(context,SCENE_SECOND, ACTION_ADD, textureBytes);
    }

    public static void launchSecondSceneUpdate(Context context, String textureBytes) {
        launchWithTexture(context,SCENE_SECOND, ACTION_UPDATE, textureBytes);
    }
}
