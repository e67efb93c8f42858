/*
 * Parcelable holder for the due-day change impossibility screen, with its reason and day counts as
 * preformatted strings. It also carries an optional statement info and an optional due day as
 * Double.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.impossibility.presentation.model

import android.os.Parcelable
import com.daldadex.iti.core.extensions.emptyString
import com.daldadex.iti.features.creditcard.presentation.model.StatementInfo as StatementInfoViewData
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so a no-argument instance is valid.
 */
@Parcelize
data class TempDueDayViewData(
    val reason: String = emptyString(),
    val intervalOfDaysForChange: String = emptyString(),
    val remainingDaysForTheNextChange: String = emptyString(),
    val statementInfoViewData: StatementInfoViewData? = null,
    val dueDay: Double? = null
) : Parcelable
