/*
 * An empty class: no fields, no methods, only the implicit constructor.
 */
package app.game.util;

public class Holder {
}
