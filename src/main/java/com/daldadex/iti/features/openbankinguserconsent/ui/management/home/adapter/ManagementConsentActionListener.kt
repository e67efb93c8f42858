/*
 * Declares the callbacks the consent management list raises for taps on a group row or its
 * buttons; consent callbacks get the group's first consent plus its brand logo or, for draft
 * deletion, the group id.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter

import br.com.daldadex.iti.feature.domain.model.IBrandLogo

import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentItemUi

internal interface ManagementConsentActionListener {
    fun onGroupDetailClick(group: ManagementConsentGroupUi)
    fun onActiveConsentClick(managementConsent: ManagementConsentItemUi, logo: IBrandLogo)
    fun onRetryRedirectClick(managementConsent: ManagementConsentItemUi, logo: IBrandLogo)
    /**
     * Empty default bodies let implementers leave draft deletion and expired-consent taps
     * unhandled.
     */
    fun onDeleteDraftClick(managementConsent: ManagementConsentItemUi, itemId: String) {}
    fun onExpiredConsentClick(managementConsent: ManagementConsentItemUi, logo: IBrandLogo) {}
}
