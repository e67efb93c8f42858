/*
 * Extension helpers that classify an account as pix and convert it into the domain BankAccountVO
 * used outside the contacts model.
 */
package com.daldadex.iti.flows.contacts.model

import com.daldadex.iti.domain.models.data.BankAccountVO
import com.daldadex.iti.flows.contacts.infrastructure.ContactType

/**
 * Compares the raw type string with the enum constant name, so the match is exact and
 * case-sensitive, e.g. "PIX".
 */
fun ContactsBankAccountResponse.isPix() = type == ContactType.PIX.name

/**
 * Copies each field one to one; pixKey is not carried into the value object.
 */
fun ContactsBankAccountResponse.toBankAccountVO() = BankAccountVO(
    type = this.type,
    name = this.name,
    nickname = this.nickname,
    bankName = this.bankName,
    accountType = this.accountType,
    bankNumber = this.bankNumber,
    agency = this.agency,
    accountNumber = this.accountNumber,
    accountDigit = this.accountDigit,
    interoperability = this.interoperability,
    idBeneficiary = this.idBeneficiary
)
