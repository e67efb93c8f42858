/*
 * Builds FaqData for the restitution FAQ and the income-report FAQ. Each pairs a string id with an
 * integer subject index, and both are read from resources through the held Context on every call,
 * so nothing is cached.
 */
package br.com.daldadex.iti.incomereport.ui.faq

import android.content.Context
import br.com.daldadex.iti.incomereport.R
import br.com.daldadex.iti.incomereport.data.models.FaqData

class FaqRoutes(private val context: Context) {

    fun getRestitutionFaq(): FaqData {
        return FaqData(
            context.getString(R.string.faq_restitution_id),
            context.resources.getInteger(R.integer.faq_restitution_subject_index)
        )
    }

    fun getIncomeReportFaq(): FaqData {
        return FaqData(
            context.getString(R.string.faq_income_report_id),
            context.resources.getInteger(R.integer.faq_income_report_subject_index)
        )
    }

}
