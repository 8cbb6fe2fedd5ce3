package com.alranix.citizenchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alranix.citizenchat.activities.SplashActivity;
import com.alranix.citizenchat.helpers.RequestQueueSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app with Robolectric as its host (README, "Starting the app"): MyApplication, then
 * SplashActivity, following the screens the app's own code starts; prints the screen reached with
 * its texts and saves a screenshot. Not part of the test run; properties:
 * start.prefs (key=value,... written to the app's "CitizenChat" preferences before it starts;
 * true/false are booleans), start.server (the local server address the requests go to; default a
 * closed port on this machine),
 * start.png (where the screenshot goes, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /** Called by the test application before MyApplication.onCreate, as prefs on disk would be. */
    public static void applyPrefs(Context context) {
        String prefs = System.getProperty("start.prefs", "");
        SharedPreferences.Editor editor = context.getSharedPreferences("CitizenChat", Context.MODE_PRIVATE).edit();
        for (String pair : prefs.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) continue;
            if (kv[1].equals("true") || kv[1].equals("false")) {
                editor.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
            } else {
                editor.putString(kv[0], kv[1]);
            }
        }
        editor.commit();
    }

    @Test
    public void start() throws Exception {
        // Without a server given, requests go to a closed port on this machine, never to the hosts
        // the code names.
        System.setProperty(RequestQueueSingleton.BASE_URL_OVERRIDE_KEY, System.getProperty("start.server", "http://127.0.0.1:9"));
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int hop = 0; hop < 5; hop++) {
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, next).setup().get();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen reached: " + activity.getClass().getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
