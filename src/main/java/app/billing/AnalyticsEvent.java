/*
 * Lets callers write AnalyticsEvent.deletedHistory against this top-level name. Each field holds
 * the same enum instance as the nested constant, so == and equals comparisons between the two
 * match.
 */
package app.billing;

/**
 * The events under the top-level name some files import; each is the constant of
 * {@link Analytics.AnalyticsEvent} of the same name.
 */
public final class AnalyticsEvent {
    /**
     * Only these four events are mirrored; any other is reached through Analytics.AnalyticsEvent.
     */
    public static final Analytics.AnalyticsEvent appReviewRequested = Analytics.AnalyticsEvent.appReviewRequested;
    public static final Analytics.AnalyticsEvent changeAnswerState = Analytics.AnalyticsEvent.changeAnswerState;
    public static final Analytics.AnalyticsEvent deletedHistory = Analytics.AnalyticsEvent.deletedHistory;
    public static final Analytics.AnalyticsEvent pressInputNameManually = Analytics.AnalyticsEvent.pressInputNameManually;

    private AnalyticsEvent() {
    }
}
