package br.com.daldadex.iti.geolocationconsent.domain.usecase

import br.com.daldadex.iti.geolocationconsent.data.ConsentBO
import br.com.daldadex.iti.geolocationconsent.data.ConsentDTO
import br.com.daldadex.iti.geolocationconsent.data.ConsentListDTO

/**
 * The consent as the server takes it: a list of one, dated by the server.
 */
internal fun ConsentBO.toListDto(): ConsentListDTO =
    ConsentListDTO(listOf(ConsentDTO(consentName, consentSubCategories, null, hasConsent)))
