/*
 * Gson request body pairing a feedback id and code with free text.
 */
package br.com.daldadex.iti.financiallife.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The property extraMessage goes out under the JSON key extra, and all three fields are non-null.
 */
data class FeedBackSendOpenField (

        @SerializedName("id")
        val id: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("extra")
        val extraMessage: String
)
