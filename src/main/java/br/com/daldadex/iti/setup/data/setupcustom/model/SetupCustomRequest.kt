package br.com.daldadex.iti.setup.data.setupcustom.model

import com.google.gson.annotations.SerializedName

/**
 * Request body holding one operation name, which Gson serializes under the JSON key "operation".
 */
data class SetupCustomRequest (

    @SerializedName("operation")
    val operation: String

)
