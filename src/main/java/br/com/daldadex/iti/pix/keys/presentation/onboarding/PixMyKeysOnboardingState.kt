/*
 * The onboarding's key check: idle, loading, failed, or done with whether keys exist.
 */
package br.com.daldadex.iti.pix.keys.presentation.onboarding

sealed class PixMyKeysOnboardingState {
    object Idle : PixMyKeysOnboardingState()
    object Loading : PixMyKeysOnboardingState()
    object Error : PixMyKeysOnboardingState()
    class UserHasKeys(val hasKeys: Boolean) : PixMyKeysOnboardingState()
}
