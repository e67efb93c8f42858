package br.com.daldadex.iti.receivepix.extensions

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.receivepix.analytics.ReceivePixBaseValueAnalyticsTag

/** The value field's start value and the screen whose analytics its edits report. */
data class MoneyInputLayoutValueScreenProperty(
    val defaultValue: Double,
    val fragmentActivity: FragmentActivity,
    val analytics: ReceivePixBaseValueAnalyticsTag
)
