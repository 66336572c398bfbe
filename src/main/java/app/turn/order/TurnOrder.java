package app.turn.order;

import com.cybetro.domain.entity.Team;
import com.cybetro.domain.entity.turn.Turn;

import kotlin.Pair;

import java.util.Map;

/**
 * nextTurn changes the order's state; each call returns the active player first, then the ready
 * one.
 */
public interface TurnOrder {
    Pair<Turn.Player, Turn.Player> nextTurn();

    Map<Team, Integer> getPlayerInTeamPosition();

    int getOffset();

    int getCurrentIndex();

    /**
     * Saved as GameData.step: the offset, which TurnManager takes back as its startTurnIndex (not
     * the index of the team whose turn it is).
     */
    default int getTeamIndex() {
        return getOffset();
    }

    /**
     * Saved as GameData.currentPosition: the current index, which TurnManager takes back as its
     * startRoundIndex.
     */
    default int getPlayerIndex() {
        return getCurrentIndex();
    }

    /** Saved as GameData.playerInTeamPosition, its values in team order. */
    default Map<Team, Integer> getPlayerIndexMap() {
        return getPlayerInTeamPosition();
    }
}
