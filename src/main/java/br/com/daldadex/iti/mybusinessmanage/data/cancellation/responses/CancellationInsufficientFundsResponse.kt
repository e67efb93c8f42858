/*
 * Holds the insufficient-funds warning as Gson reads it. Equality, hashing and printing are
 * written out over all four fields.
 */
package br.com.daldadex.iti.mybusinessmanage.data.cancellation.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin also makes a no-argument constructor, and Gson fills the
 * fields by their serialized names.
 */
class CancellationInsufficientFundsResponse(
    @SerializedName("type") val type: String = emptyString(),
    @SerializedName("icon") val icon: String = emptyString(),
    @SerializedName("title") val title: String = emptyString(),
    @SerializedName("content") val content: String = emptyString()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancellationInsufficientFundsResponse) return false

        if (type != other.type) return false
        if (icon != other.icon) return false
        if (title != other.title) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Null-safe calls cover fields that Gson left null. The hash is ((type·31 + icon)·31 +
        // title)·31 + content, where a null field counts as 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CancellationInsufficientFundsResponse(type=$type, icon=$icon, title=$title, content=$content)"
    }
}
