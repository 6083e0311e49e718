package ezy.boost.update;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the update checker's UpdateUtil (ezy.boost.update; not served): {@code log}
 * logs, {@code readString} reads a stream as UTF-8 text.
 */
public final class UpdateUtil {

    private static final String TAG = "ezy.update";

    private UpdateUtil() {
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
