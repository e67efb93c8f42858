/*
 * Parcelable pair of date strings for one upcoming statement, copied unchanged from the remote
 * statement data.
 */
package br.com.daldadex.iti.creditcard.features.invoice.dueday.autoservice.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatementsViewData(
    val dueDate: String,
    val bestTransactionDate: String,
) : Parcelable
