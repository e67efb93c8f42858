/*
 * Maps a success-screen key to analytics State and Action objects built through
 * SalaryPortabilityAnalytics.createState and createAction. The three public resolvers accept the
 * same three keys: contestation, send and cancel. resolveState gives the screen state,
 * resolveAction gives the back or tracking action, and resolveActionForPage gives the close
 * action. The object holds no state, so the resolvers can be called in any order.
 */
package br.com.daldadex.iti.portability.analytics

import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

object SalaryPortabilitySuccessAnalytics : SalaryPortabilityKoinComponent {
    
    /**
     * Matching is exact and case-sensitive, so any other string, such as "SuccessPortabilitySend",
     * returns null, and callers must handle that.
     */
    fun resolveState(targetClass: String): State? {
        return when (targetClass) {
            "successPortabilityContestation" -> contestationState()
            "successPortabilitySend" -> sendState()
            "successPortabilityCancel" -> cancelState()
            else -> null
        }
    }
    
    /**
     * On the send screen this resolves to the tracking action "AcompanharSucesso", not to a back
     * action as on the other two screens.
     */
    fun resolveAction(targetClass: String): Action? {
        return when (targetClass) {
            "successPortabilityContestation" -> contestationBackAction()
            "successPortabilitySend" -> trackSendAction()
            "successPortabilityCancel" -> cancelBackAction()
            else -> null
        }
    }
    
    /**
     * This resolver takes the same keys as resolveState but resolves each one to its close action,
     * and unknown page names return null.
     */
    fun resolveActionForPage(pageClass: String): Action? {
        return when (pageClass) {
            "successPortabilityCancel" -> closeCancelAction()
            "successPortabilitySend" -> closeSendAction()
            "successPortabilityContestation" -> closeContestationAction()
            else -> null
        }
    }
    
    private fun contestationState(): State = SalaryPortabilityAnalytics.createState("PortabilidadeContestSucesso")
    private fun sendState(): State = SalaryPortabilityAnalytics.createState("PortabilidadeSucesso")
    private fun cancelState(): State = SalaryPortabilityAnalytics.createState("PortabilidadeCancelSucesso")
    
    /**
     * Each action is built against the same page name as its screen's state, so the event is
     * logged for that screen. For example, "VoltarContestSucesso" pairs with
     * "PortabilidadeContestSucesso".
     */
    private fun contestationBackAction(): Action = 
        SalaryPortabilityAnalytics.createAction("VoltarContestSucesso", SalaryPortabilityAnalytics.createState("PortabilidadeContestSucesso"))
    
    private fun trackSendAction(): Action = 
        SalaryPortabilityAnalytics.createAction("AcompanharSucesso", SalaryPortabilityAnalytics.createState("PortabilidadeSucesso"))
    
    private fun closeSendAction(): Action = 
        SalaryPortabilityAnalytics.createAction("FecharSucesso", SalaryPortabilityAnalytics.createState("PortabilidadeSucesso"))
    
    private fun cancelBackAction(): Action = 
        SalaryPortabilityAnalytics.createAction("VoltarCancelSucesso", SalaryPortabilityAnalytics.createState("PortabilidadeCancelSucesso"))
    
    private fun closeCancelAction(): Action = 
        SalaryPortabilityAnalytics.createAction("FecharCancelSucesso", SalaryPortabilityAnalytics.createState("PortabilidadeCancelSucesso"))
    
    private fun closeContestationAction(): Action = 
        SalaryPortabilityAnalytics.createAction("FecharContestSucesso", SalaryPortabilityAnalytics.createState("PortabilidadeContestSucesso"))
}
