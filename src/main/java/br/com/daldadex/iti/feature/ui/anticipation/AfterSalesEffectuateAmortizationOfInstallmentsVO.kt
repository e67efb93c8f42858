/*
 * Pairs an EffectuateAmortizationAction with an optional bank slip and optional start and stop
 * renegotiation hours kept as strings; each nullable field may be absent whatever the action.
 */
package br.com.daldadex.iti.feature.ui.anticipation

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.enum_.EffectuateAmortizationAction

data class AfterSalesEffectuateAmortizationOfInstallmentsVO(val action: EffectuateAmortizationAction,
                                                            val bankSlip: BankSlipVO?,
                                                            val startRenegotiationHour: String?,
                                                            val stopRenegotiationHour: String?)
