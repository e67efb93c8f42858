/*
 * Holds the number of days to collect and an optional list of cancel technologies read from JSON;
 * when their keys are absent, the days stay 0 and the list stays null.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

class CancelOptionsResponse {

    @SerializedName("days_to_collect")
    var daysToCollect = 0

    @SerializedName("technologies")
    var technologies: List<CancelTechnology>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelOptionsResponse) return false

        if (daysToCollect != other.daysToCollect) return false
        if (technologies != other.technologies) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the day count and adds the list hash, or 0 for a null list: 3 days with no
        // list gives 31 * 3 = 93.
        var result = daysToCollect
        result = 31 * result + (technologies?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CancelOptionsResponse(" +
                "daysToCollect=$daysToCollect, " +
                "technologies=$technologies" +
                ")"
    }
}
