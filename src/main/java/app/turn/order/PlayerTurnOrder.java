/*
 * Picks the speaking player and the ready player for each turn by walking one flat list of
 * players. nextTurn reads both players at the current index and offset. It then advances the
 * index, and after each full pass it also advances the offset. getCurrentIndex and getOffset
 * expose that state so it can be saved and resumed. The team-position map is only stored and
 * returned.
 */
package app.turn.order;

import app.billing.Analytics;

import com.cybetro.domain.entity.Team;
import com.cybetro.domain.entity.turn.Turn;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class PlayerTurnOrder implements TurnOrder {
    public final List<com.cybetro.domain.entity.Player> players;
    public int playerIndex;
    public int offset;
    public final Map<Team, Integer> playerInTeamPosition;

    public PlayerTurnOrder(List<com.cybetro.domain.entity.Player> players, int currentIndex, int currentOffset,
                           Map<Team, Integer> playerInTeamPosition) {
        Intrinsics.checkNotNullParameter(players, "players");
        Intrinsics.checkNotNullParameter(playerInTeamPosition, "playerInTeamPosition");
        this.players = players;
        this.playerIndex = currentIndex;
        this.offset = currentOffset;
        this.playerInTeamPosition = playerInTeamPosition;
    }

    @Override
    public Pair<Turn.Player, Turn.Player> nextTurn() {
        // Needs a non-empty list with playerIndex inside it; the index and the offset are read
        // before either is advanced.
        com.cybetro.domain.entity.Player currentPlayer = players.get(playerIndex);
        // The ready player sits offset places ahead, wrapping around the list: with 3 players and
        // offset 1, index 2 pairs with index 0.
        com.cybetro.domain.entity.Player readyPlayer = players.get((playerIndex + offset) % players.size());
        playerIndex++;
        if (playerIndex == players.size()) {
            playerIndex = 0;
            // After a full pass the offset grows by one and skips 0, so that the ready player
            // differs from the speaker. With 3 players the offsets go 1, 2, 1, 2, which gives each
            // pass a different pairing.
            offset = (offset + 1) % players.size();
            if (offset == 0) {
                offset = 1;
            }
        }

        Turn.Player turnActivePlayer = Analytics.ViewUtils.toTurnPlayer(currentPlayer);
        Turn.Player turnReadyPlayer = Analytics.ViewUtils.toTurnPlayer(readyPlayer);
        return new Pair<>(turnActivePlayer, turnReadyPlayer);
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
        return playerIndex;
    }
}
