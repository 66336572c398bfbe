// Stand-in for androidx.emoji.bundled.BundledEmojiCompatConfig (androidx.emoji-bundled 1.x, not served
// by any registry): the EmojiCompat configuration of the emoji font bundled with the app. The
// stand-in bundles no font. See README "Stand-ins (stubs/)".
package androidx.emoji.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji.text.EmojiCompat;

/** The configuration App.onCreate initialises EmojiCompat with. */
public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    public BundledEmojiCompatConfig(@NonNull Context context) {
        super();
        if (context == null) {
            throw new NullPointerException("context cannot be null");
        }
    }
}
