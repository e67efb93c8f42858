/*
 * Keeps a company selection and cached bank, company and document lists in a Kotlin object, so
 * every caller in the process shares one copy. Setters overwrite the stored value, and the list
 * getters return an empty list while nothing is stored. The two clear methods reset separate
 * groups of fields.
 */
package br.com.daldadex.iti.portability.data

import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityCompanyV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityDocumentV0

object SalaryPortabilityRequestHelper {

    private var companyId: String? = null
    private var selectedCompanyName: String? = null
    private var bankList: List<SalaryPortabilityBankListItemV0>? = null
    private var boundCompanies: List<SalaryPortabilityCompanyV0>? = null
    private var documents: List<SalaryPortabilityDocumentV0>? = null

    fun setCompanyId(companyId: String) {
        this.companyId = companyId
    }

    fun getCompanyId(): String? = companyId

    fun setBankList(listBank: List<SalaryPortabilityBankListItemV0>) {
        bankList = listBank
    }

    fun setBoundCompanies(boundList: List<SalaryPortabilityCompanyV0>) {
        this.boundCompanies = boundList
    }

    fun getBankList(): List<SalaryPortabilityBankListItemV0> = bankList ?: listOf()

    fun getBoundCompanies(): List<SalaryPortabilityCompanyV0> = boundCompanies ?: listOf()

    // Documentos
    fun setDocumentList(documentList: List<SalaryPortabilityDocumentV0>) {
        documents = documentList
    }

    // Método para limpar a seleção da empresa
    fun clearCompanySelection() {
        // Only the selection fields are reset. The cached lists stay, so getBankList and the other
        // list getters still return their last values.
        companyId = null
        selectedCompanyName = null
    }

    // Método para limpar listas em cache
    fun clearCachedLists() {
        bankList = null
        boundCompanies = null
        documents = null
    }

    fun getDocumentList(): List<SalaryPortabilityDocumentV0> = documents ?: listOf()

    /**
     * Returns a new list with a DEFAULT placeholder first and the cached documents after it,
     * leaving the cache unchanged. Two cached documents give three items, and none gives only the
     * placeholder.
     */
    fun getDocumentsWithDefault(): List<SalaryPortabilityDocumentV0> = listOf(SalaryPortabilityDocumentV0(
        type = "DEFAULT",
        name = "documento",
        minLength = 1,
        maxLength = 1
    )).plus(getDocumentList())

}
