/*
 * Reports whether the allow list is on by calling the callback on every invoke.
 */
package br.com.daldadex.sdk.android.analytics.infrastructure.domain.usecase

internal class IsAllowListEnableUseCase(
    private val isAllowListEnableCallback: () -> Boolean
) {
    operator fun invoke(): Boolean {
        return isAllowListEnableCallback()
    }
}
