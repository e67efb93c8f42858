/*
 * Enumerates text kinds, mapping the JSON strings text and bullet to TEXT and BULLET.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.remote.model

import com.google.gson.annotations.SerializedName

enum class TextInformationType {
    @SerializedName("text")
    TEXT,

    @SerializedName("bullet")
    BULLET,

    /**
     * Without an annotation, Gson matches this constant by its own name.
     */
    UNKNOWN,
}
