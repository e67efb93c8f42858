/*
 * Carries the outcome of an overdue-eligibility load: a private status, plus an optional bank
 * slip, simulation and renegotiation hours. Callers branch on the four boolean views of status
 * instead of reading it. Because status holds a single enum value, at most one of those flags is
 * true for an instance.
 */
package br.com.daldadex.iti.feature.ui.overdue.vo

import br.com.daldadex.iti.feature.customviews.bankslip.BankSlipVO
import br.com.daldadex.iti.feature.data.model.enum_.OverdueEligibilityState

class OverduePaymentLoadingVO(
    private val status: OverdueEligibilityState,
    val bankSlip: BankSlipVO?,
    val simulation: OverduePaymentSimulationVO?,
    val startRenegotiationHour: String?,
    val stopRenegotiationHour: String?
) {
    val isOutOfService: Boolean
        get() = status == OverdueEligibilityState.OUT_OF_SERVICE

    val isCantRenegotiate: Boolean
        get() = status == OverdueEligibilityState.CANT_RENEGOTIATE

    val hasBankSlip: Boolean
        get() = status == OverdueEligibilityState.HAS_BANKSLIP

    val isSimulation: Boolean
        get() = status == OverdueEligibilityState.SIMULATION

    /**
     * Value equality over all five constructor fields, as a data class would give; two nullable
     * fields match when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverduePaymentLoadingVO) return false

        if (status != other.status) return false
        if (bankSlip != other.bankSlip) return false
        if (simulation != other.simulation) return false
        if (startRenegotiationHour != other.startRenegotiationHour) return false
        if (stopRenegotiationHour != other.stopRenegotiationHour) return false
        return true
    }

    /**
     * Uses the 31 multiplier so equal instances hash alike; each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (bankSlip?.hashCode() ?: 0)
        result = 31 * result + (simulation?.hashCode() ?: 0)
        result = 31 * result + (startRenegotiationHour?.hashCode() ?: 0)
        result = 31 * result + (stopRenegotiationHour?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the private status, so logs show the raw eligibility state.
     */
    override fun toString(): String {
        return "OverduePaymentLoadingVO(status=$status, bankSlip=$bankSlip, simulation=$simulation, startRenegotiationHour=$startRenegotiationHour, stopRenegotiationHour=$stopRenegotiationHour)"
    }
}
