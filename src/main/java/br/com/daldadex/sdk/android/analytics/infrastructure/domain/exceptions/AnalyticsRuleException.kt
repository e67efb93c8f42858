/*
 * Signals that an event lacks a mandatory allow-list parameter; it carries no message.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.exceptions

internal class AnalyticsRuleException : Exception() {
    /**
     * Returns the inherited cause, which is null because the no-argument constructor sets none.
     */
    override val cause: Throwable?
        get() = super.cause
}
