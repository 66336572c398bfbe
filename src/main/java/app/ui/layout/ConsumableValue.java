package app.ui.layout;

/*
==========================================================================================
=================================== ConsumableValue ======================================
==========================================================================================
*/
/**
 * An open class wrapper for a value which can be consumed once.
 *
 * value: [T] - the value to be consumed
 * consumed: Boolean - flag indicating whether the value has been consumed
 */
public class ConsumableValue<T> {
	public boolean consumed;
	public final T value;

	public ConsumableValue(T value) {
		this.value = value;
	}

	/* If this value has been consumed, returns null, otherwise, returns value and sets consumed = true */
	public final T take() {
		// After the first take every call returns null, so a null result cannot tell a consumed
		// value from a null value.
		if (consumed) {
			return null;
		} else {
			consumed = true;
			return value;
		}
	}
}
