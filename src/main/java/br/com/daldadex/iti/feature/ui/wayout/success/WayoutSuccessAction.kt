/*
 * One-shot navigation commands the view model sends to the success screen.
 */
package br.com.daldadex.iti.feature.ui.wayout.success

sealed class WayoutSuccessAction {
    object Exit : WayoutSuccessAction()
}
