/*
 * Picks a speaker and a partner from the same team for each turn, rotating through the teams and,
 * within each team, through its players. teamIndex and offset advance as in the hat order, and the
 * per-team speaker position lives in playerInTeamPosition, which is updated in place. The offset,
 * taken after this call's update, decides how far ahead of the speaker the partner sits.
 * getCurrentIndex, getOffset and the map expose the state for saving and resuming.
 */
package app.turn.order;

import app.billing.Analytics;

import com.cybetro.domain.entity.Team;
import com.cybetro.domain.entity.turn.Turn;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class TeamPartnerTurnOrder implements TurnOrder {
    public final List<Team> teams;
    public int offset;
    public int teamIndex;
    public final Map<Team, Integer> playerInTeamPosition;

    public TeamPartnerTurnOrder(List<Team> teams, int currentOffset, int currentIndex,
                                Map<Team, Integer> playerInTeamPosition) {
        Intrinsics.checkNotNullParameter(teams, "teams");
        Intrinsics.checkNotNullParameter(playerInTeamPosition, "playerInTeamPosition");
        this.teams = teams;
        this.offset = currentOffset;
        this.teamIndex = currentIndex;
        this.playerInTeamPosition = playerInTeamPosition;
    }

    @Override
    public Pair<Turn.Player, Turn.Player> nextTurn() {
        Team activeTeam = teams.get(teamIndex);
        teamIndex++;
        // Wraps after the last team and moves the offset on, skipping 0, before the partner is
        // chosen below.
        if (teamIndex == teams.size()) {
            teamIndex = 0;
            offset = (offset + 1) % teams.size();
            if (offset == 0) {
                offset = 1;
            }
        }
        Integer storedOffset = playerInTeamPosition.get(activeTeam);
        // A team that is missing from the map starts at its first player.
        int playerInTeamOffset = storedOffset != null ? storedOffset : 0;
        // This uses the offset after this call may have advanced it. With 3 players and offset 1,
        // position 0 pairs with 1 and position 2 pairs with 0. The offset steps only through the
        // other players of the team, so the partner is never the speaker himself.
        int readyPlayerOffset = (playerInTeamOffset + 1 + (offset - 1) % (activeTeam.getPlayers().size() - 1)) % activeTeam.getPlayers().size();
        int updatedOffset = playerInTeamOffset + 1;
        // The position wraps after the last player, so a 3-player team goes 0, 1, 2, 0; the
        // caller's map sees the change.
        if (updatedOffset == activeTeam.getPlayers().size()) {
            playerInTeamPosition.put(activeTeam, 0);
        } else {
            playerInTeamPosition.put(activeTeam, updatedOffset);
        }
        // Both players come from the position read before the update, so the speaker is the one
        // that was stored before this call.
        Turn.Player activePlayer = Analytics.ViewUtils.toTurnPlayer(activeTeam.getPlayers().get(playerInTeamOffset));
        Turn.Player readyPlayer = Analytics.ViewUtils.toTurnPlayer(activeTeam.getPlayers().get(readyPlayerOffset));
        return new Pair<>(activePlayer, readyPlayer);
    }

    @Override
    public Map<Team, Integer> getPlayerInTeamPosition() {
        return playerInTeamPosition;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public int getCurrentIndex() {
        return teamIndex;
    }
}
