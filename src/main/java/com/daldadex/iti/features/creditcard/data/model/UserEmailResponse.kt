/*
 * Wraps a single email string filled by Gson. Equality, hash and text form all depend only on that
 * field.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

class UserEmailResponse {
    @SerializedName("email")
    lateinit var email: String

    /**
     * Comparing an instance whose lateinit email was never set throws instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is UserEmailResponse) return false
        if(email != other.email) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserEmailResponse(email=$email)"
    }


}
