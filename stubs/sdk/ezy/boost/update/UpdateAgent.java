package ezy.boost.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Stand-in for the update checker's UpdateAgent (ezy.boost.update; not served; the app only gets
 * it as the prompter's parameter and passes it on to {@link DefaultPromptClickListener}, so the
 * type name is free). It runs one check:
 * <ol>
 * <li>on a background thread the checker fetches the info URL and hands the text to
 * {@link CheckAgent#setInfo(String)}; the parser turns it into an {@link UpdateInfo};</li>
 * <li>on the main thread: no newer version ({@code hasUpdate} false) is reported to the failure listener
 * for a manual check only; a silent update ({@code isSilent}) downloads at once; otherwise the prompter
 * is asked, and its positive button ({@link DefaultPromptClickListener}) calls {@link #update()};</li>
 * <li>{@link #update()} downloads the package from {@code url} on a background thread into the cache
 * folder, checks its MD5 when {@code md5} is one, and then starts the system installer.</li>
 * </ol>
 * Every failure goes to the failure listener, on the main thread.
 */
public final class UpdateAgent {

    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Context context;
    private final boolean manual;
    private final String url;
    private final OnFailureListener failureListener;
    private final UpdateChecker checker;
    private final IUpdatePrompter prompter;
    private final UpdateParser parser;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile String fetched;
    private UpdateInfo info;

    UpdateAgent(Context context, boolean manual, String url, OnFailureListener failureListener,
                UpdateChecker checker, IUpdatePrompter prompter, UpdateParser parser) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manual = manual;
        this.url = url;
        this.failureListener = failureListener;
        this.checker = checker;
        this.prompter = prompter;
        this.parser = parser;
    }

    /** The parsed update info (null until the check has parsed it). */
    public UpdateInfo getInfo() {
        return info;
    }

    /** Downloads and installs the version in {@link #getInfo()}. */
    public void update() {
        final UpdateInfo target = info;
        if (target == null || target.url == null) {
            fail(new UpdateError(UpdateError.DOWNLOAD_NETWORK_IO, "no package address"));
            return;
        }
        new Thread(() -> download(target), "update-download").start();
    }

    void check() {
        if (url == null || checker == null || parser == null) {
            fail(new UpdateError(UpdateError.CHECK_NO_URL, "no update url, checker or parser"));
            return;
        }
        new Thread(this::runCheck, "update-check").start();
    }

    private void runCheck() {
        try {
            checker.check(text -> fetched = text, url);
        } catch (RuntimeException e) {
            fail(new UpdateError(UpdateError.CHECK_NETWORK_IO, "update info could not be fetched", e));
            return;
        }
        String text = fetched;
        if (text == null) {
            fail(new UpdateError(UpdateError.CHECK_NETWORK_IO, "no update info from " + url));
            return;
        }
        final UpdateInfo parsed;
        try {
            parsed = parser.parse(text);
        } catch (Exception e) {
            fail(new UpdateError(UpdateError.CHECK_PARSE, "update info could not be read", e));
            return;
        }
        mainHandler.post(() -> onChecked(parsed));
    }

    private void onChecked(UpdateInfo parsed) {
        info = parsed;
        if (parsed == null || !parsed.hasUpdate) {
            if (manual) {
                report(new UpdateError(UpdateError.UPDATE_NO_NEWER, "already the newest version"));
            }
            return;
        }
        // isIgnorable is never read here, unlike the library, which skips a version the user chose
        // to ignore and reports that as a failure.
        if (parsed.isSilent || prompter == null) {
            update();
        } else {
            prompter.prompt(this);
        }
    }

    /**
     * No progress is reported while this downloads, unlike the library, which shows download
     * progress to the user.
     */
    private void download(UpdateInfo target) {
        File dir = context.getExternalCacheDir() != null
                ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "update-" + target.versionCode + ".apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(target.url).openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                fail(new UpdateError(UpdateError.DOWNLOAD_HTTP_STATUS, "download answered " + connection.getResponseCode()));
                return;
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            file.delete();
            fail(new UpdateError(UpdateError.DOWNLOAD_NETWORK_IO, "download failed", e));
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        boolean hasMd5 = target.md5 != null && target.md5.matches("[0-9a-fA-F]{32}");
        if (hasMd5 && !target.md5.equalsIgnoreCase(md5(file))) {
            file.delete();
            fail(new UpdateError(UpdateError.DOWNLOAD_VERIFY, "downloaded package does not match its MD5"));
            return;
        }
        mainHandler.post(() -> install(file));
    }

    private void install(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), APK_MIME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            report(new UpdateError(UpdateError.INSTALL_FAILED, "installer could not be started", e));
        }
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private void fail(UpdateError error) {
        mainHandler.post(() -> report(error));
    }

    private void report(UpdateError error) {
        if (failureListener != null) {
            failureListener.onFailure(error);
        }
    }
}
