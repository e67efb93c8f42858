/*
 * Describes a modal button with three optional strings that Gson reads from JSON under the
 * SerializedName keys. The class is Serializable, so instances can also pass through Java
 * serialization.
 */
package br.com.daldadex.iti.migration.domain.vo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ModalButtonVO : Serializable {
    /**
     * These are vals with null defaults and the class has no constructor parameters, so Kotlin
     * code leaves them null, and other values come only from reflective deserialization.
     */
    @SerializedName("deeplink")
    val deeplink: String? = null
    @SerializedName("text")
    val text: String? = null
    @SerializedName("icon")
    val icon: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalButtonVO) return false

        if (text != other.text) return false
        if (icon != other.icon) return false
        if (deeplink != other.deeplink) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds text, icon and deeplink in that order, with null as 0, covering the same three
        // fields that equals checks.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ModalButtonVO(text=$text, icon=$icon, deeplink=$deeplink)"
    }
}
