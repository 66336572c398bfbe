/*
 * Handles every button of the player settings screen with one listener type, and the kind given at
 * construction selects the action. The minus and plus buttons read the count shown on screen,
 * change playersCount in the shared MatchSettingsViewModel and redraw the label, which keeps the
 * label and the model in step. The two customisation buttons log analytics, including a team
 * structure string, and then navigate on with a flag that differs between them.
 */
package com.cybetro.presentation.settings.player;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybetro.R;

import app.billing.Analytics;
import app.hats.settings.MatchSettingsViewModel;
import presentation.navigation.customiseplayer.ActionPlayerSettingsToCustomisePlayer;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PlayerSettingsFragment$ClickListener implements View.OnClickListener {
    /** 0 navigates up, 1 and 2 change the players count, 3 and 4 open player customisation. */
    public final int kind;
    public final Object this$0;

    public PlayerSettingsFragment$ClickListener(int i2, Object obj) {
        this.kind = i2;
        this.this$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        // Fetched for every click, but only the two customisation cases log it.
        Analytics.AnalyticsEvent selectTeamsInGame = Analytics.AnalyticsEvent.selectTeamsInGame;
        switch (this.kind) {
            case 0:
                // Goes back one destination in the navigation graph, the same as the screen's back
                // press handler.
                NavHostFragment.findNavController((PlayerSettingsFragment) this.this$0).navigateUp();
                return;
            case 1:
                TextView textView = (TextView) ((PlayerSettingsFragment) this.this$0).findCachedView(R.id.playersCountText);
                Intrinsics.checkNotNullExpressionValue(textView, "playersCountText");
                // The label is written only by updatePlayersCountText, from playersCount, so it
                // parses as a number; the bounds are checked against this label rather than
                // against the model.
                int parseInt = Integer.parseInt(textView.getText().toString());
                PlayerSettingsFragment.Companion companion = PlayerSettingsFragment.Companion;
                // Keeps the count at 3 or more: a label of 4 drops the count to 3, while a label
                // of 3 leaves it unchanged.
                if (parseInt > 3) {
                    PlayerSettingsFragment.getPlayerSettings((PlayerSettingsFragment) this.this$0).playersCount = PlayerSettingsFragment.getPlayerSettings((PlayerSettingsFragment) this.this$0).playersCount - 1;
                    ((PlayerSettingsFragment) this.this$0).updatePlayersCountText();
                    return;
                }
                return;
            case 2:
                TextView textView2 = (TextView) ((PlayerSettingsFragment) this.this$0).findCachedView(R.id.playersCountText);
                Intrinsics.checkNotNullExpressionValue(textView2, "playersCountText");
                int parseInt2 = Integer.parseInt(textView2.getText().toString());
                PlayerSettingsFragment.Companion companion2 = PlayerSettingsFragment.Companion;
                // Caps the count at 10: a label of 9 becomes 10, while 10 stays 10.
                if (parseInt2 < 10) {
                    MatchSettingsViewModel playerSettings = PlayerSettingsFragment.getPlayerSettings((PlayerSettingsFragment) this.this$0);
                    playerSettings.playersCount = playerSettings.playersCount + 1;
                    ((PlayerSettingsFragment) this.this$0).updatePlayersCountText();
                    return;
                }
                return;
            case 3:
                Analytics.ViewUtils.logEventDefault(PlayerSettingsFragment.getAnalytics((PlayerSettingsFragment) this.this$0), Analytics.AnalyticsEvent.customHatNamesSetting, null, 2, null);
                ArrayList arrayList = new ArrayList();
                // The list holds one 1 per player, as many as the current players count.
                for (int i2 = 0; i2 < PlayerSettingsFragment.getPlayerSettings((PlayerSettingsFragment) this.this$0).playersCount; i2++) {
                    arrayList.add(1);
                }
                Analytics analytics = PlayerSettingsFragment.getAnalytics((PlayerSettingsFragment) this.this$0);
                Bundle bundle = new Bundle();
                // With the limit -1 nothing is truncated, so 4 players give the structure string
                // "1 - 1 - 1 - 1".
                bundle.putString("structure", CollectionsKt.joinToString(arrayList, " - ", "", "", -1, "...", null));
                analytics.logEvent(selectTeamsInGame, bundle);
                // The customise button passes false as the first argument and the random button
                // passes true. Apart from that flag and the event logged first, the two cases run
                // the same steps.
                ActionPlayerSettingsToCustomisePlayer action = new ActionPlayerSettingsToCustomisePlayer(false, 1);
                Analytics.ViewUtils.navigate(NavHostFragment.findNavController((PlayerSettingsFragment) this.this$0), action);
                return;
            case 4:
                Analytics.ViewUtils.logEventDefault(PlayerSettingsFragment.getAnalytics((PlayerSettingsFragment) this.this$0), Analytics.AnalyticsEvent.randomHatNamesSetting, null, 2, null);
                ArrayList arrayList2 = new ArrayList();
                for (int i3 = 0; i3 < PlayerSettingsFragment.getPlayerSettings((PlayerSettingsFragment) this.this$0).playersCount; i3++) {
                    arrayList2.add(1);
                }
                Analytics analytics2 = PlayerSettingsFragment.getAnalytics((PlayerSettingsFragment) this.this$0);
                Bundle bundle2 = new Bundle();
                bundle2.putString("structure", CollectionsKt.joinToString(arrayList2, " - ", "", "", -1, "...", null));
                analytics2.logEvent(selectTeamsInGame, bundle2);
                ActionPlayerSettingsToCustomisePlayer action2 = new ActionPlayerSettingsToCustomisePlayer(true, 1);
                Analytics.ViewUtils.navigate(NavHostFragment.findNavController((PlayerSettingsFragment) this.this$0), action2);
                return;
            default:
                // Any kind other than 0 to 4 raises a NullPointerException.
                throw null;
        }
    }
}
