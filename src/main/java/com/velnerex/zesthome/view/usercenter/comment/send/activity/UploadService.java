/*
 * Bound service that uploads queued photos one at a time, always taking the head of pendingList.
 * uploadNext starts an upload through UserRepository and reports progress, success and failure to
 * the listener; when the request finishes it drops the head and calls itself again, and an empty
 * queue raises onAllUploaded. currentEntity tells the finish callback whether its request is still
 * the active one after a removal or cancel. The activity gets this instance through UploadBinder
 * and must set a listener before any upload starts.
 */
package com.velnerex.zesthome.view.usercenter.comment.send.activity;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.velnerex.zesthome.R;
import com.velnerex.zesthome.user.UserRepository;
import com.velnerex.zesthome.core.util.LogUtils;
import com.velnerex.zesthome.core.util.MathUtil;
import com.velnerex.zesthome.core.util.ResourceUtils;
import com.velnerex.zesthome.manager.http.HttpCallback;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadService extends Service {

    /**
     * FIFO queue; index 0 is the photo being uploaded or the next to start.
     */
    private List<SelectedPhoto> pendingList = new ArrayList<>();
    private boolean uploading = false;
    private SelectedPhoto currentEntity;
    private Disposable uploadDisposable;

    /**
     * Ends the chain by calling onAllUploaded when the queue is empty; otherwise it starts the
     * head entry and leaves it in the queue until onFinish.
     */
    private synchronized void uploadNext() {
        if (pendingList.size() == 0) {
            listener.onAllUploaded();
            return;
        }

        final SelectedPhoto entry = pendingList.get(0);
        File compressFile;
        try {
            compressFile = new File(entry.getPhotoPath());
        } catch (Exception e) {
            LogUtils.error(e.getMessage());
            return;
        }

        // Recorded so a finish callback from a cancelled or superseded request can be recognised
        // and ignored.
        currentEntity = entry;
        UserRepository repository = new UserRepository();
        repository.uploadFileDirect(compressFile, ResourceUtils.getString(this, R.string.comment_send_image), new UserRepository.UploadProgressListener() {
            @Override
            public void onProgress(long totalSize, long remainSize, boolean done) {
                // Percentage of bytes sent, computed with scale 0; e.g. total 2000 and remaining
                // 500 give 1500 * 100 / 2000 = 75.
                int progress = (int) MathUtil.divide((totalSize - remainSize) * 100L, totalSize, 0);
                listener.onUploadProgress(entry, progress);
            }
        }, new HttpCallback<String>() {
            @Override
            public void onConnectError() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Marks the chain as running, which makes resumeUpload ignore further presses
                // until this request finishes.
                listener.onQueueEmpty();
                uploadDisposable = disposable;
                uploading = true;
            }

            @Override
            public void onSuccess(String s) {
                listener.onUploadSuccess(entry, s);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // Failure is reported through onUploadStart, which the activity turns into the
                // re-upload state.
                listener.onUploadStart(entry);
            }

            @Override
            public void onAuthInvalid() {
            }

            @Override
            public void onFinish() {
                // Compared by reference: after removeEntity or cancelAll replaced or cleared
                // currentEntity, a late finish must not remove another entry or start a second
                // chain.
                if (currentEntity != entry) {
                    return;
                }
                uploading = false;
                pendingList.remove(0);
                uploadNext();
            }
        });
    }

    /**
     * Starts the chain only when no upload is running; with an empty queue it goes straight to
     * onAllUploaded.
     */
    public void resumeUpload() {
        if (!uploading) {
            uploadNext();
        }
    }

    public interface UploadListener {

        void onQueueEmpty();

        void onUploadStart(SelectedPhoto entity);

        void onUploadSuccess(SelectedPhoto entity, String url);

        void onUploadProgress(SelectedPhoto entity, int progress);

        void onAllUploaded();
    }

    private UploadListener listener;


    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    class UploadBinder extends Binder {

        public UploadService getService() {
            return UploadService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new UploadBinder();
    }

    public void enqueue(SelectedPhoto entry) {
        pendingList.add(entry);
    }

    public void enqueueAll(List<SelectedPhoto> entries) {
        pendingList.addAll(entries);
    }

    /**
     * Clears currentEntity before disposing, so the finish callback of the disposed request does
     * nothing.
     */
    public void cancelAll() {
        pendingList.clear();
        currentEntity = null;
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        uploading = false;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        uploadDisposable.dispose();
        super.unbindService(conn);
    }

    public void removeEntity(SelectedPhoto entity) {
        pendingList.remove(entity);
        LogUtils.error(new Gson().toJson(entity));
        // Photos are matched by path; only a request still in flight is cancelled, and the chain
        // moves on to the next entry at once.
        if (currentEntity != null && currentEntity.getPhotoPath().equals(entity.getPhotoPath())) {
            if (!uploadDisposable.isDisposed()) {
                currentEntity = null;
                uploadDisposable.dispose();
                uploading = false;
                uploadNext();
            }
        }
    }
}
