/*
 * Picks the next speaker when teams take turns and each team's hat stands in as the partner.
 * nextTurn rotates through the teams by teamIndex, then through each team's players by a per-team
 * position kept in playerInTeamPosition, which it updates in place. The returned pair is that
 * player and a Turn.Player built from the team's hat name and hat. teamIndex, offset and the map
 * are exposed for saving and resuming.
 */
package app.turn.order;

import app.billing.Analytics;

import com.cybetro.domain.entity.Team;
import com.cybetro.domain.entity.hat.Hat;
import com.cybetro.domain.entity.turn.Turn;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class TeamHatTurnOrder implements TurnOrder {
    public final List<Team> teams;
    public int offset;
    public int teamIndex;
    public final Map<Team, Integer> playerInTeamPosition;

    public TeamHatTurnOrder(List<Team> teams, int currentOffset, int currentIndex,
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
        // After the last team, teamIndex wraps to 0 and the offset moves on, skipping 0; the pair
        // built here does not read the offset.
        if (teamIndex == teams.size()) {
            teamIndex = 0;
            offset = (offset + 1) % teams.size();
            if (offset == 0) {
                offset = 1;
            }
        }
        // A team that is missing from the map starts at its first player.
        Integer storedOffset = playerInTeamPosition.get(activeTeam);
        int playerInTeamOffset = storedOffset != null ? storedOffset : 0;
        int updatedOffset = playerInTeamOffset + 1;
        // The stored position wraps after the last player: in a team of 3 it goes 0, 1, 2, 0, and
        // a one-player team stores 0 each time.
        if (updatedOffset == activeTeam.getPlayers().size()) {
            // The map is the caller's instance and is changed in place, so getPlayerInTeamPosition
            // returns the positions after the advance.
            playerInTeamPosition.put(activeTeam, 0);
        } else {
            playerInTeamPosition.put(activeTeam, updatedOffset);
        }
        // Uses the position read before the update, so the speaker is the one whose position was
        // stored before this call.
        Turn.Player activePlayer = Analytics.ViewUtils.toTurnPlayer(activeTeam.getPlayers().get(playerInTeamOffset));
        // The team's hat takes the second player's place.
        Intrinsics.checkNotNullParameter(activeTeam, "$this$toTurnPlayer");
        String hatName = activeTeam.getHat().getHatName();
        Hat teamHat = activeTeam.getHat();
        Turn.Player hat = new Turn.Player(hatName, teamHat);
        return new Pair<>(activePlayer, hat);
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
