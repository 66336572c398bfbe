/*
 * Runs ShowMainScreen through JUnit from a plain main method, prints each failure's stack trace to
 * standard error, and ends the process with status 0 on success or 1 otherwise.
 */
package com.cybetro;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app for a person: runs {@link ShowMainScreen} under Robolectric, the app's host here. */
public final class AppLauncher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(ShowMainScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
