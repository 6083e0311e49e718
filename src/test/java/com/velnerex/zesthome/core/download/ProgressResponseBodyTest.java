/*
 * Tests that ProgressResponseBody reports read progress as a percentage to a DownloadListener. The
 * listener records each value and whether it ran on the main looper, and each test wraps a
 * zero-filled body of a given size and reads it fully. Progress must rise to 100, must be absent
 * for an empty body, and must arrive through the main looper when the reading happens on another
 * thread.
 */
package com.velnerex.zesthome.core.download;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProgressResponseBodyTest {

    /**
     * Starts empty for each test, because JUnit builds a new instance for every test method.
     */
    private final List<Integer> progress = new ArrayList<>();
    private final List<Boolean> onMain = new ArrayList<>();

    private final DownloadListener listener = new DownloadListener() {
        @Override public void onDownloadStart() { }
        @Override public void onSuccess(File file) { }
        @Override public void onError(Throwable e) { }
        @Override public void onProgress(int p) {
            progress.add(p);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        }
    };

    private ProgressResponseBody body(int size) {
        // The content does not matter; only the length drives the percentages.
        return new ProgressResponseBody(ResponseBody.create(MediaType.parse("application/octet-stream"), new byte[size]), listener);
    }

    @Test
    public void readingReportsRisingPercentUpToHundred() throws Exception {
        byte[] bytes = body(20000).source().readByteArray();
        assertEquals(20000, bytes.length);
        // 20000 bytes take more than one read, so more than one value is expected.
        assertTrue(progress.size() > 1);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) >= progress.get(i - 1));
        }
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void anEmptyBodyReadsWithoutProgress() throws Exception {
        assertEquals(0, body(0).source().readByteArray().length);
        // Reading zero bytes must produce no percentage at all, not even 100.
        assertTrue(progress.isEmpty());
    }

    @Test
    public void progressFromAWorkerThreadArrivesOnTheMainThread() throws Exception {
        ProgressResponseBody body = body(2048);
        Thread worker = new Thread(() -> {
            try {
                body.source().readByteArray();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        worker.start();
        worker.join();
        // Nothing has arrived before the main looper runs, which shows the values were posted
        // there rather than called on the worker.
        assertTrue(progress.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(100, (int) progress.get(progress.size() - 1));
        // Every delivered value must have run on the main looper.
        assertTrue(!onMain.contains(false));
    }
}
