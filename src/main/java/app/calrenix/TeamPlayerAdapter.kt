/*
 * Lists the players of one team by name and reports taps by row index. setPlayers copies the list
 * and rebinds all rows. Each row's listener works out its index when tapped, not when bound.
 */
package app.calrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cybetro.R
import com.cybetro.domain.entity.Player

/** The players of one team; tapping a row hands its index to onClick (to rename that player). */
class TeamPlayerAdapter(
    private val onClick: (playerIndex: Int) -> Unit
) : RecyclerView.Adapter<TeamPlayerAdapter.TeamPlayerViewHolder>() {
    private var players: List<Player> = emptyList()

    /** Players are renamed in place, so the whole list is rebound on every call. */
    fun setPlayers(players: List<Player>) {
        // Copied, so later changes to the caller's list show only after the next setPlayers.
        this.players = players.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = players.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamPlayerViewHolder =
        TeamPlayerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_team_player, parent, false)
        )

    override fun onBindViewHolder(holder: TeamPlayerViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.teamPlayerNameText).text = players[position].name
        holder.itemView.setOnClickListener {
            // Read at tap time, so the index stays right if rows moved since binding.
            val index = holder.bindingAdapterPosition
            // NO_POSITION comes during a pending layout or after removal; such a tap is dropped
            // instead of being sent as -1.
            if (index != RecyclerView.NO_POSITION) onClick(index)
        }
    }

    class TeamPlayerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
