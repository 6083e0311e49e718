/*
 * Hosts the Unity player and exposes methods the Unity side can call. Three getters read the
 * "Info", "TextureBytes" and "SceneIndex" extras from getIntent() on each call, another method
 * copies an image file into the device gallery, and Finish closes the activity.
 */
package com.velnerex.zesthome.unity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayerActivity;

import java.io.File;

public class UnityActivity extends UnityPlayerActivity {
    Context mContext;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = this;
    }

    public void GetDesignScheme(String designscheme){
    }

    public void ReturnToAndroidStudio(){
        //退出Unity方法
    }

    public String GetInterfaceData() {
        return getIntent().getStringExtra("Info");
    }

    //接收贴图地址
    public String GetTexturePath() {
        return getIntent().getStringExtra("TextureBytes");
    }

    public int GetWhichScene() {
        // Returns scene 0 when the launching Intent carries no "SceneIndex" extra.
        return getIntent().getIntExtra("SceneIndex",0);
    }

    public void showAlbumPhoto(String texturePath) {
        File file = new File(texturePath);
        ContentResolver contentResolver = getContentResolver();

        // The whole file is decoded into memory and inserted into the shared image store under the
        // file's name, with no description.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

        MediaStore.Images.Media.insertImage(contentResolver, bitmap, file.getName(), null);
        //更新文件夹
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast also asks the media scanner to index the original file path.
        i.setData(Uri.fromFile(file));
        sendBroadcast(i);
    }

    public void Finish(){
        finish();
    }
}
