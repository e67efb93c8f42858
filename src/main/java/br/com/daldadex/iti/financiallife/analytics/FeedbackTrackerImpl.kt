/*
 * Implements the feedback dialog's tracker callbacks by sending events to ItauAnalytics. The
 * dialog being shown is tracked as the survey State, and every other callback is tracked as an
 * Action with its own name built on that State.
 */
package br.com.daldadex.iti.financiallife.analytics

import br.com.daldadex.iti.financiallife.di.FinancialLifeKoinContext
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import com.elrerix.feedbackdialog.domain.model.FeedbackTracker

/** Tracks the feedback survey dialog: its state when shown, an action for each step. */
object FeedbackTrackerImpl : FeedbackTracker {

    /**
     * Resolved from the feature's Koin container on each use, so FinancialLifeKoinContext.start
     * must have run before any callback fires.
     */
    private val analytics: ItauAnalytics
        get() = FinancialLifeKoinContext.getKoinApplication().koin.get()

    private val state
        get() = FinancialLifeBaseAdobeTracker.creatorStateB.createState("SeusSaldosPesquisa")

    private fun trackAction(name: String) =
        analytics.track(FinancialLifeBaseAdobeTracker.creatorStateB.createAction(name, state))

    override fun onDialogShown() = analytics.track(state)

    override fun onDialogDismissed() = trackAction("Fechar")

    override fun onOptionSelected() = trackAction("SelecionarOpcao")

    override fun onFeedbackSent() = trackAction("Enviar")

    override fun onFeedbackCancelled() = trackAction("Cancelar")
}
