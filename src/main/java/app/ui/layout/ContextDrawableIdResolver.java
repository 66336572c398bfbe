/*
 * Looks up a drawable resource ID by name in the context's own package, returning 0 when none
 * matches.
 */
package app.ui.layout;

import android.content.Context;

public final class ContextDrawableIdResolver implements DrawableIdResolver {
	public final Context context;

	public ContextDrawableIdResolver(Context context) {
		this.context = context;
	}

	@Override
	public int resolveId(String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
