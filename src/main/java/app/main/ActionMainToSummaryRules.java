package app.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

/**
 * The name the main menu uses for ActionMainFragmentToSummaryRulesFragment: the same action, id and
 * isForRestore argument, taken from that class.
 */
public final class ActionMainToSummaryRules implements NavDirections {
   public final ActionMainFragmentToSummaryRulesFragment target;

   public ActionMainToSummaryRules(boolean isForRestore) {
      this.target = new ActionMainFragmentToSummaryRulesFragment(isForRestore);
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
