/*
 * Holds one MatchSettingsFragment in a final public field. The constructor throws on a null
 * fragment through Kotlin's Intrinsics parameter check, so the field is never null.
 */
package app.hats.categories;

import com.cybetro.presentation.settings.match.MatchSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the paid-category strip's toggle (MatchSettingsNavAction) the MatchSettingsFragment it acts on.
 */
public final class MatchSettingsBillingHolder {
    public final MatchSettingsFragment this$0;

    public MatchSettingsBillingHolder(MatchSettingsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.this$0 = fragment;
    }
}
