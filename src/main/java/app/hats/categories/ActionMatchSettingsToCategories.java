/*
 * Navigation action from the match settings screen to the categories screen, carrying a non-null
 * array of ids. getArguments packs the array under the "ids" key, the same key
 * CategoriesFragmentArgs.fromBundle reads back.
 */
package app.hats.categories;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.cybetro.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ActionMatchSettingsToCategories implements NavDirections {
    public final String[] ids;

    @Override
    public int getActionId() {
        return R.id.action_matchSettingsFragment_to_categoriesFragment;
    }

    public ActionMatchSettingsToCategories(String[] ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.ids = ids;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Renaming this key would make CategoriesFragmentArgs.fromBundle throw, because it
        // requires "ids" to be present.
        bundle.putStringArray("ids", this.ids);
        return bundle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Intrinsics.areEqual on two arrays falls back to Object.equals, which compares array
            // identity, so two actions built from separate arrays with equal contents are not
            // equal, while hashCode hashes the contents.
            return (other instanceof ActionMatchSettingsToCategories)
                    && Intrinsics.areEqual(this.ids, ((ActionMatchSettingsToCategories) other).ids);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String[] strArr = this.ids;
        if (strArr != null) {
            return Arrays.hashCode(strArr);
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ActionMatchSettingsFragmentToCategoriesFragment(ids=");
        sb.append(Arrays.toString(this.ids));
        sb.append(")");
        return sb.toString();
    }
}
