/*
 * Contract for reacting when a child row's UserInfoData is selected.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.contract

import br.com.daldadex.iti.feature.domain.model.UserInfoData

interface SelectedAccordionChild {
    fun onSelectedChild(userInfoData: UserInfoData)
}
