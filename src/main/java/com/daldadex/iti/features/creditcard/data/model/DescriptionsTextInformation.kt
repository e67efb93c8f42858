/*
 * Describes a piece of text by its value, a type string and an optional list of
 * StylesTextInformation, filled by Gson from "value", "type" and "style". equals compares all
 * three fields, and hashCode combines them starting from type.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

class DescriptionsTextInformation {

    @SerializedName("value")
    var value: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("style")
    var style: List<StylesTextInformation>? = null


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptionsTextInformation) return false
        if (type != other.type) return false
        if (value != other.value) return false
        // The style lists must hold equal elements in the same order, or both be null.
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        // type and value must be non-null here, or !! throws. style may be null, because its
        // nullable hashCode gives 0.
        var result = type!!.hashCode()
        result = 31 * result + value!!.hashCode()
        result = 31 * result + style.hashCode()
        return result
    }

    override fun toString(): String {
        return "DescriptionsTextInformation(type=${type}, value=${value}, style=${style})"
    }

}
