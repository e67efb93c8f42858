/*
 * Disclaimer kinds, each carrying the integer code that getDisclaimerText matches against.
 */
package com.elrerix.itimoneyinputlayout

sealed class ItiMoneyInputLayoutDisclaimer(val limits: Int) {

    object DisclaimerCustom : ItiMoneyInputLayoutDisclaimer(3)

    object DisclaimerOneLimit : ItiMoneyInputLayoutDisclaimer(1)

    object DisclaimerTwoLimits : ItiMoneyInputLayoutDisclaimer(2)
}
