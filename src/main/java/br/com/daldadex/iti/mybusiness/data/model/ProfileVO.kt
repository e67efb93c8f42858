/*
 * Immutable profile data in which every property has a default, so ProfileVO() builds a profile
 * with all nullable fields null and hasNotification false.
 */
package br.com.daldadex.iti.mybusiness.data.model

import br.com.daldadex.iti.mybusiness.presentation.settings.FraudsErrorType

data class ProfileVO constructor(
    val name: String? = null,
    val settings: String? = null,
    val callToAction: CallToActionVO? = null,
    val accreditationStatus: FraudsErrorType? = null,
    val hasNotification: Boolean = false
)
