package br.com.daldadex.iti.sdk.customviews.insertmoney

/** How many limits the insert money view's disclaimer shows: one or two. */
sealed class InsertMoneyDisclaimer(val type: Int) {
    object DisclaimerOneLimit : InsertMoneyDisclaimer(1)
    object DisclaimerTwoLimits : InsertMoneyDisclaimer(2)
}
