/*
 * State for the consent management screen that carries the list of filter items.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

import com.daldadex.iti.features.openbankinguserconsent.ui.components.filter.model.FilterItem

data class ManagementConsentFiltersUi(
    val filters: List<FilterItem>
): ManagementConsentStateUi()
