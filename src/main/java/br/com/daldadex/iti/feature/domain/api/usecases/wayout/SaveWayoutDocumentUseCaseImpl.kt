/*
 * Writes a DTO's selfie and both document sides into SecureStorage through the putData extension.
 * Each value is keyed by the owner enum's name plus a fixed suffix, and all three go through one
 * editor.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import br.com.daldadex.iti.feature.domain.model.WayoutUserDataDTO
import br.com.daldadex.iti.feature.extension.putData
import br.com.daldadex.security.securestorage.SecureStorage

class SaveWayoutDocumentUseCaseImpl(
    private val storage: SecureStorage,
) : SaveWayoutDocumentUseCase {
    override fun saveWayoutDocument(userData: WayoutUserDataDTO) {
        val editor = storage.edit()

        // These suffixes must match the ones FetchWayoutDocumentUseCaseImpl reads, or saved values
        // cannot be fetched back.
        editor.putData(userData.dataOwner.name, "_SELFIE", userData.selfie)
        editor.putData(userData.dataOwner.name, "_FRONT_DOCUMENT", userData.frontDocument)
        editor.putData(userData.dataOwner.name, "_REAR_DOCUMENT", userData.rearDocument)
        // apply() is called once, after all three puts, not once for each value.
        editor.apply()
    }
}
