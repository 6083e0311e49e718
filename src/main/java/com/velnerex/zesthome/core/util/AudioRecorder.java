/*
 * Records microphone audio into a new timestamped AMR file inside a given directory, once
 * RECORD_AUDIO is granted. start checks the permission: if granted, startRecording builds a fresh
 * MediaRecorder and the file path goes to onSuccess; if not, PermissionHelper requests the
 * permission and start returns false. stop ends and releases the recorder, then calls onStop.
 * setCallback must run before start or stop, since callback is used without a null check, and the
 * host activity must forward permission results to onRequestPermissionsResult.
 */
package com.velnerex.zesthome.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private Activity activity;
    private final PermissionHelper permissionHelper;
    private File soundFile;
    /**
     * Non-null only while a recording runs; stop, and a failed prepare or start, set it back to
     * null.
     */
    private MediaRecorder recorder;
    private RecordCallback callback;


    public AudioRecorder(Activity activity, File file) {
        permissionHelper = new PermissionHelper(activity);
        this.activity = activity;
        this.soundFile = file;

    }


    // 开始录制
    private String startRecording() throws IOException {
        String path = null;
        LogUtils.error("第一次检查 soundFile?=" + soundFile.exists());
        if (!soundFile.exists()) {
            soundFile.mkdirs();
        }

        // If the directory still cannot be created, null is returned, and start passes that null
        // to onSuccess.
        if (!soundFile.exists()) {
            return null;
        }
        LogUtils.error("soundFile?=" + soundFile.exists());

        // A second start without stop releases the running recorder before a new one replaces it.
        if (recorder != null) {
            recorder.release();
        }
        recorder = new MediaRecorder();
        // MediaRecorder needs source, then format, then encoder, then output file, all before
        // prepare; reordering them fails at runtime.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // Example: directory /x at time 12345 gives /x/12345.amr.
        path = soundFile.getAbsolutePath() + "/" + System.currentTimeMillis() + ".amr";
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            // start catches only IOException, so a RuntimeException rethrown here propagates out
            // of start.
            throw e;
        }

        LogUtils.error("path", path);
        return path;

    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onResult(requestCode, permissions, grantResults);
    }


    public interface RecordCallback {
        //录制回调
        void onSuccess(String url);
        void onError();
        void onStop();

    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    //开始录制
    public boolean start() {
        boolean result = true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            try {
                String path = startRecording();
                callback.onSuccess(path);
            } catch (IOException e) {

                LogUtils.error(e.getLocalizedMessage());
                callback.onError();
            }
        } else {
            // These callbacks are empty, so a later grant does not begin recording; start must be
            // called again.
            permissionHelper.requestPermission(new String[]{Manifest.permission.RECORD_AUDIO}, "录音", new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted( int permsRequestCode) {
                }

                @Override
                public void onDenied(int permsRequestCode) {
                }
            });
            result = false;
        }
        return result;
    }

    //结束录制
    public void stop() {
        // If stop throws (for example right after start, with no data yet), the error is only
        // logged; the recorder is still released and cleared, and onStop is still called.
        try {
            if (recorder != null) {
                try {
                    recorder.stop();
                } catch (RuntimeException e) {
                    LogUtils.error(e.getMessage());
                } finally {
                    recorder.release();
                    recorder = null;
                }
            }
            callback.onStop();

        } catch (Exception e) {
            LogUtils.error(e.getMessage());
        }
    }


}
