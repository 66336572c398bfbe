/*
 * Base for the menu tests: it resets static click and purchase state before each test and adds
 * helpers that tap views, read texts, press Back and wait for a navigation destination. Helpers
 * that act on a screen idle the main looper afterwards, so layouts and animations settle before
 * the next assertion.
 */
package com.cybetro.menus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.Analytics;

import com.android.billingclient.api.StubStore;
import com.cybetro.AppTestBase;
import com.cybetro.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.Before;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/** The app started afresh for each test, with the helpers the menu tests share. */
public abstract class MenusTestBase extends AppTestBase {
    @Before
    public void resetGuards() {
        // DebouncedClickListener's last click is static; a click time from an earlier test would block.
        Analytics.lastClickTime = Long.MIN_VALUE / 2;
        // Clears purchases an earlier test recorded, so SettingsTest's "No purchases found" holds
        // whatever ran before.
        StubStore.resetForTest();
    }

    /** A tap on a chip: it gets checked, though with no click listener it reports no click. */
    protected void tap(int id) {
        idle(1000);
        view(id).performClick();
        idle(300);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The texts shown inside a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // TextView is checked before ViewGroup; views that are neither add nothing, and the
        // depth-first walk keeps indexes in layout order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    protected void back() {
        // Going through the dispatcher lets fragments' back callbacks receive the press as a real
        // Back would.
        activity().getOnBackPressedDispatcher().onBackPressed();
        idle(300);
    }

    protected void waitForScreen(int destination) {
        waitFor(() -> destination == destinationId());
        // The extra idle lets the new screen lay out after the destination id changes.
        idle(300);
    }

    protected void openFromMainMenu(int button, int destination) {
        click(button);
        waitForScreen(destination);
    }

    /** An activity-wide view model, as the screens' sharedViewModel finds it. */
    @SuppressWarnings("unchecked")
    protected <T> T shared(Class<T> type) {
        return (T) ViewModelStoreOwnerExtKt.getViewModel(activity(), Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /** A row of the history list. */
    protected View row(int position) {
        // Only rows laid out on screen have a view holder; for others this throws a
        // NullPointerException, so callers scroll first.
        return ((RecyclerView) view(R.id.historyRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** On the history screen: "play again" on a row, then the summary screen opens. */
    protected void replay(int position) {
        idle(1000);
        row(position).findViewById(R.id.historyReplayButton).performClick();
        waitForScreen(R.id.summaryRulesFragment);
    }
}
