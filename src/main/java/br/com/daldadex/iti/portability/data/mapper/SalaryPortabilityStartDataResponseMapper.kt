package br.com.daldadex.iti.portability.data.mapper

import br.com.daldadex.iti.portability.data.dto.response.start.SalaryPortabilityStartDTO
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityBankListItemV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityCompanyV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityDocumentV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityStartDataV0
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

/**
 * A null receiver gives empty lists and hasBonds = false. hasBonds is true only when bonds has at
 * least one entry, which matches a non-empty companyListV0.
 */
internal fun SalaryPortabilityStartDTO.Success?.toStartDataV0() =
    SalaryPortabilityStartDataV0(
        bankList = this?.bankList.orEmpty().mapToBankListItemV0List(),
        hasBonds = this?.bonds.isNullOrEmpty().not(),
        companyListV0 = this?.bonds.orEmpty().mapToCompanyV0List(),
        documentListV0 = mapToDocumentV0List(this?.documents.orEmpty())
    )

fun mapToDocumentV0List(list: List<SalaryPortabilityStartDTO.Document>): List<SalaryPortabilityDocumentV0> =
    list.map(::toDocumentV0)

/**
 * A missing minLength or maxLength becomes 0, so callers cannot tell an absent limit from a limit
 * of 0.
 */
fun toDocumentV0(it: SalaryPortabilityStartDTO.Document) =
    SalaryPortabilityDocumentV0(
        documentType = it.documentType ?: defaultString(),
        documentName = it.documentName ?: defaultString(),
        minLenght = it.minLength ?: 0,
        maxLenght = it.maxLength ?: 0
    )

/**
 * One item per bank, in the same order as the response.
 */
private fun List<SalaryPortabilityStartDTO.BankItem>.mapToBankListItemV0List(): List<SalaryPortabilityBankListItemV0> =
    this.map(SalaryPortabilityStartDTO.BankItem::toBankListItemV0)

private fun List<SalaryPortabilityStartDTO.Bond>.mapToCompanyV0List(): List<SalaryPortabilityCompanyV0> =
    this.map(SalaryPortabilityStartDTO.Bond::toCompanyV0)

/**
 * Each missing company or bank field falls back to defaultString() on its own.
 */
private fun SalaryPortabilityStartDTO.Bond.toCompanyV0() =
    SalaryPortabilityCompanyV0(
        cnpj = this.cnpj ?: defaultString(),
        corporate = this.corporate ?: defaultString(),
        corporateId = this.corporateId ?: defaultString(),
        bankCnpj = this.bankCnpj ?: defaultString(),
        bankId = this.bankId ?: defaultString(),
        bankName = this.bankName ?: defaultString()
    )

private fun SalaryPortabilityStartDTO.BankItem.toBankListItemV0() =
    SalaryPortabilityBankListItemV0(
        bankCnpj = this.bankCnpj ?: defaultString(),
        bankIspb = this.bankIspb ?: defaultString(),
        bankName = this.bankName ?: defaultString(),
        formattedBankName = this.formattedBankName ?: defaultString()
    )
