// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics). The real one is
// served, but it hands every event to Google Play services' measurement service, which Robolectric
// does not have; this one keeps the logged events in memory, where a test can read them.
// See README "Stand-ins (stubs/)".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Logs app events; one instance per process. */
public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final int MAX_NAME_LENGTH = 40;
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};

    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Records the event with a copy of its parameters. As the real one does, a name it does not
     * accept (empty, over 40 characters, not letters, digits and '_' starting with a letter, or a
     * reserved prefix) is dropped with an error in the log, not thrown.
     */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        String problem = checkName(name);
        if (problem != null) {
            Log.e(TAG, "Event dropped: " + problem + ": " + name);
            return;
        }
        synchronized (events) {
            events.add(Pair.create(name, params == null ? null : new Bundle(params)));
        }
    }

    @Nullable
    private static String checkName(String name) {
        if (name == null || name.isEmpty()) {
            return "name is empty";
        }
        if (name.length() > MAX_NAME_LENGTH) {
            return "name is longer than " + MAX_NAME_LENGTH + " characters";
        }
        if (!Character.isLetter(name.charAt(0))) {
            return "name does not start with a letter";
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '_') || c > 127) {
                return "name has a character other than letters, digits and '_'";
            }
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return "name starts with the reserved prefix " + prefix;
            }
        }
        return null;
    }

    /** For tests only (not in the real library): the events logged so far, oldest first. */
    @NonNull
    public List<Pair<String, Bundle>> getLoggedEventsForTest() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** For tests only (not in the real library): forgets the events logged so far. */
    public void clearLoggedEventsForTest() {
        synchronized (events) {
            events.clear();
        }
    }
}
