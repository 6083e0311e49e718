/*
 * Callbacks for one download: its start, its progress, the saved file, or the failure.
 */
package com.velnerex.zesthome.core.download;

import java.io.File;

public interface DownloadListener {
    void onDownloadStart();

    void onSuccess(File file);

    void onError(Throwable e);

    void onProgress(int progress);
}
