/*
 * Holds a Gson-parsed reply with four snake_case flags telling which personal data fields were
 * enriched, and copies them one-to-one into EnrichmentAccountableBO.
 */
package br.com.daldadex.iti.feature.domain.responses

import br.com.daldadex.iti.feature.domain.model.EnrichmentAccountableBO
import com.google.gson.annotations.SerializedName

data class EnrichmentAccountableResponse(
    @SerializedName("is_name_enriched")
    var isNameEnriched: Boolean,
    @SerializedName("is_income_enriched")
    var isIncomeEnriched: Boolean,
    @SerializedName("is_occupation_enriched")
    var isOccupationEnriched: Boolean,
    @SerializedName("is_birth_date_enriched")
    var isBirthDateEnriched: Boolean,
) {
    /**
     * Maps each flag to the parameter of the same name; no flag is combined or defaulted.
     */
    fun toBO() = EnrichmentAccountableBO(
        isNameEnriched = isNameEnriched,
        isIncomeEnriched = isIncomeEnriched,
        isOccupationEnriched = isOccupationEnriched,
        isBirthDateEnriched = isBirthDateEnriched
    )
}
