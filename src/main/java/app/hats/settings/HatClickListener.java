/*
 * Click listener for one hat row that passes the hat captured at bind time to the adapter's
 * onClick callback, rather than looking the hat up by position.
 */
package app.hats.settings;

import android.view.View;

import com.cybetro.domain.entity.hat.Hat;

public final class HatClickListener implements View.OnClickListener {
    public final Hat $hat;
    public final HatListAdapter this$0;

    public HatClickListener(Hat hat, HatListAdapter adapter, HatListAdapter.HatViewHolder holder) {
        this.$hat = hat;
        this.this$0 = adapter;
    }

    @Override
    public final void onClick(View it) {
        this.this$0.onClick.invoke(this.$hat);
    }
}
