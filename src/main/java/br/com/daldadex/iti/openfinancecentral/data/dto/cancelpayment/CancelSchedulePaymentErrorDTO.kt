/*
 * Holds an error code and a message parsed by Gson; either stays null when its key is absent.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.cancelpayment

import com.google.gson.annotations.SerializedName

data class CancelSchedulePaymentErrorDTO(

    @SerializedName("errorCode")
    val errorCode: String? = null,

    @SerializedName("message")
    val message: String? = null,

    )
