package com.cybetro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.cybetro.presentation.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the app as Android would (App, then MainActivity from the manifest) and drives it like a user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h780dp-xhdpi")
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;

    /** The app's double-click guard is static; Robolectric keeps it between tests but restarts the clock. */
    @Before
    public void resetClickGuard() {
        app.billing.Analytics.lastClickTime = Long.MIN_VALUE / 2;
    }

    @After
    public void stopKoin() {
        ContextFunctionsKt.stopKoin();
    }

    /** Launches the app and waits until the welcome screen has handed over to the main menu. */
    protected MainActivity launchToMainMenu() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> R.id.mainFragment == destinationId());
        return controller.get();
    }

    protected MainActivity activity() {
        return controller.get();
    }

    /** Lets the main looper run (and background work finish) until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached; screen is " + destinationName());
        }
    }

    protected void idle(long millis) {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected NavController navController() {
        NavHostFragment host = (NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getNavController();
    }

    protected int destinationId() {
        NavDestination current = navController().getCurrentDestination();
        return current == null ? 0 : current.getId();
    }

    protected String destinationName() {
        int id = destinationId();
        return id == 0 ? "none" : activity().getResources().getResourceEntryName(id);
    }

    /** The fragment now shown by the navigation host (dialogs included). */
    protected Fragment currentFragment() {
        NavHostFragment host = (NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                ? host.getChildFragmentManager().getPrimaryNavigationFragment()
                : host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
    }

    /** Finds a view on the current screen, dialogs included. */
    protected <T extends View> T view(int id) {
        Fragment fragment = currentFragment();
        View found = fragment.getView() == null ? null : fragment.getView().findViewById(id);
        if (found == null && fragment instanceof androidx.fragment.app.DialogFragment
                && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null) {
            found = ((androidx.fragment.app.DialogFragment) fragment).getDialog().findViewById(id);
        }
        if (found == null) {
            found = activity().findViewById(id);
        }
        if (found == null) {
            throw new AssertionError("no view " + activity().getResources().getResourceEntryName(id) + " on " + destinationName());
        }
        @SuppressWarnings("unchecked") T view = (T) found;
        return view;
    }

    /** Clicks like a user: after a pause longer than the app's double-click guard, then lets the app react. */
    protected void click(int id) {
        idle(1000);
        View target = view(id);
        if (!target.performClick()) {
            throw new AssertionError("click on " + activity().getResources().getResourceEntryName(id) + " did nothing");
        }
        idle(300);
    }
}
