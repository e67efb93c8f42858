/*
 * Gson-mapped value holding one feature string, with equality, hash and text form based only on
 * that string.
 */
package br.com.daldadex.iti.push.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike the replies, feature has no default, so Kotlin callers must pass it; it maps to the
 * "feature" JSON key.
 */
class RequestToggle(
    @SerializedName("feature")
    private val feature: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestToggle) return false
        return this.feature == other.feature
    }

    override fun hashCode(): Int {
        return this.feature.hashCode()
    }

    override fun toString(): String {
        return "RequestToggle(feature=$feature)"
    }
}
