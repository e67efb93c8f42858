package br.com.daldadex.iti.financiallife.domain.model

import android.os.Parcelable
import br.com.daldadex.iti.financiallife.data.model.request.Entries
import kotlinx.parcelize.Parcelize

/** The account that a pix for a negative balance is sent to, as the request's entry. */
@Parcelize
data class EntriesBO(
    val accountId: String,
    val financialInstitutionId: String,
    val financialInstitutionName: String,
    val transferAmount: Double
) : Parcelable {

    fun toEntryRequest() = Entries(accountId, financialInstitutionId, financialInstitutionName, transferAmount)
}
