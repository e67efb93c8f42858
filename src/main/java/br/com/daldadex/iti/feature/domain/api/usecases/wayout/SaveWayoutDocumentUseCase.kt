/*
 * Contract for storing one owner's selfie and document images.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import br.com.daldadex.iti.feature.domain.model.WayoutUserDataDTO

interface SaveWayoutDocumentUseCase {
    fun saveWayoutDocument(userData: WayoutUserDataDTO)
}
