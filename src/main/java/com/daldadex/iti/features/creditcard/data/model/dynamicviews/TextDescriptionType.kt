/*
 * Lists four text styles parsed from JSON; each SerializedName matches its constant's name, and
 * Gson reads unmatched values as null.
 */
package com.daldadex.iti.features.creditcard.data.model.dynamicviews

import com.google.gson.annotations.SerializedName

enum class TextDescriptionType {
    @SerializedName(value = "NORMAL")
    NORMAL,

    @SerializedName(value = "BOLD")
    BOLD,

    @SerializedName(value = "BLACK_BOLD")
    BLACK_BOLD,

    @SerializedName(value = "PINK_BOLD")
    PINK_BOLD
}
