/*
 * Success state for consent management, holding the consent groups to show on screen.
 */
package com.daldadex.iti.features.openbankinguserconsent.core.entity

import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi

data class ManagementConsentSuccessUi(
    val groupData: List<ManagementConsentGroupUi>
): ManagementConsentStateUi()
