/*
 * The app's entry point to the feature: initialize starts the feature's Koin context, and it must
 * run before the activity from createIntent injects anything.
 */
package br.com.daldadex.iti.incomereport.init

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.incomereport.di.IncomeReportKoinContext
import br.com.daldadex.iti.incomereport.ui.incomereport.IncomeReportActivity

object IncomeReport {
    fun initialize(params: IncomeReportParams) {
        IncomeReportKoinContext.start(params)
    }

    fun createIntent(context: Context): Intent = Intent(context, IncomeReportActivity::class.java)
}
