/*
 * Pairs an AnticipationStatus with an optional bank slip, an optional simulation and optional
 * start and stop renegotiation hours as strings, each of which may be null.
 */
package br.com.daldadex.iti.feature.ui.anticipation

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.enum_.AnticipationStatus

data class AnticipationOfInstallmentsVO(val status: AnticipationStatus,
                                        val bankSlip: BankSlipVO?,
                                        val simulation: SimulationVO?,
                                        val startRenegotiationHour: String?,
                                        val stopRenegotiationHour: String?)
