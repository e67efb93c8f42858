/*
 * Declares how loan origination Intents are built: a plain one, and ones taking a code or flow
 * plus close behaviour.
 */
package com.daldadex.iti.features.loan.router

import android.content.Context
import android.content.Intent

interface LoanOriginationRoutes {
    fun buildLoanIntent(context: Context): Intent

    fun buildLoanIntentForCode(context: Context, code: Int, closeShouldBackToLastActivity : Boolean): Intent

    fun buildLoanIntentForFlow(context: Context, closeShouldBackToLastActivity : Boolean, loanFlow:String): Intent
}
