/*
 * Three-argument click callback on the match settings screen that either starts a purchase or
 * toggles a category. When the third argument is true it launches BuyMatchSettings with the
 * hosting activity in the match settings view model's scope; otherwise it calls toggleCategory on
 * that view model with the selected flag negated.
 */
package app.hats.categories;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.cybetro.presentation.settings.match.MatchSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class MatchSettingsNavAction extends Lambda implements Function3 {
    public final MatchSettingsBillingHolder owner;

    public MatchSettingsNavAction(MatchSettingsBillingHolder $receiver) {
        super(3);
        this.owner = $receiver;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        String categoryId = (String) o1;
        boolean isSelected = (boolean) o2;
        boolean isPurchased = (boolean) o3;
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        // On the purchase path the selected flag is not used.
        if (isPurchased) {
            MatchSettingsFragment fragment = this.owner.this$0;
            int DEFAULT_INDEX = MatchSettingsFragment.DEFAULT_INDEX;
            final MatchSettingsViewModel matchSettingsViewModel = fragment.getMatchCategoriesViewModel();
            // getActivity is null when the fragment is detached, and then no purchase is launched.
            final FragmentActivity activity = this.owner.this$0.getActivity();
            Objects.requireNonNull(matchSettingsViewModel);
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            // Purchasing needs the hosting activity
            if (activity != null) {
                // The coroutine is tied to the view model's scope, so it is cancelled when that
                // view model is cleared.
                LaunchDefaults.launch(ViewModelKt.getViewModelScope(matchSettingsViewModel), null,
                        0,
                        new BuyMatchSettings(activity, null, matchSettingsViewModel, categoryId), 3, null);
            }
        } else {
            MatchSettingsFragment fragment = this.owner.this$0;
            int DEFAULT_INDEX = MatchSettingsFragment.DEFAULT_INDEX;
            // The flag is the row's current state, so negating it turns a selected category off
            // and an unselected one on.
            fragment.getMatchCategoriesViewModel().toggleCategory(categoryId, !isSelected);
        }
        return Unit.INSTANCE;
    }

}
