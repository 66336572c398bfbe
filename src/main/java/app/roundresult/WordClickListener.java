/*
 * Handles a tap on a word row. The word's state is toggled first, so the adapter's onClick
 * receives the new state. The row's state image is then redrawn from that state.
 */
package app.roundresult;

import android.view.View;

import com.cybetro.domain.entity.turn.Turn;

public final class WordClickListener implements View.OnClickListener {
    public final View view;
    public final Turn.Word word;
    public final WordAdapter adapter;

    public final void onClick(View it) {
        word.toggleAnswerState();
        this.adapter.onClick.invoke(word.getState());
        this.adapter.bindWordState(view, word);
    }

    public WordClickListener(View view, Turn.Word word, WordAdapter adapter, WordAdapter.WordViewHolder holder) {
  this.view = view;
  this.word = word;
        this.adapter = adapter;
    }
}
