/*
 * Parcelable payment summary with type, date, amount, an optional warning message, and nested
 * details and schedule.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentVO(
    val type: String?,
    val date: String?,
    val amount: String?,
    val warningMessage: String?,
    val details: DetailsVO?,
    val schedule: ScheduleVO?
) : Parcelable
