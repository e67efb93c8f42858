package br.com.daldadex.iti.reinsertionaftersales.domain.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One agreement (or promise) of the customer, as the agreement management answer lists it.
 */
@Parcelize
data class AgreementResponse(
    @SerializedName("agreement_id") val agreementId: String?,
    @SerializedName("agreement_type") val agreementType: String?,
    @SerializedName("agreement_status") val agreementStatus: String?,
    @SerializedName("debt_owner") val debtOwner: String,
    @SerializedName("due_date") val dueDate: String,
    @SerializedName("is_multiple") val isMultiple: Boolean = false,
    @SerializedName("bank_slip") val bankSlip: BankSlip?,
    @SerializedName("bottom_sheet") val bottomSheet: MessageAndTagging?
) : Parcelable
