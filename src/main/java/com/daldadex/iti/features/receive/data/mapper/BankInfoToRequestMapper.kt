/*
 * Copies bank, branch, account number and check digit from a domain bank info object into the
 * data-layer bank account model, field for field.
 */
package com.daldadex.iti.features.receive.data.mapper

import com.daldadex.iti.features.receive.data.model.BankAccountData
import com.daldadex.iti.features.receive.domain.model.BankInfoBO

fun BankInfoBO.toBankAccountData(): BankAccountData {
    return BankAccountData(
        bank = this.bank,
        branch = this.branch,
        accountNumber = this.accountNumber,
        checkDigit = this.checkDigit
    )
}
