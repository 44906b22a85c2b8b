/*
 * Starts the launcher activity the way the home screen would, renders its whole window into a
 * bitmap, saves that as a PNG and prints every visible non-empty text. The screen size and density
 * come from the @Config qualifiers, and native graphics mode makes the drawing real pixels.
 * printTexts walks the view tree depth first, so the texts appear in layout order.
 */
package com.fenratro.android.unitconverter;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command: starts the program as a tap on its icon does (the launcher intent of the
 * manifest), writes a picture of the screen to target/start-screen.png and prints the texts it
 * shows on the screen. Run it with
 * <pre>mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * Its name fits none of surefire's test-name patterns, so a plain {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent names the activity that holds the MAIN/LAUNCHER filter, so the test
        // follows the manifest and does not hard-code a class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass makes the cast checked, so a launcher entry that is not an Activity fails
        // here with a ClassCastException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs callbacks posted during startup so the drawn screen shows their results.
        shadowOf(getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The decor view has been measured and laid out by setup(), so its width and height are
        // the simulated screen in pixels and never zero here.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, which under Maven is the module root, so
        // the file lands in its target folder.
        File file = new File("target", "start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Started " + launcher.getName() + "; the screen is in " + file.getAbsolutePath());
        System.out.println("It shows:");
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // Stops at views that are not shown, or whose visible rectangle is empty, such as a view
        // scrolled or clipped away, and skips their whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons extend TextView, so their labels are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // A parent is printed before its children, and siblings in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
