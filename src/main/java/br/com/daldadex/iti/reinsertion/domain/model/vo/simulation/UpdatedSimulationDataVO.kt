package br.com.daldadex.iti.reinsertion.domain.model.vo.simulation

import android.os.Parcelable
import br.com.daldadex.iti.reinsertion.domain.model.response.Proposal
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * What the customer changed in the simulation (promise value, its due date, the proposal and the
 * other installments' due date), sent back with the next proposals request.
 */
@Parcelize
data class UpdatedSimulationDataVO(
    val promiseValue: BigDecimal?,
    val paymentDatePromise: String?,
    val proposal: Proposal?,
    val paymentDateOtherInstallments: String?
) : Parcelable
