/*
 * Parses the enrichment reply from Gson and converts it to EnrichmentBO. The Kotlin names differ
 * from both the JSON keys and the EnrichmentBO parameters, so each flag is re-paired by name in
 * toBO.
 */
package br.com.daldadex.iti.feature.domain.responses

import br.com.daldadex.iti.feature.domain.model.EnrichmentBO
import com.google.gson.annotations.SerializedName

data class EnrichmentResponse(
    @SerializedName("is_occupation_enriched")
    var occupationWasEnriched: Boolean,
    @SerializedName("is_income_enriched")
    var incomeWasEnriched: Boolean,
    @SerializedName("is_mothers_name_enriched")
    var motherNameWasEnriched: Boolean,
    @SerializedName("is_early_registration")
    var isEarlyRegistrationEnabled: Boolean,
) {
    /**
     * Named arguments make the order irrelevant; for example, is_mothers_name_enriched arrives as
     * motherNameWasEnriched and leaves as mothersNameEnriched.
     */
    fun toBO() = EnrichmentBO(
            mothersNameEnriched = motherNameWasEnriched,
            incomeEnriched = incomeWasEnriched,
            occupationEnriched = occupationWasEnriched,
            earlyRegistration = isEarlyRegistrationEnabled
        )
}
