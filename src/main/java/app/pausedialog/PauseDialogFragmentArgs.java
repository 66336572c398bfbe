/*
 * Reads the pause dialog's two arguments back out of a navigation bundle and holds them as
 * immutable fields. fromBundle is the entry point: it demands both keys that the round and
 * round-result navigation actions write, and builds an instance from them. equals, hashCode and
 * toString work on both fields.
 */
package app.pausedialog;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PauseDialogFragmentArgs implements NavArgs {

    public final boolean isFromGameResult;

    public final int timer;

    @NotNull
    public static final PauseDialogFragmentArgs fromBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the bundle unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(PauseDialogFragmentArgs.class.getClassLoader());
        // Checking containsKey matters because getBoolean returns false for a missing key without
        // complaint. This way a missing argument fails with an exception instead.
        if (!bundle.containsKey("isFromGameResult")) {
            throw new IllegalArgumentException("Required argument \"isFromGameResult\" is missing and does not have an android:defaultValue");
        } else {
            boolean isFromGameResult = bundle.getBoolean("isFromGameResult");
            // Likewise, getInt returns 0 when the key is absent, so a timer of 0 from a missing
            // key is ruled out here.
            if (!bundle.containsKey("timer")) {
                throw new IllegalArgumentException("Required argument \"timer\" is missing and does not have an android:defaultValue");
            } else {
                int timer = bundle.getInt("timer");
                return new PauseDialogFragmentArgs(isFromGameResult, timer);
            }
        }
    }

    public PauseDialogFragmentArgs(boolean isFromGameResult, int timer) {
        this.isFromGameResult = isFromGameResult;
        this.timer = timer;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof PauseDialogFragmentArgs) {
                PauseDialogFragmentArgs args = (PauseDialogFragmentArgs) other;
                if (this.isFromGameResult == args.isFromGameResult && this.timer == args.timer) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        byte flag = this.isFromGameResult ? (byte) 1 : (byte) 0;
        return flag * 31 + this.timer;
    }

    @NotNull
    public String toString() {
        return "PauseDialogFragmentArgs(isFromGameResult=" + this.isFromGameResult + ", timer=" + this.timer + ")";
    }
}
