/*
 * Turns the start response into SalaryPortabilityStartDataV0 by mapping the bank list, the bonds
 * and the documents element by element. toStartDataV0 is the entry point and delegates to the
 * private list mappers and per-item converters below. Missing strings become defaultString() and
 * missing lengths become 0, so a partial response yields a complete value rather than an error.
 */
package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.data.dto.response.start.SalaryPortabilityStartDTO
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityCompanyV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityDocumentV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityStartDataV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

/**
 * A null receiver gives empty lists and hasBond = false. hasBonds is true only when bonds has at
 * least one entry, which matches a non-empty companyListV0.
 */
internal fun SalaryPortabilityStartDTO.Success?.toStartDataV0() =
    SalaryPortabilityStartDataV0(
        bankData = this?.bankList.orEmpty().mapToBankListItemV0List(),
        hasBond = this?.bonds.isNullOrEmpty().not(),
        boundList = this?.bonds.orEmpty().mapToCompanyV0List(),
        documents = mapToDocumentV0List(this?.documents.orEmpty())
    )

/**
 * Keeps the order and size of the input, and an empty list gives an empty list.
 */
fun mapToDocumentV0List(list: List<SalaryPortabilityStartDTO.Document>): List<SalaryPortabilityDocumentV0> =
    list.map(::toDocumentV0)

/**
 * A missing limit becomes 0, so a document sent with neither minLength nor maxLength ends up with
 * both bounds at 0.
 */
fun toDocumentV0(it: SalaryPortabilityStartDTO.Document) =
    SalaryPortabilityDocumentV0(
        type = it.documentType ?: defaultString(),
        name = it.documentName ?: defaultString(),
        minLength = it.minLength ?: 0,
        maxLength = it.maxLength ?: 0
    )

private fun List<SalaryPortabilityStartDTO.BankItem>.mapToBankListItemV0List(): List<SalaryPortabilityBankListItemV0> =
    this.map(SalaryPortabilityStartDTO.BankItem::toBankListItemV0)

private fun List<SalaryPortabilityStartDTO.Bond>.mapToCompanyV0List(): List<SalaryPortabilityCompanyV0> =
    this.map(SalaryPortabilityStartDTO.Bond::toCompanyV0)

/**
 * agency is never read from the bond and is always defaultString(). The company name comes from
 * corporate and the employer id from corporateId.
 */
private fun SalaryPortabilityStartDTO.Bond.toCompanyV0() =
    SalaryPortabilityCompanyV0(
        cnpj = this.cnpj ?: defaultString(),
        companyName = this.corporate ?: defaultString(),
        bankName = this.formatedBankName ?: defaultString(),
        bankCode = this.bankId ?: defaultString(),
        agency = defaultString(),
        employerId = this.corporateId ?: defaultString()
    )

/**
 * bankBranch is always defaultString(), and the abbreviation is taken from formattedBankName.
 */
private fun SalaryPortabilityStartDTO.BankItem.toBankListItemV0() =
    SalaryPortabilityBankListItemV0(
        bankName = this.bankName ?: defaultString(),
        bankCode = this.bankId ?: defaultString(),
        bankBranch = defaultString(),
        bankAbbreviate = this.formattedBankName ?: defaultString()
    )
