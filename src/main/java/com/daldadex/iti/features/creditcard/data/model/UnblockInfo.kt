/*
 * Holds two description strings that Gson fills by field name, with value equality, hashing and
 * text written by hand over both fields.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

class UnblockInfo {
    @SerializedName("statementsNumberDescription")
    lateinit var statementsNumberDescription: String
    @SerializedName("afterDateDescription")
    lateinit var afterDateDescription: String

    /**
     * Both objects' lateinit fields are read here. Reading one before it is set throws
     * UninitializedPropertyAccessException, and the same holds in hashCode and toString.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is UnblockInfo) return false
        if(statementsNumberDescription != other.statementsNumberDescription) return false
        if(afterDateDescription != other.afterDateDescription) return false
        return true
    }

    override fun hashCode(): Int {
        var result = statementsNumberDescription.hashCode()
        result = 31 * result + afterDateDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnblockInfo(statementsNumberDescription=$statementsNumberDescription, afterDateDescription=$afterDateDescription)"
    }


}
