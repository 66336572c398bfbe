/*
 * Shows a screen whose whole content is a layout resource chosen by the caller. newInstance stores
 * the layout id in the fragment's arguments under "LAYOUT", and onCreateView reads it back and
 * inflates that layout. The fragment must therefore be created through newInstance, or given an
 * equivalent bundle, before it is shown. The arguments bundle is restored when the fragment is
 * re-created, so the id survives that, which a plain field would not.
 */
package app.rules;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SummaryRulesFragment extends Fragment {

    @NotNull
    public static final SummaryRulesFragment newInstance(@LayoutRes int layout) {
        SummaryRulesFragment fragment = new SummaryRulesFragment();
        // Only one pair is built, holding an Integer, so the loop below always takes the putInt
        // branch; the other branches handle other value types.
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<String, Object>("LAYOUT", Integer.valueOf(layout));
        // Capacity 1 matches the single entry.
        Bundle bundle = new Bundle(1);
        // Puts each key/value pair into the bundle according to the value's type
        for (int i = 0; i < pairs.length; i++) {
            Pair pair = pairs[i];
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored as a null string so the key still exists in the bundle.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, (Character) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else {
                // Object arrays are matched by component type in order: Parcelable, then String,
                // then CharSequence. An array of some other Serializable type skips these and
                // falls through to putSerializable below, and any other component type throws
                // IllegalArgumentException naming the type and key.
                if (value instanceof Object[]) {
                    Class<?> componentType = value.getClass().getComponentType();
                    if (Parcelable.class.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                        continue;
                    }
                    if (String.class.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, (String[]) value);
                        continue;
                    }
                    if (CharSequence.class.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, (CharSequence[]) value);
                        continue;
                    }
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        String canonicalName = componentType.getCanonicalName();
                        throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \""
                                + key + "\"");
                    }
                } else if (!(value instanceof Serializable)) {
                    if (value instanceof Binder) {
                        bundle.putBinder(key, (IBinder) value);
                        continue;
                    }
                    if (value instanceof Size) {
                        bundle.putSize(key, (Size) value);
                        continue;
                    }
                    if (!(value instanceof SizeF)) {
                        String canonicalName = value.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + key
                                + "\"");
                    }
                    bundle.putSizeF(key, (SizeF) value);
                    continue;
                }
                // Reached by any Serializable value not matched above, and by Object arrays whose
                // component type is Serializable.
                bundle.putSerializable(key, (Serializable) value);
            }
        }
        // onCreateView reads the layout id back from this bundle.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = getArguments();
        // Missing arguments give id 0, and a bundle without "LAYOUT" also yields 0 from getInt.
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(arguments != null ? arguments.getInt("LAYOUT") : 0, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
