/*
 * Arguments of the categories screen: a non-null array of ids read from the navigation bundle.
 * fromBundle is the only path from a bundle and rejects both a missing key and a null value, so a
 * built instance always holds an array.
 */
package app.hats.categories;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class CategoriesFragmentArgs implements NavArgs {
    public final String[] ids;

    public static final CategoriesFragmentArgs fromBundle(Bundle bundle) {
        String[] strArr;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The loader is set before any read so that values unparcelled from the bundle resolve
        // against the app's classes.
        bundle.setClassLoader(CategoriesFragmentArgs.class.getClassLoader());
        // For example, a bundle without "ids" throws here, while one whose "ids" maps to null
        // passes this check and throws in the last branch instead.
        if (!bundle.containsKey("ids")) {
            throw new IllegalArgumentException("Required argument \"ids\" is missing and does not have an android:defaultValue");
        } else if ((strArr = bundle.getStringArray("ids")) != null) {
            return new CategoriesFragmentArgs(strArr);
        } else {
            throw new IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value.");
        }
    }

    public CategoriesFragmentArgs(String[] ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        this.ids = ids;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // As in the navigation action, arrays are compared by identity here, so equal contents
            // in different arrays give false.
            return (other instanceof CategoriesFragmentArgs) && Intrinsics.areEqual(this.ids, ((CategoriesFragmentArgs) other).ids);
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
        sb.append("CategoriesFragmentArgs(ids=");
        sb.append(Arrays.toString(this.ids));
        sb.append(")");
        return sb.toString();
    }
}
