/*
 * Downloads a file with Retrofit, writes it to disk and reports each stage to a DownloadListener.
 * The constructor builds an OkHttp client and hands the same listener to a ProgressInterceptor, so
 * progress comes from the network layer. download() reports the start itself and streams the
 * response body on background schedulers. saveStream writes the body to disk, and the resulting
 * file or error reaches the listener on the Android main thread. The current subscription is kept
 * so that cancel() or the next download() can dispose of it.
 */
package com.velnerex.zesthome.core.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class DownloadManager {

    private DownloadListener listener;

    /**
     * Holds the running download's subscription; onSubscribe replaces it each time download()
     * runs.
     */
    private Disposable disposable;

    private Retrofit retrofit;

    public DownloadManager(String baseUrl, DownloadListener downloadListener) {
        this.listener = downloadListener;
        ProgressInterceptor downloadInterceptor = new ProgressInterceptor(downloadListener);
        // Failed connections are retried, and a connect or a read gives up after 15 seconds
        // without progress.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(downloadInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Writes the whole stream to savePath/fileName, creating missing directories and replacing any
     * existing file. Both streams are closed in finally even when a write throws; errors while
     * closing are only printed.
     */
    private File saveStream(InputStream stream, String savePath, String fileName) throws IOException {
        // Copies the stream in 2048-byte chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[2048];
        FileOutputStream outputStream = null;
        try {
            File dir = new File(savePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = stream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return file;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void cancel(){
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 下载
     *
     * @param fileUrl  文件链接
     * @param savePath 保存的路径
     * @param fileName 保存的文件名
     */
    public void download(String fileUrl, final String savePath, final String fileName) {
        // Disposes of a still-active earlier download first, so disposable only ever tracks the
        // newest one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        listener.onDownloadStart();
        // fileUrl is handed whole to the @Url method, so it can be absolute or relative to the
        // base URL.
        DownloadService downloadService = retrofit.create(DownloadService.class);
        downloadService.downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        return saveStream(responseBody.byteStream(), savePath, fileName);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadSubscriber<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that cancel() can stop this download.
                        disposable = d;
                    }

                    @Override
                    protected void onSuccess(File t) {
                        listener.onSuccess(t);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        listener.onError(e);
                    }
                });
    }
}
