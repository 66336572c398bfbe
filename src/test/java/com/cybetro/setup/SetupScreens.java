/*
 * Base of the set-up screen tests, adding to AppTestBase the lookups and waits these screens need.
 * view looks in a showing dialog before the activity, so text, rows and item also reach the views
 * of a sheet or dialog, and back sends the back key to that same dialog when one is showing. Lists
 * update after background diffing, so row lays a list out by hand, and tapRow, settle and
 * eventually give the list real time before a check. session returns the view model the screens
 * share, which tests read to check what the screens stored.
 */
package com.cybetro.setup;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.hats.settings.MatchSettingsViewModel;

import com.android.billingclient.api.StubStore;
import com.cybetro.AppTestBase;
import com.cybetro.R;

import org.junit.After;

/** Helpers for the set-up screens: dialogs, list rows, the shared game session. */
public abstract class SetupScreens extends AppTestBase {

    @After
    public void forgetPurchases() {
        // Runs after every test, so purchase state that StubStore keeps, such as an approval from
        // approveNextPurchaseForTest, does not carry into the next test.
        StubStore.resetForTest();
    }

    /** Looks on the open dialog first. */
    @Override
    protected <T extends View> T view(int id) {
        DialogFragment dialog = openDialog();
        // openDialog only returns a fragment whose dialog is showing, so getDialog() is not null
        // here; an id the dialog lacks falls back to the activity's lookup.
        View found = dialog == null ? null : dialog.getDialog().findViewById(id);
        @SuppressWarnings("unchecked") T view = found != null ? (T) found : super.view(id);
        return view;
    }

    protected DialogFragment openDialog() {
        // Dialogs shown by navigation are child fragments of the nav host, so they are searched
        // for there rather than in the activity's fragment manager.
        NavHostFragment host = (NavHostFragment) activity().getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            // The first DialogFragment whose dialog is showing is returned; the method returns
            // null when no dialog is showing.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** The system back key: to the open dialog if any, else to the activity. */
    protected void back() {
        // Waits first, as tap and tapRow also do, and settles afterwards so the next check sees
        // the result.
        idle(1000);
        if (openDialog() != null) {
            // A showing dialog takes the back key itself; only when no dialog is showing does the
            // activity's dispatcher handle it.
            openDialog().getDialog().onBackPressed();
        } else {
            activity().getOnBackPressedDispatcher().onBackPressed();
        }
        settle();
    }

    /** For chips and switches, whose performClick answers false. */
    protected void tap(int id) {
        idle(1000);
        view(id).performClick();
        idle(300);
    }

    /** A list's row, with the list's pending changes laid out first. */
    protected View row(int listId, int position) {
        RecyclerView list = view(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // When there is no holder, or updates are not yet laid out, the list is measured and laid
        // out by hand at 2000 px wide and up to 4000 px high. Every row that fits in that height
        // then gets a holder, while a row beyond it still has none and itemView throws.
        if (holder == null || list.hasPendingAdapterUpdates() || list.isLayoutRequested()) {
            list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 2000, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    protected int rowNamed(int listId, int textId, String name) {
        // Scans every row by index, laying each one out through row, and returns the first whose
        // text matches; the bound is the adapter's item count, not the number of rows laid out.
        for (int i = 0; i < rows(listId); i++) {
            if (name.equals(text(row(listId, i), textId))) {
                return i;
            }
        }
        // An AssertionError makes a missing row fail the test like any other assertion.
        throw new AssertionError("no row " + name);
    }

    protected void tapRow(int listId, int position) {
        // Waits before the click and settles after it, since a row tap can change lists through
        // background diffing.
        idle(1000);
        row(listId, position).performClick();
        settle();
    }

    /** Real time for the lists' background diffing, then for the screen to show it. */
    protected void settle() {
        // Twenty steps of 50 ms, one second in all.
        for (int i = 0; i < 20; i++) {
            idle(50);
        }
    }

    /** Retries a check on a list that updates after background diffing. */
    protected void eventually(Runnable check) {
        // Up to 40 tries 50 ms apart, about two seconds in all; a passing try returns at once.
        for (int i = 0; i < 40; i++) {
            try {
                check.run();
                return;
            } catch (AssertionError notYet) {
                idle(50);
            }
        }
        // This last run is outside the catch, so a check that still fails ends the test with its
        // own AssertionError.
        check.run();
    }

    protected int rows(int listId) {
        // Returns the adapter's item count, which can be larger than the number of rows laid out.
        return ((RecyclerView) view(listId)).getAdapter().getItemCount();
    }

    protected Object item(int listId, int position) {
        // Reads the list the adapter currently shows. This needs a ListAdapter and fails with a
        // ClassCastException otherwise.
        return ((ListAdapter<?, ?>) ((RecyclerView) view(listId)).getAdapter()).getCurrentList().get(position);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The game session the set-up screens share through the activity. */
    protected MatchSettingsViewModel session() {
        // A provider keyed on the activity gives the one instance kept for that activity, so every
        // call reads the current state the screens left.
        return new ViewModelProvider(activity()).get(MatchSettingsViewModel.class);
    }
}
