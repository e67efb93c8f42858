/*
 * Contract for reading back the stored selfie and both document sides that belong to one owner.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import br.com.daldadex.iti.feature.domain.model.WayoutUserDataDTO
import br.com.daldadex.iti.feature.domain.type.WayoutDocumentOwner

interface FetchWayoutDocumentUseCase {
    fun fetchWayoutDocument(wayoutDocumentOwner: WayoutDocumentOwner): WayoutUserDataDTO
}
