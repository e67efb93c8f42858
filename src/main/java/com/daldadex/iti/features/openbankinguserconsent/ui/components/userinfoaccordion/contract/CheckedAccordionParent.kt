/*
 * Contract for reacting when an accordion's parent row gets checked.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.contract

import br.com.daldadex.iti.feature.domain.model.DomainData

interface CheckedAccordionParent {
    fun onCheckedParent(domainData: DomainData)
}
