package app.history;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

/**
 * The name the history screen uses for ActionHistoryFragmentToSummaryRulesFragment: the same action, id and
 * isForRestore argument, taken from that class.
 */
public final class ActionHistoryToSummaryRules implements NavDirections {
   public final ActionHistoryFragmentToSummaryRulesFragment target;

   public ActionHistoryToSummaryRules(boolean isForRestore) {
      this.target = new ActionHistoryFragmentToSummaryRulesFragment(isForRestore);
   }

   @Override
   public int getActionId() {
      return this.target.getActionId();
   }

   @NotNull
   @Override
   public Bundle getArguments() {
      return this.target.getArguments();
   }
}
