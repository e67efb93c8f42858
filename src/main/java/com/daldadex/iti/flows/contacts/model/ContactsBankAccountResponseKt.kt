package com.daldadex.iti.flows.contacts.model

import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.flows.contacts.infrastructure.ContactType

/**
 * True only when type equals the enum constant's name exactly, e.g. "PIX". A null or differently
 * cased type gives false.
 */
fun ContactsBankAccountResponse.isPix() = type == ContactType.PIX.name

fun ContactsBankAccountResponse.toBankAccountVO() = BankAccountVO(
    type = this.type,
    name = this.name,
    bankNickname = this.nickname,
    bankName = this.bankName,
    bankBranch = this.accountType,
    bankNumber = this.bankNumber,
    bankBranchNumber = this.agency,
    bankAccountNumber = this.accountNumber,
    bankAccountDigit = this.accountDigit,
    accountType = this.interoperability,
    beneficiaryId = this.idBeneficiary
)
