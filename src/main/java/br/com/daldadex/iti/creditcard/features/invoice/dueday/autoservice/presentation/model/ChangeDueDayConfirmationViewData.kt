/*
 * Parcelable screen data for a confirmed due-day change, built by the view mapper with dueDay
 * already turned into text.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeDueDayConfirmationViewData(
    val dueDay: String,
    val nextDueDate: String,
    val nextStatementsData: List<StatementsViewData>,
) : Parcelable
