package app.ui.layout;

/**
 * 0 never names a valid resource, so callers must treat it as "not found".
 */
public interface DrawableIdResolver {
	/**
	 * @return a valid resId of the drawable with the given name, or 0 if it was not found.
	 */
	int resolveId(String name);
}
