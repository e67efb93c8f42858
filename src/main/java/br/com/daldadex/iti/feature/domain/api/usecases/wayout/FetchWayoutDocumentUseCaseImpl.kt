/*
 * Reads three stored values for one owner from SecureStorage through the getData extension and
 * bundles them with the owner into a WayoutUserDataDTO. Each lookup pairs the owner enum's name
 * with a fixed suffix. These are the same three name and suffix pairs that
 * SaveWayoutDocumentUseCaseImpl passes to putData, so the two classes must keep matching for saved
 * data to be found again.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import br.com.daldadex.iti.feature.domain.model.WayoutUserDataDTO
import br.com.daldadex.iti.feature.domain.type.WayoutDocumentOwner
import br.com.daldadex.iti.feature.extension.getData
import br.com.daldadex.security.securestorage.SecureStorage

class FetchWayoutDocumentUseCaseImpl(
    private val storage: SecureStorage,
) : FetchWayoutDocumentUseCase {
    override fun fetchWayoutDocument(wayoutDocumentOwner: WayoutDocumentOwner): WayoutUserDataDTO {
        // The suffixes "_SELFIE", "_FRONT_DOCUMENT" and "_REAR_DOCUMENT" must equal the ones used
        // when saving; changing them on one side only breaks the round trip.
        val selfie =
            storage.getData(
                dataOwnerName = wayoutDocumentOwner.name,
                documentType = "_SELFIE",
            )
        val frontDocument =
            storage.getData(
                dataOwnerName = wayoutDocumentOwner.name,
                documentType = "_FRONT_DOCUMENT",
            )
        val rearDocument =
            storage.getData(
                dataOwnerName = wayoutDocumentOwner.name,
                documentType = "_REAR_DOCUMENT",
            )

        // The owner passed in is put back on the DTO, so a later save with this DTO writes under
        // the same owner name.
        return WayoutUserDataDTO(
            selfie = selfie,
            frontDocument = frontDocument,
            rearDocument = rearDocument,
            dataOwner = wayoutDocumentOwner,
        )
    }
}
