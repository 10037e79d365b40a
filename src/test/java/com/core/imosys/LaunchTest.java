/*
 * Follows the launch path from start to finish. The package's launch intent starts SplashActivity,
 * and two seconds of main-looper time make it start MainActivity. Because Robolectric only records
 * started activities, MainActivity is built here from the captured intent. With nothing saved, the
 * tutorial shows and the delete action is hidden; the screen is then drawn into a PNG under the
 * screenshot.dir property, or target by default.
 */
package com.core.imosys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.splash.SplashActivity;
import com.floatingapps.instagram.downloader.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The start: launcher, splash, then after 2 s the main list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTestBase {

    @Test
    public void launcherOpensMainListAfterSplash() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        idle(2000);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tutorial).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.action_delete).getVisibility());

        View root = main.getWindow().getDecorView();
        // createBitmap throws if the decor view has a zero width or height, so the activity must
        // be set up and laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("screenshot.dir", "target"), "main-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
