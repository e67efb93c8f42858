package br.com.daldadex.iti.feature.navigation.routes

import android.content.Context
import android.content.Intent

/** How the app opens the loan origination feature (see LoanOriginationFeature.getLoanOriginationRoute). */
interface LoanOriginationRoute {
    fun buildLoanIntent(context: Context): Intent

    fun buildLoanIntentForCode(context: Context, code: Int, closeShouldBackToLastActivity: Boolean): Intent

    fun buildLoanIntentForFlow(context: Context, closeShouldBackToLastActivity: Boolean, loanFlow: String): Intent
}
