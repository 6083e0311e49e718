/*
 * Stands in for the Android host that launches this app: under Robolectric it starts the shop's
 * backend stand-in, points the app's hosts at it, starts activities as the system would (the
 * manifest's launcher, then each Intent the app starts), runs the main looper while the app's
 * background work finishes, and reports each screen reached (its visible texts and a PNG).
 */
package apphost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

public class AppHost {
    private static ShopServer server;

    /** The backend stand-in, started once per JVM and reached through the JVM's proxy setting. */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start();
        }
        server.pointJvmAt();
        return server;
    }

    /** How many of the stand-in's requests so far contain the text (a path, a query part). */
    public static long requests(String part) {
        return server().requests().stream().filter(r -> r.contains(part)).count();
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, null);
    }

    /** Starts an activity through its whole visible life cycle, as the system does. */
    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds; background threads
     * (network) get real time in between. Returns whether the condition held in time.
     */
    public boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Unlike a device, whose main looper runs by itself in real time, tasks posted to it
            // run only here, and its clock moves 100 ms per pass whatever wall time has passed.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the looper for the given time of the app's clock, letting network calls finish. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        runUntil(() -> System.currentTimeMillis() > end, millis + 1000);
    }

    /** The latest Intent the app started an activity with, taken off Robolectric's list; null if none. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app asked to start, started as the system would; null if none. */
    public Activity followNext(long timeoutMillis) {
        Intent[] next = new Intent[1];
        if (!runUntil(() -> (next[0] = nextStarted()) != null, timeoutMillis)) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            // The activity that asked is left as it was, not paused or stopped as Android does
            // when a new one comes to the front.
            return launch(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + next[0], e);
        }
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen with its visible texts and writes its PNG under target/screens/. */
    public static File report(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen " + name + " (" + activity.getClass().getSimpleName() + "): "
                + texts(decor));
        Bitmap bitmap = frame(decor);
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * Draws the window holding the view once, as the display does each frame; this host lays
     * windows out but draws them only when told.
     */
    public static Bitmap frame(View view) {
        View decor = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }
}
