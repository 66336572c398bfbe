/*
 * Every logEvent and log overload ends in one call of the abstract logEvent(event, params), so a
 * subclass implements that single method to receive every event. The nested helper classes keep no
 * state. Those that take an int mask turn a set bit into that argument's default before doing the
 * work: null params, DEFAULT_RESULT_KEY or the 500 ms interval. The static lastClickTime is the
 * only mutable field and is neither read nor written in this file. updateChipState and the event
 * enum stand apart from the helpers.
 */
package app.billing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cybetro.domain.entity.Player;
import com.cybetro.domain.entity.turn.Turn;
import com.google.android.material.chip.Chip;

import java.util.Collection;
import java.util.List;

import app.ui.layout.DebouncedClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Sends analytics events (FirebaseAnalyticsTracker is the implementation Koin hands out), and holds
 * the small view, navigation and lazy helpers the screens call under several names. Each helper is
 * written once in {@link ViewUtils}; the other names call it.
 */
public abstract class Analytics {

    /**
     * elapsedRealtime of the last click a DebouncedClickListener let through, shared by all of them.
     * It starts far in the past, so the first click after start always passes.
     */
    public static long lastClickTime = Long.MIN_VALUE / 2;

    /** Sends the event; params may be null. */
    public abstract void logEvent(AnalyticsEvent event, Bundle params);

    /** logEvent without parameters. */
    public void logEvent(AnalyticsEvent event) {
        // Funnels into the two-argument overload, so overriding only that one catches every event
        // sent through any overload.
        logEvent(event, null);
    }

    /** Another name for logEvent. */
    public void log(AnalyticsEvent event) {
        // Calls the abstract overload directly rather than logEvent(event), so overriding the
        // one-argument logEvent does not change what log sends.
        logEvent(event, null);
    }

    /** Another name for logEvent. */
    public void log(AnalyticsEvent event, Bundle params) {
        // Same path as log(event): straight to the abstract overload, params passed unchanged.
        logEvent(event, params);
    }

    /**
     * Shows the drawable as the chip's icon, fully opaque while the chip is checked and faded while
     * it is not. Called when the chip is set up and on every change of its checked state.
     */
    public static void updateChipState(Chip chip, @DrawableRes int drawableRes) {
        // The resource is set first so that getChipIcon below returns the new drawable, which is
        // the one that gets faded.
        chip.setChipIconResource(drawableRes);
        // The icon stays visible even when unchecked; the unchecked state is shown by alpha, not
        // by hiding.
        chip.setChipIconVisible(true);
        Drawable icon = chip.getChipIcon();
        // Without an icon drawable only the resource and visibility are set and the alpha step is
        // skipped.
        if (icon != null) {
            // Drawable alpha runs 0 to 255: checked gives 255, fully opaque; unchecked gives 110,
            // about 43 percent.
            icon.setAlpha(chip.isChecked() ? 255 : 110);
        }
    }

    /** The events; each constant's name is the event name sent to Firebase. */
    public enum AnalyticsEvent {
        /**
         * The constants are kept in code-point order, where capitals sort before lower case, so
         * selectTeamsInGame comes before selectedCategory.
         */
        appReviewRequested,
        changeAnswerState,
        changeBonusTimeMode,
        changeEnrageMode,
        changeGameMode,
        changeSkipFine,
        changeTimeOnTurn,
        chooseDifficulty,
        chooseHat,
        customHatNamesSetting,
        deletedHistory,
        nextRoundPressGo,
        pressCancelUnfinishedGame,
        pressContinueUnfinishedGame,
        pressDropGameSessionOnGame,
        pressDropGameSessionOnRoundResult,
        pressFullRules,
        pressHistory,
        pressInputNameManually,
        pressOnPaidNotPurchasedCategory,
        pressPvP,
        pressRandomName,
        pressReplayGameFromHistory,
        pressReplayOnGameResult,
        pressRestorePurchases,
        pressRules,
        pressSettings,
        pressTerms,
        pressThemeGame,
        pressTvT,
        purchaseCategory,
        purchaseCategoryError,
        purchaseCategorySuccess,
        randomHatNamesSetting,
        restorePurchasesEmpty,
        restorePurchasesError,
        restorePurchasesSuccess,
        selectTeamsInGame,
        selectedCategory,
        setupSounds
    }

    /**
     * The helpers, each written once. A {@code mask} argument is a Kotlin default mask: a set bit
     * means that argument takes its default (bit 0 the first argument after the receiver).
     */
    public static final class ViewUtils {
        /** Interval of a debounced click when the caller leaves it to the default. */
        public static final long DEFAULT_CLICK_INTERVAL = 500L;
        /** Key of popBackWithResult's result in the previous back-stack entry's SavedStateHandle. */
        public static final String DEFAULT_RESULT_KEY = "result";

        /**
         * Only static members; the private constructor stops instances.
         */
        private ViewUtils() {
        }

        // ---- lazy ----

        public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
            // Kotlin's lazy runs the initializer on the first read of value and caches the result;
            // the mode decides what happens when several threads read first at once.
            return LazyKt.lazy(mode, initializer);
        }

        /**
         * lazyWith and the next method, injectLazy, are further names for lazy and take the mode
         * as given.
         */
        public static <T> Lazy<T> lazyWith(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
            return lazy(mode, initializer);
        }

        public static <T> Lazy<T> injectLazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
            return lazy(mode, initializer);
        }

        /** Kotlin's default mode, synchronized. */
        public static <T> Lazy<T> lazyDefault(Function0<? extends T> initializer) {
            // SYNCHRONIZED runs the initializer at most once even under concurrent first reads, at
            // the cost of a lock.
            return lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        }

        // ---- analytics ----

        /** Mask bit 1 set: params takes its default, none. */
        public static void logEvent(Analytics analytics, AnalyticsEvent event, Bundle params, int mask, Object unused) {
            // Bit 0 stands for event and bit 1 for params. For example, mask 2 sends null whatever
            // params holds, and mask 0 sends params. The trailing Object is never used.
            analytics.logEvent(event, (mask & 2) != 0 ? null : params);
        }

        /**
         * Same call as logEvent above, under the name some callers use.
         */
        public static void logEventDefault(Analytics analytics, AnalyticsEvent event, Bundle params, int mask, Object unused) {
            logEvent(analytics, event, params, mask, unused);
        }

        // ---- navigation ----

        /**
         * Navigates only when the current destination knows the action, so a second tap on a
         * button that already navigated does nothing instead of throwing.
         */
        public static void navigate(NavController navController, NavDirections directions) {
            // The current destination is null while the controller has none yet; then nothing
            // navigates.
            NavDestination current = navController.getCurrentDestination();
            // getAction looks in the destination first, then in its parent graphs, so an action
            // declared on a graph counts as known from every destination inside it.
            if (current != null && current.getAction(directions.getActionId()) != null) {
                navController.navigate(directions);
            }
        }

        /**
         * Puts the result into the SavedStateHandle of the screen below this one, then leaves this
         * one. Mask bit 1 set: the key is DEFAULT_RESULT_KEY.
         */
        public static void popBackWithResult(Fragment fragment, Object result, String key, int mask) {
            // findNavController walks up from the fragment to its NavHostFragment, so the fragment
            // must sit inside one.
            NavController navController = NavHostFragment.findNavController(fragment);
            // The previous entry is the screen the pop returns to; it is null when this screen is
            // the only entry, and then the result is dropped but the pop still happens.
            NavBackStackEntry previous = navController.getPreviousBackStackEntry();
            if (previous != null) {
                // Bit 1 stands for key (bit 0 for result). For example, mask 2 stores under
                // DEFAULT_RESULT_KEY whatever key was passed. Storing before the pop lets the
                // screen below find the value when it resumes.
                previous.getSavedStateHandle().set((mask & 2) != 0 ? DEFAULT_RESULT_KEY : key, result);
            }
            // Runs whether or not a result was stored, so the caller always leaves this screen.
            navController.popBackStack();
        }

        // ---- visibility ----

        public static void show(View view) {
            view.setVisibility(View.VISIBLE);
        }

        /** GONE. */
        public static void hide(View view) {
            // GONE frees the view's space in the layout, unlike makeInvisible.
            view.setVisibility(View.GONE);
        }

        /** INVISIBLE: keeps its space. */
        public static void makeInvisible(View view) {
            view.setVisibility(View.INVISIBLE);
        }

        /** VISIBLE when visible, otherwise GONE. */
        public static void setVisible(View view, boolean visible) {
            if (visible) show(view); else hide(view);
        }

        /**
         * conceal is another name for hide: GONE, not INVISIBLE.
         */
        public static void conceal(View view) {
            hide(view);
        }

        // ---- clicks ----

        /** Mask bit 0 set: the interval takes DEFAULT_CLICK_INTERVAL. */
        public static void setOnDebouncedClickListener(View view, long intervalMillis, Function0<Unit> action, int mask) {
            // Bit 0 stands for the interval. For example, mask 1 uses DEFAULT_CLICK_INTERVAL (500
            // ms) whatever intervalMillis holds. Any earlier click listener on the view is
            // replaced.
            view.setOnClickListener(new DebouncedClickListener((mask & 1) != 0 ? DEFAULT_CLICK_INTERVAL : intervalMillis, action));
        }

        // ---- keyboard ----

        public static void showKeyboard(Context context, View view) {
            // The null check skips the request when the context yields no input method manager.
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The view is the one meant to take the typed text; SHOW_IMPLICIT marks the request as
            // not forced.
            if (manager != null) manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

        /**
         * Hides by the view's window token, so any view in the same window will do; flag 0 asks
         * for no special conditions.
         */
        public static void hideKeyboard(Context context, View view) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // ---- sizes ----

        /** Density-independent pixels to pixels. */
        public static float dpToPx(Context context, int dp) {
            // Multiplies by the display density. For example, 16 dp at density 2.0 gives 32.0 px.
            // The result is a float and is not rounded.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }

        /**
         * dp is another name for dpToPx.
         */
        public static float dp(Context context, int dp) {
            return dpToPx(context, dp);
        }

        // ---- images ----

        public static RequestManager imageLoader(Context context) {
            // The request lifetime follows the context: an activity's lifecycle, or the whole app
            // for the application context.
            return Glide.with(context);
        }

        public static RequestManager imageRequest(ImageView view) {
            // With a view, Glide finds the fragment or activity holding it, so requests stop with
            // that screen.
            return Glide.with(view);
        }

        /**
         * requestFor is another name for imageRequest.
         */
        public static RequestManager requestFor(ImageView view) {
            return imageRequest(view);
        }

        // ---- collections and entities ----

        /** The size of a collection, or the default for any other iterable. */
        public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
            // The iterable is never walked. For example, a three-element ArrayList gives 3, and
            // any Iterable that is not a Collection gives defaultSize unchanged.
            return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
        }

        public static <T> List<T> listOf(T element) {
            // Kotlin's listOf with one element gives an immutable single-element list.
            return CollectionsKt.listOf(element);
        }

        public static Turn.Player toTurnPlayer(Player player) {
            // The turn's player is built from the name and the hat alone, in that order.
            return new Turn.Player(player.getName(), player.getHat());
        }
    }

    /** The names the game screens use. */
    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
            return ViewUtils.lazy(mode, initializer);
        }

        /**
         * The mask is passed on unchanged, so bit 0 still picks DEFAULT_CLICK_INTERVAL.
         */
        public static void onDebouncedClick$default(View view, long intervalMillis, Function0<Unit> action, int mask) {
            ViewUtils.setOnDebouncedClickListener(view, intervalMillis, action, mask);
        }

        /**
         * Bit 1 of mask still drops params, as in ViewUtils.logEvent.
         */
        public static void logEvent$default(Analytics analytics, AnalyticsEvent event, Bundle params, int mask, Object unused) {
            ViewUtils.logEvent(analytics, event, params, mask, unused);
        }
    }

    /** The names the game result screen uses. */
    public static final class Extensions {
        private Extensions() {
        }

        public static void logEvent(Analytics analytics, AnalyticsEvent event, Bundle params, int mask, Object unused) {
            ViewUtils.logEvent(analytics, event, params, mask, unused);
        }

        /**
         * Skips both when there is no current destination and when the destination lacks the
         * action.
         */
        public static void navigateCheckNull(NavController navController, NavDirections directions) {
            ViewUtils.navigate(navController, directions);
        }

        /**
         * GONE, like ViewUtils.hide.
         */
        public static void hideView(View view) {
            ViewUtils.hide(view);
        }

        public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
            return ViewUtils.lazy(mode, initializer);
        }
    }

    /** The names the main menu uses. */
    public static final class ExtensionsKt {
        private ExtensionsKt() {
        }

        /**
         * trackEvent is the same call as logEvent; mask bit 1 still drops params.
         */
        public static void trackEvent(Analytics analytics, AnalyticsEvent event, Bundle params, int mask, Object unused) {
            ViewUtils.logEvent(analytics, event, params, mask, unused);
        }

        public static void navigate(NavController navController, NavDirections directions) {
            ViewUtils.navigate(navController, directions);
        }

        public static void hide(View view) {
            ViewUtils.hide(view);
        }

        /**
         * VISIBLE when true, GONE when false; never INVISIBLE.
         */
        public static void setVisible(View view, boolean visible) {
            ViewUtils.setVisible(view, visible);
        }

        public static void setDebouncedClick(View view, long intervalMillis, Function0<Unit> action, int mask) {
            ViewUtils.setOnDebouncedClickListener(view, intervalMillis, action, mask);
        }

        public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
            return ViewUtils.lazy(mode, initializer);
        }
    }
}
