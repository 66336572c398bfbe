/*
 * Base for Robolectric tests that drive the real app on a 400 × 780 dp screen. Before each test
 * the click guard is reset and Koin's Analytics definition is swapped for a tracker over the mock;
 * after each test Koin is stopped so the next App start can start it again. Tests call
 * launchToMainMenu first, which sets controller; the view, navigation and click helpers all read
 * the activity from it. waitFor and click advance the main looper in steps with short real sleeps,
 * so both posted work and background threads progress.
 */
package com.cybetro;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.billing.Analytics;
import app.billing.FirebaseAnalyticsTracker;

import com.cybetro.presentation.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.core.scope.ScopeDefinition;
import org.mockito.Mockito;
import org.mockito.invocation.Invocation;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts the app as Android would (App, then MainActivity from the manifest) and drives it like a user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h780dp-xhdpi")
public abstract class AppTestBase {
    /**
     * Null until launchToMainMenu runs; activity() and every helper built on it need that call
     * first.
     */
    protected ActivityController<MainActivity> controller;

    /** Robolectric has no measurement service: the app's tracker hands its events to this mock. */
    protected final FirebaseAnalytics firebaseAnalytics = Mockito.mock(FirebaseAnalytics.class);

    /** The app's double-click guard is static; Robolectric keeps it between tests but restarts the clock. */
    @Before
    public void resetClickGuard() {
        // Half of Long.MIN_VALUE is far before any clock reading, yet a clock value minus it still
        // fits in a long (about 4.6e18 plus the clock), which would overflow with Long.MIN_VALUE
        // itself.
        app.billing.Analytics.lastClickTime = Long.MIN_VALUE / 2;
    }

    /** App.onCreate has started Koin; Analytics is redefined with the mock before anything asks for it. */
    @Before
    public void handAnalyticsMock() {
        // The tracker gets the mock and the SharedPreferences Koin already holds, looked up with
        // no qualifier and no parameters.
        redefine(Analytics.class, (scope, parameters) -> new FirebaseAnalyticsTracker(firebaseAnalytics,
                (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)));
    }

    /** Replaces the app's Koin definition of a type with a single built by the test. */
    protected static <T> void redefine(Class<T> type, Function2<Scope, DefinitionParameters, T> definition) {
        // The true flags passed to Module, Options and save mark the definition as overriding, so
        // it replaces the app's one for the same type.
        Module module = new Module(false, true);
        ScopeDefinition root = module.getRootScope();
        // Kind.Single builds one instance per Koin start; with no qualifier and no secondary types
        // it answers only requests for type itself.
        root.save(new BeanDefinition<>(root, Reflection.getOrCreateKotlinClass(type), null, definition, Kind.Single,
                EmptyList.INSTANCE, new Options(false, true), new Properties(), new Callbacks<>()), true);
        ContextFunctionsKt.loadKoinModules(module);
    }

    /** The events handed to FirebaseAnalytics.logEvent, oldest first. */
    protected List<Pair<String, Bundle>> events() {
        List<Pair<String, Bundle>> events = new ArrayList<>();
        for (Invocation call : Mockito.mockingDetails(firebaseAnalytics).getInvocations()) {
            // Other calls on the mock are skipped; argument 0 is the event name and argument 1 the
            // bundle.
            if (call.getMethod().getName().equals("logEvent")) {
                events.add(Pair.create(call.getArgument(0), call.getArgument(1)));
            }
        }
        return events;
    }

    @After
    public void stopKoin() {
        // Koin is global: without stopping it, the next test's App would fail to start it again.
        ContextFunctionsKt.stopKoin();
    }

    /** Launches the app and waits until the welcome screen has handed over to the main menu. */
    protected MainActivity launchToMainMenu() {
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The welcome screen moves on only after its load finishes, so the destination is polled.
        waitFor(() -> R.id.mainFragment == destinationId());
        return controller.get();
    }

    protected MainActivity activity() {
        return controller.get();
    }

    /** Lets the main looper run (and background work finish) until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // At most 300 rounds of 100 ms looper time, about 30 s of simulated clock, before failing.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle(100);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached; screen is " + destinationName());
        }
    }

    protected void idle(long millis) {
        try {
            // A short real sleep whatever millis is, giving background threads time; idleFor then
            // advances the main looper's clock by millis and runs what comes due.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected NavController navController() {
        // Assumes the navHostFragment container holds a NavHostFragment; otherwise the cast
        // throws.
        NavHostFragment host = (NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getNavController();
    }

    protected int destinationId() {
        NavDestination current = navController().getCurrentDestination();
        // 0 stands for no destination yet.
        return current == null ? 0 : current.getId();
    }

    protected String destinationName() {
        int id = destinationId();
        return id == 0 ? "none" : activity().getResources().getResourceEntryName(id);
    }

    /** The fragment now shown by the navigation host (dialogs included). */
    protected Fragment currentFragment() {
        NavHostFragment host = (NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The primary navigation fragment is preferred; without one the last added child, such as
        // a dialog, is used, and with no children the get throws.
        return host.getChildFragmentManager().getPrimaryNavigationFragment() != null
                ? host.getChildFragmentManager().getPrimaryNavigationFragment()
                : host.getChildFragmentManager().getFragments().get(host.getChildFragmentManager().getFragments().size() - 1);
    }

    /** Finds a view on the current screen, dialogs included. */
    protected <T extends View> T view(int id) {
        Fragment fragment = currentFragment();
        // Search order: the fragment's view, then a dialog fragment's window, then the whole
        // activity.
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
        // Unchecked: a caller asking for the wrong view type gets ClassCastException where it
        // assigns the result.
        @SuppressWarnings("unchecked") T view = (T) found;
        return view;
    }

    /** Clicks like a user: after a pause longer than the app's double-click guard, then lets the app react. */
    protected void click(int id) {
        // 1000 ms of looper time passes first, even right after another click.
        idle(1000);
        View target = view(id);
        // performClick is false when the view has no click listener, so a dead button fails the
        // test.
        if (!target.performClick()) {
            throw new AssertionError("click on " + activity().getResources().getResourceEntryName(id) + " did nothing");
        }
        // 300 ms more looper time so the click's navigation and posted work run.
        idle(300);
    }
}
