/*
 * Holds the history repository and analytics for the history screen, and exposes history rows as
 * LiveData holding ConsumableValue-wrapped lists of HistoryItem. The LiveData starts with no value
 * and nothing in this class sets one, so observers are not called until a list is posted
 * elsewhere.
 */
package app.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.billing.Analytics;
import app.game.domain.HistoryRepository;
import app.ui.layout.ConsumableValue;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewModel extends ViewModel {
    public final HistoryRepository historyInteractor;
    public final Analytics analytics;
    public final MutableLiveData<ConsumableValue<List<HistoryItem>>> historyItems;
    /** The name fetchHistory writes under; the same LiveData as historyItems. */
    public final MutableLiveData<ConsumableValue<List<HistoryItem>>> historyLiveData;

    public HistoryViewModel(@NotNull HistoryRepository historyInteractor, @NotNull Analytics analytics) {
        Intrinsics.checkNotNullParameter(historyInteractor, "historyInteractor");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.historyInteractor = historyInteractor;
        this.analytics = analytics;

        this.historyItems = new MutableLiveData<>();
        // Aliasing one instance means a value set through either name reaches observers of both.
        this.historyLiveData = this.historyItems;
    }
}
