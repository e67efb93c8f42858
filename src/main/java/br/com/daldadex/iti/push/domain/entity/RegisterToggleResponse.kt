/*
 * Gson-mapped reply with one string that defaults to empty, compared, hashed and printed by that
 * value alone.
 */
package br.com.daldadex.iti.push.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is "message" while the property is status, so Gson fills status from "message", and
 * toString prints it as status=.
 */
class RegisterToggleResponse(
    @SerializedName("message")
    private val status: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterToggleResponse) return false
        return this.status == other.status
    }

    override fun hashCode(): Int {
        return this.status.hashCode()
    }

    override fun toString(): String {
        return "RegisterToggleResponse(status=$status)"
    }
}
