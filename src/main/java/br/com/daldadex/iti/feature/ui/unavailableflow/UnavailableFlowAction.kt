/*
 * Defines the only action the unavailable-flow screen reacts to, closing it.
 */
package br.com.daldadex.iti.feature.ui.unavailableflow

sealed class UnavailableFlowAction {
    object Close : UnavailableFlowAction()
}
