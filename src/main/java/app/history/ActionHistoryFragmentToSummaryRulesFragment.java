/*
 * Describes the navigation action from the history screen to the summary rules screen, carrying
 * one flag, isForRestore, which defaults to false. The navigation component reads getActionId and
 * getArguments, and the bundle stores the flag under the key "isForRestore".
 * SummaryRulesFragmentArgs.fromBundle reads that same key back, so renaming either side breaks the
 * hand-off.
 */
package app.history;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cybetro.R;

import org.jetbrains.annotations.NotNull;

public final class ActionHistoryFragmentToSummaryRulesFragment implements NavDirections {
   public final boolean isForRestore;

   public ActionHistoryFragmentToSummaryRulesFragment() {
      this.isForRestore = false;
   }

   public ActionHistoryFragmentToSummaryRulesFragment(boolean isForRestore) {
      this.isForRestore = isForRestore;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ActionHistoryFragmentToSummaryRulesFragment) {
            ActionHistoryFragmentToSummaryRulesFragment that = (ActionHistoryFragmentToSummaryRulesFragment)other;
            if(this.isForRestore == that.isForRestore) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int getActionId() {
      return R.id.action_historyFragment_to_summaryRulesFragment;
   }

   @NotNull
   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putBoolean("isForRestore", this.isForRestore);
      return bundle;
   }

   @Override
   public int hashCode() {
      // Maps false to 0 and true to 1, so equal instances always hash the same, as equals
      // requires.
      return this.isForRestore ? 1 : 0;
   }

   @NotNull
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionHistoryFragmentToSummaryRulesFragment(isForRestore=");
      builder.append(this.isForRestore);
      builder.append(")");
      return builder.toString();
   }
}
