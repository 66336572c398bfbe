/*
 * Declares a source of the current Turn and the TurnOrder behind it.
 */
package app.game.domain;

import app.turn.order.TurnOrder;

import com.cybetro.domain.entity.turn.Turn;

public interface TurnProvider {
    Turn getCurrentTurn();

    TurnOrder getOrderStrategy();
}
