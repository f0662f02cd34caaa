/*
 * Launches the app the way the launcher does. It resolves the manifest's launcher activity, drives
 * it through its start-up with Robolectric's activity controller, and waits for queued work to
 * finish. It then draws the window's decor view into a bitmap and saves it as
 * target/start-screen.png. Native graphics mode makes that drawing produce real pixels. The screen
 * qualifiers fix the screen at 360x640 dp at xhdpi, which is 720x1280 px.
 */
package com.TelvaNix.LogoMaker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does: the manifest's launcher activity, through Robolectric's
 * activity controller. The first screen is written to a PNG. A start, not a test: run it with
 * mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Restricting the query to this package keeps launcher activities of other installed
        // packages out of the results.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first matching launcher activity is the one started; with none, get(0) throws
        // IndexOutOfBoundsException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // An explicit component makes the intent carry the same class the controller is built
        // from.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup() runs create, start, post-create, resume and visible in order, as a real launch
        // would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, launcher).setup();
        // Twenty rounds of running the main looper's queued tasks with 50 ms pauses give about one
        // second for posted work and background loads that post back to settle.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View screen = controller.get().getWindow().getDecorView();
        // The bitmap matches the decor view, so the whole window, including its system decoration,
        // is captured.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which under Maven is the
        // module folder.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen: " + png);
    }
}
