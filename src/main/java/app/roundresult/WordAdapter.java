/*
 * Lists the words of a turn in a RecyclerView. Each row shows the word text, an enrage icon when
 * the word is enraged, and an accept or decline image for its state. A tap goes through
 * WordClickListener, which toggles the word's state, reports the new state to the onClick function
 * given at construction, and redraws only the state image via bindWordState. ListAdapter diffs
 * submitted lists using the callback from the constructor.
 */
package app.roundresult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.ViewUtils;

import com.google.android.material.textview.MaterialTextView;
import com.cybetro.R;
import com.cybetro.domain.entity.turn.Turn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WordAdapter extends ListAdapter<Turn.Word, WordAdapter.WordViewHolder> {

    @NotNull
    public final Function1<Turn.Word.State, Unit> onClick;

    @
  NotNull
    public WordViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…item_word, parent, false)");
        return new WordViewHolder(view);
    }

    public void onBindViewHolder(@NotNull WordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Turn.Word word = getItem(position);
        if (word != null) {
            View itemView = holder.itemView;

            MaterialTextView textView = (MaterialTextView)itemView.findViewById(R.id.wordText);
            Intrinsics.checkNotNullExpressionValue(textView, "wordText");
            textView.setText(word.getWord());
            textView = (MaterialTextView)itemView.findViewById(R.id.enrageIcon);
            Intrinsics.checkNotNullExpressionValue(textView, "enrageIcon");
            // Visibility is set both ways on each bind, so a recycled row that showed an enraged
            // word does not keep its icon.
            ViewUtils.setVisible((View)textView, word.isEnraged());
            this.bindWordState(itemView, word);
            // A new listener is attached on each bind and replaces the one from the row's previous
            // word, so a tap acts on the word bound now.
            itemView.setOnClickListener(new WordClickListener(itemView, word, this, holder));
        }

    }

    public WordAdapter(@NotNull Function1<? super Turn.Word.State, Unit> onClick) {
        super(new DiffUtil.ItemCallback<Turn.Word>() {
            public boolean areContentsTheSame(Turn.Word oldItem, Turn.Word newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                return Intrinsics.areEqual(oldItem, newItem);
            }

            public boolean areItemsTheSame(Turn.Word oldItem, Turn.Word newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Rows are matched by word text, so two entries with the same text in one list
                // would be taken as the same item.
                return Intrinsics.areEqual(oldItem.getWord(), newItem.getWord());
            }
        });
        // The function is stored for WordClickListener, which calls it after each toggle.
        this.onClick = (Function1)onClick;
        Intrinsics.checkNotNullParameter(this.onClick, "onClick");

    }

    // State ordinal 0 is shown as accepted, 1 as declined
    public final void bindWordState(View view, Turn.Word word) {
        // Any other ordinal leaves the image as it was.
        switch (word.getState().ordinal()) {
            case 0:
                ((ImageView)view.findViewById(R.id.wordImage)).setImageResource(R.drawable.ic_word_accept);
                ((ImageView)view.findViewById(R.id.wordImage)).setBackgroundResource(R.drawable.word_accepted_background);
                break;
            case 1:
                ((ImageView)view.findViewById(R.id.wordImage)).setImageResource(R.drawable.ic_word_decline);
                ((ImageView)view.findViewById(R.id.wordImage)).setBackgroundResource(R.drawable.word_declined_background);
                break;
        }

    }

    public static final class WordViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final View itemView;

        public WordViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.itemView = view;
        }
    }
}
