/*
 * Describes one banner button: its label, a ButtonType read from the "type" key, an action string
 * and a tag, all declared non-null.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.features.creditcard.data.model.ButtonType

data class ButtonResponse(

    @SerializedName(value = "text")
    val text: String,

    @SerializedName(value = "type")
    val type: ButtonType,

    @SerializedName(value = "action")
    val action: String,

    @SerializedName(value = "tag")
    val tag: String
)
