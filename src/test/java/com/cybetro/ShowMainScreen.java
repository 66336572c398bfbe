/*
 * Standalone Robolectric run for a person to inspect the start of the app, without AppTestBase:
 * Analytics is not replaced, and native graphics mode makes draw produce real pixels. The polling
 * loop gives up silently after 300 rounds, so the output then shows whatever screen was reached.
 * print walks the decor view's visible tree depth first, and the picture is drawn from the same
 * root at its laid-out size.
 */
package com.cybetro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.cybetro.presentation.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the host's part for {@link AppLauncher}: starts MainActivity from the manifest (App runs first),
 * lets the main looper run until the welcome screen has moved on to the main menu, prints the visible
 * view tree and writes a picture of the window to target/main-screen.png. It clicks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h780dp-xhdpi")
public class ShowMainScreen {
    /**
     * Stops the global Koin so a later test class can start the app again.
     */
    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void show() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // At most 300 rounds of 100 ms looper time plus a 10 ms real sleep each; unlike waitFor,
        // running out is no failure.
        for (int i = 0; i < 300 && !onMainMenu(controller.get()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The decor view is the window's root, so the dump and the picture cover everything shown.
        View root = controller.get().getWindow().getDecorView();
        System.out.println("Screen: " + destination(controller.get()));
        print(root, "");
        // The qualifiers give an xhdpi screen of 2 px per dp, 800 × 1560 px; a root not yet laid
        // out, with width 0, makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; the target directory must already exist or the stream
        // fails to open.
        File picture = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + picture.getAbsolutePath());
    }

    private static boolean onMainMenu(MainActivity activity) {
        return "mainFragment".equals(destination(activity));
    }

    private static String destination(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // host is null before the activity has added its navigation host; both null cases give
        // none.
        NavDestination current = host == null ? null : host.getNavController().getCurrentDestination();
        return current == null ? "none" : activity.getResources().getResourceEntryName(current.getId());
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is left out together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids made at run time have no resource entry, so the lookup throws and the raw number
            // is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        // Only text views with text get it appended in quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level indents two more spaces.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
