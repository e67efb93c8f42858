/*
 * Pairs each withdrawal error category with its code string; the codes are distinct, so one code
 * picks one category.
 */
package com.daldadex.iti.features.digitalwithdrawal.domain.usecases

enum class WithdrawalErrorTypeCode(val errorCode: String) {
    GENERIC("DWCP000"),
    DAILY_LIMIT_EXCEEDED("LIMIT_REACHED"),
    MINIMUM_AMOUNT_LIMIT_EXCEEDED("DWCP011"),
    BUSINESS_ERROR("422"),
    BALANCE_TAXES_MISMATCH("BALANCE_TAXES_MISMATCH"),
    FRAUD_ERROR("FRAUD_CONFIRMATION");
    companion object
}
