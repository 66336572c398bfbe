/*
 * Handles the choice of a hat on the customise-player screen. It logs a chooseHat analytics event
 * with the hat id and records the hat as selected. It then loads the hat's drawable, shows a name
 * picked at random from the hat's names, and replaces the last player in the game session with a
 * Player built from that name and hat. It is a one-argument Kotlin function and reaches the
 * fragment only through owner.
 */
package presentation.navigation.customiseplayer;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.cybetro.R;
import com.cybetro.domain.entity.Player;
import com.cybetro.domain.entity.hat.Hat;
import com.cybetro.presentation.settings.player.CustomisePlayerFragment;

import app.billing.Analytics;
import app.image.ImageRequestManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

final public class HatSelectedHandler extends Lambda implements Function1 {
    public HatSelectedHandler(RoundResultFragmentRef roundResultFragmentRef) {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument.
        super(1);
        this.owner =roundResultFragmentRef;
    }

    /** CustomisePlayerFragment hands itself to its hat list's handler. */
    public HatSelectedHandler(CustomisePlayerFragment fragment) {
        this(new RoundResultFragmentRef(fragment));
    }

    @Override
    public Object invoke(Object arg) {
        Hat item = (Hat) arg;
        // A null item throws before any analytics event is logged or any state changes.
        Intrinsics.checkNotNullParameter(item, "item");
        Analytics analytics = CustomisePlayerFragment.getAnalytics(this.owner.fragment);
        Analytics.AnalyticsEvent event = Analytics.AnalyticsEvent.chooseHat;
        Bundle args = new Bundle();
        args.putString("hat", item.getId());
        analytics.logEvent(event, args);
        // The selection is stored before the view and player updates, so it is kept even if a
        // later step throws.
        this.owner.fragment.getHatsUseCase().setSelectedHat(item);
        ((ImageRequestManager) Glide.with(this.owner.fragment.requireContext())).loadResourceId(item.getDrawable()).into((ImageView) this.owner.fragment.findChildView(R.id.playerHatImage));
        // Throws NoSuchElementException if the hat has no names, after the selection has been
        // stored and the image load started.
        String value = CollectionsKt.random(item.getNames(), Random.Default);
        MaterialTextView textView = (MaterialTextView) this.owner.fragment.findChildView(R.id.hatNameText);
        // Throws if the fragment's view has no hatNameText.
        Intrinsics.checkNotNullExpressionValue(textView, "hatNameText");
        textView.setText((CharSequence) value);
        // The last session player is taken to be the one being customised; for players [A, B] the
        // result is [A, Player(name, hat)], and an empty list throws NoSuchElementException.
        CollectionsKt.removeLast(this.owner.fragment.getGameSession().players);
        this.owner.fragment.getGameSession().players.add(new Player(value, item));
        return Unit.INSTANCE;
    }

    public final RoundResultFragmentRef owner;
}
