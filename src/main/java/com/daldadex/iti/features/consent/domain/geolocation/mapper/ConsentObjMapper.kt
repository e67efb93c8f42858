/*
 * Converts business consents into the ConsentListDTO form: one ConsentDTO per ConsentBO, in the
 * same order, with hasConsent carried over as consented. An empty input gives an empty list.
 */
package com.daldadex.iti.features.consent.domain.geolocation.mapper

import com.daldadex.iti.features.consent.data.geolocation.model.ConsentDTO
import com.daldadex.iti.features.consent.data.geolocation.model.ConsentListDTO
import com.daldadex.iti.features.consent.domain.geolocation.model.ConsentBO

object ConsentObjMapper {
    fun toListDto(consents: List<ConsentBO>): ConsentListDTO = ConsentListDTO(
        consents = consents.map { consent ->
            ConsentDTO(
                consentName = consent.consentName,
                consentSubCategories = consent.consentSubCategories,
                consented = consent.hasConsent
            )
        }
    )
}
