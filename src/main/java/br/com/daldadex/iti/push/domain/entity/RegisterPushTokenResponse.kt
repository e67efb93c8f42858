/*
 * Gson-mapped reply holding a single "message" string that defaults to empty, so a reply without
 * that key yields "". Equality, hash and text form all depend on that string only.
 */
package br.com.daldadex.iti.push.domain.entity

import com.google.gson.annotations.SerializedName

class RegisterPushTokenResponse(
    @SerializedName("message")
    private val message: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterPushTokenResponse) return false
        // Two instances are equal only when their message strings match exactly.
        return this.message == other.message
    }

    override fun hashCode(): Int {
        return this.message.hashCode()
    }

    override fun toString(): String {
        return "RegisterPushTokenResponse(message=$message)"
    }
}
