/*
 * Stand-in for the Android device that hosts the app, run under Robolectric: it starts the server
 * stand-in, points the app's base URL setting (system property searchcar.baseUrl) at it, starts the
 * app as Android does (the manifest's Application, then its LAUNCHER activity), prints the texts on
 * the screen and writes a PNG of it to target/screen.png. With -Dtap=<view id name> it taps that view
 * once the screen is up and shows the screen that follows. Tests use its helpers the same way.
 */
package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stubs.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static ApiServer server;

    @Test
    public void run() throws Exception {
        Activity activity = launch();
        String tap = System.getProperty("tap");
        if (tap != null && !tap.isEmpty()) {
            int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            Activity next = next(10000);
            if (next != null) {
                activity = next;
            }
            idle(1000);
        }
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println(screenText(activity));
        System.out.println("picture: " + snapshot(activity, "screen").getPath());
    }

    /** The server stand-in, started once, and the app's base URL pointed at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("searchcar.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Starts the LAUNCHER activity of the manifest, as a tap on the app's icon does. */
    public static Activity launch() throws Exception {
        server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Brings an activity through its start, as the system does for an Intent. */
    public static Activity start(Intent intent) throws Exception {
        server();
        // Only an Intent naming its component starts here; an implicit one, which the system would
        // resolve through intent filters, fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the next activity that the app starts and starts it; null if none comes in time. */
    public static Activity next(long timeoutMs) throws Exception {
        final Intent[] started = new Intent[1];
        await(timeoutMs, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // Only one started activity is taken; any others stay in the queue.
        return started[0] == null ? null : start(started[0]);
    }

    /** Runs the main looper until the condition holds (the app's calls run on other threads). */
    public static boolean await(long timeoutMs, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Lets the main looper run for a while. */
    public static void idle(long ms) throws Exception {
        await(ms, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return false;
            }
        });
    }

    /** The texts shown on the screen, one a line. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into target/<name>.png. */
    public static File snapshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        FileOutputStream stream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
            stream.close();
        }
        return file.getAbsoluteFile();
    }
}
