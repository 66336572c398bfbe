/*
 * Shows one row per TeamUiItem and lets the user step each team's players count between
 * MIN_PLAYERS and MAX_PLAYERS. submitList copies the list and rebinds every row. A tap replaces
 * the item at its position with a copy holding the new count, redraws that row and then reports
 * the change through onCountChanged. The owner learns of taps only through the callback, and a
 * later submitList overwrites counts the taps changed.
 */
package app.calrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cybetro.R

/**
 * Rows of "Team N" with its players count and -/+ buttons. A tap within the bounds shows the new
 * count and hands (teamNumber, newCount) to onCountChanged. Lists are applied at once (no
 * background diffing), so a row shows its new count as soon as the tap is handled.
 */
class TeamCountAdapter(
    private val onCountChanged: (teamNumber: Int, playersCount: Int) -> Unit
) : RecyclerView.Adapter<TeamCountAdapter.TeamCountViewHolder>() {
    private var items: List<TeamUiItem> = emptyList()

    fun submitList(items: List<TeamUiItem>) {
        // toList copies, so later changes to the caller's list do not reach the rows and the
        // adapter's edits do not reach the caller.
        this.items = items.toList()
        // Every row is rebound, which also reattaches click listeners with the new items.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamCountViewHolder =
        TeamCountViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_count, parent, false)
        )

    override fun onBindViewHolder(holder: TeamCountViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // The team number is formatted into the string resource, e.g. teamNumber 3 fills its
        // placeholder with 3.
        view.findViewById<TextView>(R.id.teamNumberText).text =
            view.context.getString(R.string.team_settings_team_number, item.teamNumber)
        view.findViewById<TextView>(R.id.teamPlayersCountText).text = item.playersCount.toString()
        view.findViewById<Button>(R.id.teamPlayersMinusButton).setOnClickListener {
            // The bound is checked against the count captured at bind time; at 2 a minus tap does
            // nothing and no callback is made.
            if (item.playersCount > MIN_PLAYERS) changeCount(position, item, item.playersCount - 1)
        }
        view.findViewById<Button>(R.id.teamPlayersPlusButton).setOnClickListener {
            if (item.playersCount < MAX_PLAYERS) changeCount(position, item, item.playersCount + 1)
        }
    }

    private fun changeCount(position: Int, item: TeamUiItem, playersCount: Int) {
        // Only playersCount changes in the copy; teamNumber stays.
        items = items.toMutableList().also { it[position] = item.copy(playersCount = playersCount) }
        // Rebinding refreshes the text and the listeners, whose captured item would otherwise keep
        // the old count.
        notifyItemChanged(position)
        // Reported after the row is updated. For example, team 2 going from 3 to 4 reports (2, 4).
        onCountChanged(item.teamNumber, playersCount)
    }

    class TeamCountViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /** A team has two players at least (as every new team starts) and ten at most. */
        const val MIN_PLAYERS = 2
        const val MAX_PLAYERS = 10
    }
}
