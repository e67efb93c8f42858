/*
 * Pairs an action string with a bank slip; data-class equality also compares the private action.
 */
package br.com.daldadex.iti.feature.ui.overdue.vo

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO

data class EffectuateOverdueVO(
    private val action: String,
    val bankslip: BankSlipVO
)
