/*
 * Holds the create flow's request fields as a parcelable so the activity can save and restore
 * them. Its checks treat a null or empty cnpj or corporate as absent, and a null bankItem as
 * absent. employerId and documentV0 play no part in any check.
 */
package br.com.daldadex.iti.portability.presentation.feature.create.base

import android.os.Parcelable
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityClientDocumentV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalaryPortabilityCreateRequestData(
    var bankItem: SalaryPortabilityBankListItemV0? = null,
    var cnpj: String? = null,
    var corporate: String? = null,
    var employerId: String = emptyString(),
    var documentV0: SalaryPortabilityClientDocumentV0? = null
) : Parcelable {

    private fun hasCnpj(): Boolean {
        return cnpj.isNullOrEmpty().not()
    }

    private fun hasCorporate(): Boolean {
        return corporate.isNullOrEmpty().not()
    }

    private fun hasBankItem(): Boolean {
        return bankItem != null
    }

    /**
     * All three must be present. For example, a filled cnpj and corporate with a null bankItem
     * gives false.
     */
    fun isComplete(): Boolean {
        return hasCnpj() && hasCorporate() && hasBankItem()
    }

    fun isCnpjPresent(): Boolean {
        return hasCnpj()
    }

    fun hasCnpjAndCorporate(): Boolean {
        return hasCnpj() && hasCorporate()
    }
}
