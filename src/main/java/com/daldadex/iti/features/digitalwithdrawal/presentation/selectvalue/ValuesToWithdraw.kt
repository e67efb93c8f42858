/*
 * Fixed withdrawal amounts as integers, plus a default minimum of 20.0 and a zero value as Double
 * constants.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.selectvalue

enum class ValuesToWithdraw(val value: Int) {
    VALUE_20(20),
    VALUE_50(50),
    VALUE_100(100),
    VALUE_200(200);

    companion object {
        const val MIN_VALUE_DEFAULT = 20.0
        const val NO_VALUE = 0.0
    }
}
