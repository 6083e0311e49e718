package ezy.boost.update;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the update checker's UpdateUtil (ezy.boost.update; not served), minified names
 * kept: {@code a(String)} logs, {@code a(InputStream)} reads a stream as UTF-8 text.
 */
public final class r {

    private static final String TAG = "ezy.update";

    private r() {
    }

    public static void a(String message) {
        Log.e(TAG, message);
    }

    /**
     * Reads the whole stream as UTF-8 and closes it.
     */
    public static String a(InputStream in) throws IOException {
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
