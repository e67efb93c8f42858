/*
 * Holds nullable response fields; only idData lacks a default, so it must be passed, even as null.
 */
package itau.com.avimessenger.feature.message.model

import com.google.gson.annotations.SerializedName

data class ResponseData(

    var idData: Long?,

    var textData: String? = null,

    var imgData: String? = null,

    var subTextData: String? = null,

    var cardIdData: String? = null,

    var isActive: Boolean? = null,

    var hash_id: String? = null,

    @field: SerializedName("start_transacao")
    var startTransaction: String? = null,
)
