/*
 * Persists consent status nodes for one filter type and keeps their brand consent groups in step.
 * Each response node is mapped to a DTO carrying the filter type, saved as a node entity, and its
 * brands are passed to the brand consent group repository. Deletion clears both stores, nodes
 * first.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.consentstatusnode

import br.com.daldadex.iti.feature.data.dto.management.consentstatusnode.toConsentStatusNodeEntity
import br.com.daldadex.iti.feature.data.local.database.dao.management.consentstatusnode.ConsentStatusNodeDao
import br.com.daldadex.iti.feature.data.remote.response.ConsentStatusNode
import br.com.daldadex.iti.feature.domain.mapper.toConsentStatusNodeDTOs
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandConsentGroup
import br.com.daldadex.iti.feature.domain.repository.management.LocalConsentStatusNode

class LocalConsentStatusNodeImpl(
    private val localBrandConsentGroup: LocalBrandConsentGroup,
    private val consentStatusNodeDao: ConsentStatusNodeDao
) : LocalConsentStatusNode {
    override suspend fun insertConsentStatusNodes(filterType: String, list: List<ConsentStatusNode>?) {
        // A null list inserts nothing. Each node is written before its brand groups, with one DAO
        // call per node rather than a batch.
        list?.toConsentStatusNodeDTOs(filterType)?.forEach { consentStatusNodeDTO ->
            consentStatusNodeDao.insertConsentStatusNode(consentStatusNodeDTO.toConsentStatusNodeEntity())
            localBrandConsentGroup.insertBrandConsentGroups(consentStatusNodeDTO.brands)
        }
    }

    override suspend fun deleteConsentStatusNodes() {
        // Nodes and brand groups are cleared together, mirroring insertion, which writes both.
        consentStatusNodeDao.deleteConsentStatusNodes()
        localBrandConsentGroup.deleteBrandConsentGroups()
    }
}
