/*
 * Home state before data loads, carrying the main institutions shown in a selectable carousel.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

import br.com.daldadex.iti.feature.presentation.components.selectablecarousel.SelectableInstitutionsItem

class StateDefault<T>(
    val mainInstitutions: List<SelectableInstitutionsItem>
) : StateHome<T>()
