package br.com.daldadex.iti.feature.navigation.routes

import android.content.Context
import android.content.Intent

/** Opens the FGTS anticipation screen of the loan origination feature. */
interface LoanOriginationFGTSRoute {
    fun buildFGTSIntent(context: Context): Intent
}
