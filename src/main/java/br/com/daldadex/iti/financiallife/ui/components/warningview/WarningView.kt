/*
 * Hosts a warning card chosen from the first WarningVO in a list by its discriminator. Account
 * warnings get a WarningImportAccount, and generic warnings get a WarningNegativeBalance. Only the
 * negative-balance card is kept as actions, so updateBalanceVisibility reaches it and does nothing
 * until one has been shown.
 */
package br.com.daldadex.iti.financiallife.ui.components.warningview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import br.com.daldadex.iti.financiallife.domain.enum_.WarningEnum
import br.com.daldadex.iti.financiallife.domain.interfaces.AccountVisualizationListeners
import br.com.daldadex.iti.financiallife.domain.interfaces.WarningViewActions
import br.com.daldadex.iti.financiallife.domain.model.vo.WarningVO
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

class WarningView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var actions: WarningViewActions? = null

    /**
     * A null list does nothing, but an empty list makes get(0) throw. Codes other than the two
     * handled ones add no view. Each call adds a new child without removing earlier ones.
     */
    fun showWarnings(list: List<WarningVO>?, listeners: AccountVisualizationListeners? = null, tracker: ItauAnalytics, isBalanceVisible: Boolean = false) {
        list?.get(0)?.let { warningVO ->
            when (WarningEnum.fromCode(warningVO.discriminator)) {
                WarningEnum.WARNING_ACCOUNT -> showAccountWarning(warningVO, listeners, tracker)
                WarningEnum.WARNING_GENERIC -> showNegativeBalanceWarning(warningVO, listeners, tracker, isBalanceVisible)
                else -> {}
            }
        }
    }

    private fun showAccountWarning(warningVO: WarningVO, listeners: AccountVisualizationListeners?, tracker: ItauAnalytics) {
        val importAccountWarning = WarningImportAccount(this.context).apply {
            bind(warningVO, listeners, tracker)
        }
        this.addView(importAccountWarning)
    }

    private fun showNegativeBalanceWarning(warningVO: WarningVO, listeners: AccountVisualizationListeners?, tracker: ItauAnalytics, isBalanceVisible: Boolean) {
        val negativeBalance = WarningNegativeBalance(this.context).also {
            // Stored before binding so that later balance toggles reach this card.
            actions = it
            it.initWarningNegativeBalance(warningVO, listeners, tracker, isBalanceVisible)
        }
        this.addView(negativeBalance)
    }

    fun updateBalanceVisibility(isVisible: Boolean) {
        actions?.onWarningToggled(isVisible)
    }

}
