/*
 * Java entry point to a one-element list: it hands the element to Analytics.ViewUtils.listOf and
 * returns that list.
 */
package app.hat.common.analytics;

import java.util.List;

import app.billing.Analytics;

public final class ListUtils {
    private ListUtils() {
    }

    /** A read-only list of the one element. */
    public static <T> List<T> listOf(T element) {
        return Analytics.ViewUtils.listOf(element);
    }
}
