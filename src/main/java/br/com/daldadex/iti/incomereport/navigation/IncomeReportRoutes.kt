package br.com.daldadex.iti.incomereport.navigation

import android.content.Context
import br.com.daldadex.iti.incomereport.data.models.FaqData

/** Handed in by the app: opens a FAQ item in the app's help. */
interface IncomeReportRoutes {
    fun openFaq(activity: Context, data: FaqData)
}
