/*
 * Two fixed disclaimer variants, each holding the number of limits it covers.
 */
package br.com.daldadex.iti.managecards.ui.customviews.insertmoney

sealed class InsertMoneyDisclaimer(val limits: Int) {
    object DisclaimerOneLimit : InsertMoneyDisclaimer(1)
    object DisclaimerTwoLimits : InsertMoneyDisclaimer(2)
}
