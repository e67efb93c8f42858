/*
 * Data for creating a prepaid card; password, name and balance may be null.
 */
package com.daldadex.iti.features.prepaid.model.domain

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

data class CreateCardDTO(
    val type: PrepaidCardType,
    val password: String?,
    val printedName: String?,
    val hasBalance: Boolean,
    val balance: Double?
)
