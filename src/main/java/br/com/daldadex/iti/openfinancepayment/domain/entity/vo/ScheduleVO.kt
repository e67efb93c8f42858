/*
 * Parcelable schedule that keeps its raw fields private and exposes them through getters under
 * other names. Callers see a start, an end, a repeat count and the repeated dates rather than the
 * raw field names.
 */
package br.com.daldadex.iti.openfinancepayment.domain.entity.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A payment's schedule as the details screen and its bottom sheet show it.
 */
@Parcelize
data class ScheduleVO(
    private val type: String? = null,
    private val startDate: String? = null,
    private val endDate: String? = null,
    private val day: String? = null,
    private val dayOfWeek: String? = null,
    private val dayOfMonth: String? = null,
    private val dayOfYear: String? = null,
    private val quantity: String? = null,
    private val additionalInformation: String? = null,
    val date: String? = null,
    val dates: List<String>? = null
) : Parcelable {
    fun getType(): String? = type

    fun getDaysOfRepetition(): List<String>? = dates

    /**
     * Returns the first non-null of dayOfWeek, dayOfMonth, dayOfYear, then day. For example, with
     * dayOfMonth "15" and day "3" it gives "15".
     */
    fun getDayWeek(): String? = dayOfWeek ?: dayOfMonth ?: dayOfYear ?: day

    fun getRepeat(): String? = quantity

    fun getFirst(): String? = startDate

    fun getLast(): String? = endDate
}
