/*
 * Implements ManagementDataSource over separate local stores for status filters, consent status
 * nodes, brand images and the consent flag. Loading goes through LocalManagementConsentData,
 * saving writes all four stores, and clearing empties the same four.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.managementdatasource

import br.com.daldadex.iti.feature.data.remote.response.BrandImage
import br.com.daldadex.iti.feature.data.remote.response.ConsentStatusNode
import br.com.daldadex.iti.feature.data.remote.response.StatusFilter
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandImage
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusNode
import br.com.daldadex.iti.feature.domain.repository.management.LocalManagementConsentData
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusConsent
import br.com.daldadex.iti.feature.domain.repository.management.LocalStatusFilter
import br.com.daldadex.iti.feature.domain.repository.management.ManagementDataSource
import br.com.daldadex.iti.feature.domain.repository.session.SessionManagement

class LocalManagementDataSourceImpl(
    private val sessionManagement: SessionManagement,
    private val localManagementConsentData: LocalManagementConsentData,
    private val localConsentStatusNode: LocalConsentStatusNode,
    private val localStatusFilter: LocalStatusFilter,
    private val localStatusConsent: LocalStatusConsent,
    private val localBrandImage: LocalBrandImage,
) : ManagementDataSource {
    override suspend fun loadManagementConsentData(
        origin: String,
        filter: String
    ): ManagementConsentData? {
        // Returns null when no grouped data exists locally for this origin and filter.
        return localManagementConsentData.getManagementConsentDataByOriginAndFilter(origin, filter)
    }

    override suspend fun saveManagementData(
        origin: String,
        statusFilters: List<StatusFilter>,
        consentStatusNodes: List<ConsentStatusNode>?,
        brandImages: List<BrandImage>?,
        hasConsent: Boolean?
    ) {
        // The four stores are written one after another. If a call throws, the stores before it
        // keep the new data and the ones after it are left unwritten. Nullable lists and
        // hasConsent are passed through unchanged, so each store decides how to handle null.
        localStatusFilter.insertStatusFilters(statusFilters)
        // Only the consent status nodes are stored with the origin. Filters, brand images and the
        // consent flag are saved without it.
        localConsentStatusNode.insertConsentStatusNodes(origin, consentStatusNodes)
        localBrandImage.insertBrandImages(brandImages)
        localStatusConsent.saveStatusConsent(hasConsent)
    }

    override suspend fun clearManagementData() {
        // Deletes the same four stores that saveManagementData writes, in the same order.
        localStatusFilter.deleteStatusFilters()
        localConsentStatusNode.deleteConsentStatusNodes()
        localBrandImage.deleteBrandImages()
        localStatusConsent.deleteStatusConsent()
    }

}
