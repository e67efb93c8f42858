package br.com.daldadex.iti.feature.data.dto.management.consentstatusnode

import br.com.daldadex.iti.feature.data.dto.management.brandconsent.BrandConsentGroupDTO

/** One status of an origin's consent tree, with the brand groups under it. */
data class ConsentStatusNodeDTO(
    val idConsentStatusNode: String,
    val origin: String,
    val name: String,
    val brands: List<BrandConsentGroupDTO>
)
