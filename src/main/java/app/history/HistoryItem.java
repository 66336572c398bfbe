/*
 * Pairs a History record with the date text shown above it in the history list; HistoryAdapter
 * uses equals to decide whether two rows are the same item.
 */
package app.history;

import com.cybetro.domain.entity.History;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItem {
    @NotNull
    public final String date;
    @NotNull
    public final History history;

    public HistoryItem(@NotNull String date, @NotNull History history) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(history, "history");
        this.date = date;
        this.history = history;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HistoryItem) {
                HistoryItem that = (HistoryItem) other;
                // Both fields must match, so the same History under a different date label counts
                // as a different item.
                if (Intrinsics.areEqual(date, that.date) && Intrinsics.areEqual(history, that.history)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31 * date + history, over the same fields equals
        // compares.
        int result = (date != null ? date.hashCode() : 0) * 31;
        return result + (history != null ? history.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "HistoryItem(date=" + date + ", history=" + history + ")";
    }
}
