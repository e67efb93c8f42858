/*
 * Lists five states a screen can be in, one at a time, carrying no data.
 */
package br.com.daldadex.iti.openfinancecentral.domain.state

sealed class ScreenState {
    object LoadingScreen : ScreenState()
    object ErrorScreen : ScreenState()
    object EmptyScreen : ScreenState()
    object SuccessScreen : ScreenState()
    object NetworkErrorScreen : ScreenState()
}
