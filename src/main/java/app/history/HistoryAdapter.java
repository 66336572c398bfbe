/*
 * Displays a list of past games in a RecyclerView. The ListAdapter diffs each submitted
 * HistoryItem list, onCreateViewHolder inflates one row layout per item, and onBindViewHolder
 * fills that row from the item's History record and its game settings. Each row shows an optional
 * date header, the words per player, accepted or declined badges for two settings, mode text
 * chosen by game and speaking mode ordinals, a team or player count, and the hat of the first
 * leaderboard entry, so the leaderboard must not be empty. The replay button hands the row's item
 * to the callback given to the constructor.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cybetro.R;
import com.cybetro.domain.entity.GameSettings;
import com.cybetro.presentation.items.LeaderBoardItem;

import org.jetbrains.annotations.NotNull;

import app.billing.Analytics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends ListAdapter<HistoryItem, RecyclerView.ViewHolder> {
    /**
     * Callback run with the bound item when that row's replay button is clicked; every row shares
     * it.
     */
    public final Function1<HistoryItem, Unit> onItemClick;

    public HistoryAdapter(
            @NotNull Function1<? super HistoryItem, Unit> onClick
    ) {
        // Rows count as the same item when the whole HistoryItem is equal (date text and History),
        // and as unchanged in content when the two History dates compare equal with ==.
        super(new DiffUtil.ItemCallback<HistoryItem>() {
            @Override
            public boolean areItemsTheSame(HistoryItem oldItem, HistoryItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(HistoryItem oldItem, HistoryItem newItem) {
                return oldItem.history.getDate() == newItem.history.getDate();
            }
        });
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // The cast only narrows the wildcard type so invoke can take a HistoryItem; generics are
        // erased, so nothing changes at run time.
        onItemClick = (Function1<HistoryItem, Unit>) onClick;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NotNull ViewGroup parent, int viewType
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…m_history, parent, false)");
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast to HistoryViewHolder holds.
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        HistoryItem item = getItem(position);
        // A null item leaves the row untouched, keeping whatever a previous binding showed.
        if (item == null) {
            return;
        }

        View itemView = viewHolder.rootView;
        MaterialButton playButton = (MaterialButton) itemView.findViewById(R.id.historyReplayButton);
        Intrinsics.checkNotNullExpressionValue(playButton, "historyReplayButton");

        // A fresh listener is set on each bind, so a recycled row replays the item it shows now,
        // not the one it was first bound to.
        Analytics.ViewUtils.setOnDebouncedClickListener(
                playButton,
                0L,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        onItemClick.invoke(item);
                        return Unit.INSTANCE;
                    }
                },
                1
        );

        MaterialTextView dateTitleView = (MaterialTextView) itemView.findViewById(R.id.historyDateTitle);
        Intrinsics.checkNotNullExpressionValue(dateTitleView, "historyDateTitle");
        dateTitleView.setText(item.date);

        MaterialTextView historyDateTitle = (MaterialTextView) itemView.findViewById(R.id.historyDateTitle);
        Intrinsics.checkNotNullExpressionValue(historyDateTitle, "historyDateTitle");
        // The date header is shown only for a non-empty date, so "" hides it; because views are
        // recycled, visibility is set on every bind.
        Analytics.ViewUtils.setVisible(historyDateTitle, item.date.length() > 0);

        GameSettings gameSettings = item.history.getSettingsData().getGameSettings();

        MaterialTextView wordsPerPlayersTextView = (MaterialTextView) itemView.findViewById(R.id.historyWordsPerPlayersText);
        Intrinsics.checkNotNullExpressionValue(wordsPerPlayersTextView, "historyWordsPerPlayersText");
        wordsPerPlayersTextView.setText(
                itemView.getContext().getString(
                        R.string.history_words_per_player,
                        Integer.valueOf(gameSettings.getWordsPerPlayer())
                )
        );

        ImageView enrageView = (ImageView) itemView.findViewById(R.id.enrageTitleValueImage);
        // Both settings badges use the same pair of drawables: a disabled setting gets the
        // declined background and icon, an enabled one the accepted pair. Each branch sets both,
        // so a recycled row never keeps the previous row's badge.
        if (!gameSettings.getEnrageEnabled()) {
            enrageView.setBackgroundResource(R.drawable.word_declined_background);
            enrageView.setImageResource(R.drawable.ic_word_decline);
        } else {
            enrageView.setBackgroundResource(R.drawable.word_accepted_background);
            enrageView.setImageResource(R.drawable.ic_word_accept);
        }

        ImageView bonusTimeView = (ImageView) itemView.findViewById(R.id.bonusTimeTitleValueImage);
        if (!gameSettings.getBonusTimeEnabled()) {
            bonusTimeView.setBackgroundResource(R.drawable.word_declined_background);
            bonusTimeView.setImageResource(R.drawable.ic_word_decline);
        } else {
            bonusTimeView.setBackgroundResource(R.drawable.word_accepted_background);
            bonusTimeView.setImageResource(R.drawable.ic_word_accept);
        }

        MaterialTextView teamsCountView;
        // Branches on the enum's declared position: ordinal 0 is the team mode and 1 the player
        // mode. Any other ordinal sets none of the mode or count views, leaving them as previously
        // bound.
        switch (gameSettings.getGameMode().ordinal()) {
            case 0: // team vs team
                MaterialTextView textView = (MaterialTextView) itemView.findViewById(R.id.gameModeText);
                Intrinsics.checkNotNullExpressionValue(textView, "gameModeText");
                // The speaking mode label is shown only in this branch; the player branch hides
                // it.
                Analytics.ViewUtils.show(textView);

                teamsCountView = (MaterialTextView) itemView.findViewById(R.id.historyModeText);
                Intrinsics.checkNotNullExpressionValue(teamsCountView, "historyModeText");
                teamsCountView.setText(itemView.getContext().getString(R.string.history_team_vs_team));

                teamsCountView = (MaterialTextView) itemView.findViewById(R.id.gameModeText);
                Intrinsics.checkNotNullExpressionValue(teamsCountView, "gameModeText");
                int speakingMode = gameSettings.getSpeakingMode().ordinal();

                String text;
                // Speaking mode ordinal 1 selects the one-to-many text and 0 the one-to-one text;
                // any other ordinal throws NoWhenBranchMatchedException during binding.
                switch (speakingMode) {
                    case 1:
                        text = itemView.getContext().getString(R.string.history_one_to_many);
                        break;
                    case 0:
                        text = itemView.getContext().getString(R.string.history_one_to_one);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                teamsCountView.setText(text);

                teamsCountView = (MaterialTextView) itemView.findViewById(R.id.historyTeamsCountText);
                Intrinsics.checkNotNullExpressionValue(teamsCountView, "historyTeamsCountText");
                // The leaderboard size both picks the plural form and fills the number; for
                // example, 3 entries yield the history_teams form for 3 with 3 formatted in.
                teamsCountView.setText(itemView.getContext().getResources().getQuantityString(
                        R.plurals.history_teams,
                        item.history.getLeaderBoard().size(),
                        Integer.valueOf(item.history.getLeaderBoard().size())
                ));

                break;
            case 1: // player vs player
                MaterialTextView materialTextView = (MaterialTextView) itemView.findViewById(R.id.gameModeText);
                Intrinsics.checkNotNullExpressionValue(materialTextView, "gameModeText");
                Analytics.ViewUtils.hide(materialTextView);

                materialTextView = (MaterialTextView) itemView.findViewById(R.id.historyModeText);
                Intrinsics.checkNotNullExpressionValue(materialTextView, "historyModeText");
                materialTextView.setText(itemView.getContext().getString(R.string.history_pvp));

                teamsCountView = (MaterialTextView) itemView.findViewById(R.id.historyTeamsCountText);
                Intrinsics.checkNotNullExpressionValue(teamsCountView, "historyTeamsCountText");
                // Same as the team branch, but counts players with history_players.
                teamsCountView.setText(itemView.getContext().getResources().getQuantityString(
                        R.plurals.history_players,
                        item.history.getLeaderBoard().size(),
                        Integer.valueOf(item.history.getLeaderBoard().size())
                ));

                break;
            default:
                break;
        }

        ((ImageView) itemView.findViewById(R.id.historyLeaderHat))
                .setImageResource(((LeaderBoardItem) item.history.getLeaderBoard().get(0)).getHatDrawableRes());
    }

    /**
     * Holds only the inflated row root; onBindViewHolder looks up each child view by id on every
     * bind rather than caching them.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull public final View rootView;

        public HistoryViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            rootView = view;
        }
    }
}
