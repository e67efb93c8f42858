/*
 * Analytics states of the income report; FIRST_ACCESS names the first-access screen by its section
 * and its page.
 */
package br.com.daldadex.iti.incomereport.tracker

import br.com.daldadex.iti.sdk.analytics.core.AnalyticsModel
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

enum class IncomeReportTracker(val analytics: AnalyticsModel) {
    FIRST_ACCESS(State(listOf("InformeRendimentos", "PrimeiroAcesso")))
}
