/*
 * Builds a turn order from the game settings and teams, then hands out turns from it. The
 * constructor picks the order once, by game mode and, for team games, by speaking mode.
 * getCurrentTurn pairs the two players that order returns with the current skip-word and
 * bonus-time settings. getOrderStrategy exposes the same order object.
 */
package app.game.domain;

import app.billing.ViewUtils;
import app.turn.order.PlayerTurnOrder;
import app.turn.order.TeamHatTurnOrder;
import app.turn.order.TeamPartnerTurnOrder;
import app.turn.order.TurnOrder;

import com.cybetro.domain.entity.GameSettings;
import com.cybetro.domain.entity.Player;
import com.cybetro.domain.entity.Team;
import com.cybetro.domain.entity.turn.Turn;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TurnManager implements TurnProvider {
    /**
     * Passed on to whichever turn order the constructor builds.
     */
    public final Map<Team, Integer> playerInTeamPosition;

    public final TurnOrder turnOrder;

    public final GameSettings settings;

    /**
     * Both indexes are passed by value into the turn order at construction, so later assignments
     * to these fields are not seen by that order.
     */
    public int roundIndex;

    public int turnIndex;

    public TurnManager(GameSettings gameState, List<Team> list, int startTurnIndex, int startRoundIndex, Map<Team, Integer> playerInTeamPosition) {
        Intrinsics.checkNotNullParameter(gameState, "settings");
        Intrinsics.checkNotNullParameter(list, "teams");
        Intrinsics.checkNotNullParameter(playerInTeamPosition, "playerInTeamPosition");
        this.settings = gameState;
        this.turnIndex = startTurnIndex;
        this.roundIndex = startRoundIndex;
        this.playerInTeamPosition = playerInTeamPosition;
        // Game-mode ordinal 0 builds a team order chosen by speaking mode (0 partner, 1 hat).
        // Ordinal 1 builds a player order. Any other ordinal throws NoWhenBranchMatchedException.
        int i = gameState.getGameMode().ordinal();
        TurnOrder turnOrder;
        if (i == 0) {
            int speakingMode = gameState.getSpeakingMode().ordinal();
            if (speakingMode == 0) {
                turnOrder = new TeamPartnerTurnOrder(list, this.turnIndex, this.roundIndex, playerInTeamPosition);
            } else if (speakingMode == 1) {
                turnOrder = new TeamHatTurnOrder(list, this.turnIndex, this.roundIndex, playerInTeamPosition);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (i == 1) {
            // Every team contributes its first player
            ArrayList<Player> copyOnWriteArrayList = new ArrayList<>(ViewUtils.collectionSizeOrDefault(list, 10));
            Iterator<Team> it = list.iterator();
            while (it.hasNext()) {
                // A team with no players makes get(0) fail, so every team needs at least one
                // player in this mode.
                copyOnWriteArrayList.add((Player) it.next().getPlayers().get(0));
            }
            turnOrder = new PlayerTurnOrder(copyOnWriteArrayList, this.roundIndex, this.turnIndex, this.playerInTeamPosition);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.turnOrder = turnOrder;
    }

    @Override
    public Turn getCurrentTurn() {
        // Every call asks turnOrder.nextTurn() again and builds a fresh Turn with an empty word
        // list; both settings flags are read at call time.
        Pair<?, ?> nextTurn = this.turnOrder.nextTurn();
        Turn.Player component1 = (Turn.Player) nextTurn.getFirst();
        Turn.Player component2 = (Turn.Player) nextTurn.getSecond();
        boolean skipWordEnabled = this.settings.getSkipWordEnabled();
        boolean bonusTimeEnabled = this.settings.getBonusTimeEnabled();
        // The Turn arguments put bonus time before skip word; swapping the two locals would swap
        // the flags.
        return new Turn(component1, component2, bonusTimeEnabled, skipWordEnabled, new ArrayList<Turn.Word>());
    }

    @Override
    public TurnOrder getOrderStrategy() {
        return this.turnOrder;
    }
}
