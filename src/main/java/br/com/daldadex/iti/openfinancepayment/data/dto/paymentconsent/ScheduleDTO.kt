/*
 * Maps a payment schedule from JSON into ScheduleBO. Every field is an optional string with a null
 * default, so Gson leaves any absent key null, and dates is the only list.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.ScheduleBO

import com.google.gson.annotations.SerializedName

data class ScheduleDTO(
    @SerializedName("type")
    val type : String? = null,

    @SerializedName("startDate")
    val startDate : String? = null,

    @SerializedName("endDate")
    val endDate : String? = null,

    @SerializedName("day")
    val day : String? = null,

    @SerializedName("dayOfWeek")
    val dayOfWeek : String? = null,

    @SerializedName("dayOfMonth")
    val dayOfMonth : String? = null,

    @SerializedName("dayOfYear")
    val dayOfYear : String? = null,

    @SerializedName("quantity")
    val quantity : String? = null,

    @SerializedName("additionalInformation")
    val additionalInformation : String? = null,

    @SerializedName("date")
    val date : String? = null,

    @SerializedName("dates")
    val dates : List<String>? = null

) {
    /**
     * The arguments are positional, so their order must match ScheduleBO's constructor. Adjacent
     * String parameters such as startDate/endDate or dayOfWeek/dayOfMonth/dayOfYear would still
     * compile if swapped.
     */
    fun toScheduleBO(): ScheduleBO = ScheduleBO(type, startDate, endDate, day, dayOfWeek, dayOfMonth, dayOfYear, quantity, additionalInformation, date, dates)
}
