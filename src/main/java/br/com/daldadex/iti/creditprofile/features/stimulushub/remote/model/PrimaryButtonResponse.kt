/*
 * Holds a primary button's title and tracker from JSON, and both default to the empty string when
 * the object is built in Kotlin without arguments. Equality, hashing and toString cover both
 * fields.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

class PrimaryButtonResponse(
    @SerializedName("title")
    val title: String = emptyString(),
    @SerializedName("tracker")
    val tracker: String = emptyString()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryButtonResponse) return false

        if (title != other.title) return false
        if (tracker != other.tracker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Multiplying by 31 before adding keeps field order in the hash, so swapping the title and
        // tracker values gives a different result.
        result = 31 * result + tracker.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrimaryButtonResponse(title=$title, tracker=$tracker)"
    }


}
