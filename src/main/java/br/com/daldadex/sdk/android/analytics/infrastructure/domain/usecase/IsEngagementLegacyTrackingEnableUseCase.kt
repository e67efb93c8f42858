/*
 * Reports whether legacy engagement tracking is on. The callback runs again on each invoke; its
 * result is never cached.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase

internal class IsEngagementLegacyTrackingEnableUseCase(
    private val isEngagementLegacyTrackingEnableCallback: () -> Boolean
) {
    operator fun invoke(): Boolean {
        return isEngagementLegacyTrackingEnableCallback()
    }
}
