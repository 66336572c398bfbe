// Stand-in for androidx.emoji.text.EmojiCompat (androidx.emoji 1.x, not served by any registry).
// It keeps the configuration it is initialised with and processes no text: the app only initialises
// it. See README "Stand-ins (stubs/)".
package androidx.emoji.text;

import androidx.annotation.NonNull;

/** Holds the process-wide EmojiCompat made by init(). */
public class EmojiCompat {
    private static final Object INSTANCE_LOCK = new Object();
    private static volatile EmojiCompat instance;

    private final Config config;

    private EmojiCompat(@NonNull Config config) {
        this.config = config;
    }

    /**
     * Makes the instance from the configuration; the first call wins, later calls return the
     * existing instance.
     */
    @NonNull
    public static EmojiCompat init(@NonNull Config config) {
        if (config == null) {
            throw new NullPointerException("config cannot be null");
        }
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    // Unlike the library, creating the instance here starts no loading of emoji
                    // font metadata.
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }

    /** The instance init() made; throws IllegalStateException before init(). */
    @NonNull
    public static EmojiCompat get() {
        EmojiCompat result = instance;
        if (result == null) {
            throw new IllegalStateException("EmojiCompat is not initialized. Please call EmojiCompat.init() first");
        }
        return result;
    }

    /** What an EmojiCompat is made from; BundledEmojiCompatConfig is the one the app uses. */
    public abstract static class Config {
        protected Config() {
        }
    }
}
