/*
 * Declares the local side of management consent data as suspend calls: load by consent id and
 * context id, clear all, and save one batch.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.remote.response.BrandImage
import br.com.daldadex.iti.feature.data.remote.response.ConsentStatusNode
import br.com.daldadex.iti.feature.data.remote.response.StatusFilter
import br.com.daldadex.iti.feature.domain.model.ManagementConsentData

interface ManagementDataSource {
    suspend fun loadManagementConsentData(consentId: String, contextId: String): ManagementConsentData?
    suspend fun clearManagementData()
    /**
     * Takes filters as a non-null list, while the status tree, brand images and status may each be
     * null.
     */
    suspend fun saveManagementData(
        consentId: String,
        filters: List<StatusFilter>,
        consentStatusTree: List<ConsentStatusNode>?,
        brandImage: List<BrandImage>?,
        status: Boolean?,
    )
}
