/*
 * Walks the app's start-up under Robolectric the way a device would: it opens the launch intent's
 * activity, then keeps following the next activity each one starts, for at most ten steps. Each
 * activity gets up to 20 s of main-looper time to start another. The last activity reached is
 * printed as a list of visible texts and drawn at 1080×1920 into a PNG. StartApp runs it after it
 * has set the backend properties.
 */
package com.tortavio.start;

import android.app.Activity;
import android.content.Context;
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

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app: opens the launcher activity as Android would (with the manifest's application),
 * follows each activity it starts, then prints the texts on the screen it reaches and writes a PNG of it.
 * Run through StartApp (README), not as a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A host without a Custom Tabs browser, as Robolectric would otherwise bind one with no service behind it.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // The package's launch intent gives the first activity, just as a launcher tap would.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // The loop ends when an activity starts nothing within its 20 s or after 10 steps, so
        // redirect loops cannot run forever.
        for (int step = 0; step < 10 && intent != null; step++) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible before the
            // looper is idled.
            activity = Robolectric.buildActivity(loadActivity(intent), intent).setup().get();
            intent = null;
            long end = System.currentTimeMillis() + 20000;
            while (intent == null && System.currentTimeMillis() < end) {
                // The main looper's virtual clock is advanced 200 ms per pass. The 50 ms real
                // sleep gives background threads, such as network calls, time to post back.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(50);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        // This holds the last activity built, so at least one must have started; a null launch
        // intent leaves it null.
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // The decor view is measured and laid out at a fixed 1080×1920 before drawing; otherwise
        // it would have no size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The output path can be set with the tortavio.screenshot property and defaults to
        // target/screen.png.
        String file = System.getProperty("tortavio.screenshot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadActivity(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked, so a class that is not an Activity would fail only later, in
        // buildActivity.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone hides its whole subtree, so no child texts are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; each text is printed indented by two spaces, in depth-first
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
