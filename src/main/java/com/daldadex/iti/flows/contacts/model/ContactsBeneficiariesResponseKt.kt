/*
 * Index-based and summary helpers over a parsed beneficiary: pix checks on its accounts,
 * beneficiary id lookup, and a compact phone string.
 */
package com.daldadex.iti.flows.contacts.model

/**
 * Returns false for an empty account list or a null index. A non-null index on a non-empty list is
 * not range-checked and throws if it is out of bounds.
 */
fun ContactsBeneficiariesResponse.hasPixKeyAt(index: Int?): Boolean {
    return if (bankAccounts.isNotEmpty()) {
        index?.let { bankAccounts[it].pixKey?.value != null } == true
    } else {
        false
    }
}

/**
 * Returns null when index is null. Otherwise it indexes the list directly, so an out-of-range
 * index throws.
 */
fun ContactsBeneficiariesResponse.getIdBeneficiaryAt(index: Int?) = index?.let {
    bankAccounts[it].idBeneficiary
}

/**
 * True if at least one account's type equals the pix enum name; false for an empty list.
 */
fun ContactsBeneficiariesResponse.hasPixAccount() = bankAccounts.any { it.isPix() }

/**
 * Concatenates the non-empty phone parts with no separators. For example, "55", "11" and
 * "99999999" give "559999999911" in country, area, number order, that is "551199999999". If all
 * three parts are missing, the result is "".
 */
fun ContactsBeneficiariesResponse.describeContact(): String {
    var describe = ""
    if (phoneCountryCode.isNullOrEmpty().not()) describe += phoneCountryCode
    if (phoneAreaCode.isNullOrEmpty().not()) describe += phoneAreaCode
    if (phoneNumber.isNullOrEmpty().not()) describe += phoneNumber
    return describe
}
