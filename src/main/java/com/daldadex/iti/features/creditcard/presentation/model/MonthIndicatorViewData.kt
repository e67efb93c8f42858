package com.daldadex.iti.features.creditcard.presentation.model

import java.util.Date

/** The months of the invoices that the month indicator offers, and which one is selected. */
data class MonthIndicatorViewData(
    val dates: Set<Date?>,
    val currentIndexOfAvailable: Int
)
