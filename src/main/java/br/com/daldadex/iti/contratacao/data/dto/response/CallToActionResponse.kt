/*
 * Holds name, segue and tag strings for a call to action. Gson fills these mutable nullable
 * properties after building the object with the no-argument constructor, so any key absent from
 * the JSON stays null. Equality and hashing cover all three fields.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

class CallToActionResponse {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("segue")
    var segue: String? = null

    @SerializedName("tag")
    var tag: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallToActionResponse) return false

        if (name != other.name) return false
        if (segue != other.segue) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so an instance with all three fields null hashes to 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (segue?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CallToActionResponse(" +
                "name=$name, " +
                "segue=$segue, " +
                "tag=$tag" +
                ")"
    }
}
