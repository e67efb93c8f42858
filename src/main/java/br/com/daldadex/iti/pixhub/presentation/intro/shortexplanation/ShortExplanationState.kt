/*
 * Idle until the allow-list check ends, then its result as enabled.
 */
package br.com.daldadex.iti.pixhub.presentation.intro.shortexplanation

sealed class ShortExplanationState {
    object Idle : ShortExplanationState()
    class WithAllowListState(val enabled: Boolean) : ShortExplanationState()
}
