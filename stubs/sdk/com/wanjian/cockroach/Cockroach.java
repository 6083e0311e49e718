package com.wanjian.cockroach;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for cockroach (com.wanjian.cockroach; not served): a small working replacement of
 * {@code Cockroach.install(handler)}. Uncaught exceptions go to the handler instead of ending the
 * app:
 * <ul>
 * <li>other threads: through the default uncaught-exception handler (the thread ends, the app
 * goes on);</li>
 * <li>the main thread: a message posted to the main looper runs {@link Looper#loop()} inside a
 * try/catch, so an exception thrown by any later main-thread message is handed over and the loop
 * starts again.</li>
 * </ul>
 * Under Robolectric the test drives the main looper itself and a nested {@code Looper.loop()}
 * would block it, so there only the first part is installed; main-thread exceptions then reach
 * the test as usual.
 */
public final class Cockroach {

    /**
     * Receives each uncaught exception, with the thread it was thrown on.
     */
    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static volatile ExceptionHandler exceptionHandler;
    private static boolean mainLoopInstalled;

    private Cockroach() {
    }

    /**
     * Installs the handler; a later call replaces it. A null handler is ignored.
     */
    public static synchronized void install(ExceptionHandler handler) {
        if (handler == null) {
            return;
        }
        exceptionHandler = handler;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> dispatch(thread, throwable));
        if (!mainLoopInstalled && !"robolectric".equals(Build.FINGERPRINT)) {
            mainLoopInstalled = true;
            new Handler(Looper.getMainLooper()).post(Cockroach::loopMain);
        }
    }

    /**
     * Here the loop ends only when the main looper quits; the cockroach library can also leave its
     * loop through its uninstall call, which this stub does not have.
     */
    private static void loopMain() {
        while (true) {
            try {
                Looper.loop();
                // loop() only returns when the main looper quits, which ends the app.
                return;
            } catch (Throwable e) {
                dispatch(Looper.getMainLooper().getThread(), e);
            }
        }
    }

    private static void dispatch(Thread thread, Throwable throwable) {
        ExceptionHandler handler = exceptionHandler;
        if (handler != null) {
            handler.handlerException(thread, throwable);
        }
    }
}
