/*
 * Possible outcomes of classifying a withdrawal amount, each with a fixed string code.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue

enum class SelectValueTypeCode(val errorCode: String) {
    CAN_WITHDRAW(errorCode = "can_withdraw"),
    NO_LIMIT(errorCode = "no_limit_to_withdraw"),
    NO_BALANCE(errorCode = "no_balance_to_withdraw")
}
