package app.turn.order;

import com.cybetro.domain.entity.Team;
import com.cybetro.domain.entity.turn.Turn;

import h.Pair;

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
}
