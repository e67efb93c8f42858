/*
 * Stores the searchable and default menu bodies as strings under two fixed keys in a local storage
 * repository, and rebuilds both into a MenuBodyResponse on read, so getMenuBody returns data only
 * once both have been saved.
 */
package br.com.daldadex.iti.feature.data.local.repository.body

import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse
import br.com.daldadex.iti.feature.domain.repository.local.body.MenuBodyStorageRepository
import br.com.daldadex.iti.feature.domain.repository.local.secure.MenuLocalStorageRepository
import br.com.daldadex.iti.feature.extension.parseJsonObject

class MenuBodyStorageRepositoryImpl(
    private val storageRepository: MenuLocalStorageRepository
) : MenuBodyStorageRepository {

    override fun saveMenuBody(bodySearchable: String) {
        storageRepository.saveValue(BODY_SEARCHABLE_KEY, bodySearchable)
    }

    /**
     * Writes only the default body, and the stored searchable body is left unchanged.
     */
    override fun clearMenuBody(bodyDefault: String) {
        storageRepository.saveValue(BODY_DEFAULT_KEY, bodyDefault)
    }

    override fun getMenuBody(): MenuBodyResponse? {
        return try {
            val bodyDefault = storageRepository.getValue(BODY_DEFAULT_KEY, String::class.java)
            val bodySearchable = storageRepository.getValue(BODY_SEARCHABLE_KEY, String::class.java)
            // If either string is missing, the result is null rather than a partial response.
            if (bodyDefault != null && bodySearchable != null) {
                val receivedDefaultBody = bodyDefault.parseJsonObject()
                val receivedSearchableBody = bodySearchable.parseJsonObject()
                MenuBodyResponse(receivedDefaultBody, receivedSearchableBody)
            } else null
        } catch (_: Exception) {
            null
        }
    }

    companion object {
        private const val BODY_DEFAULT_KEY = "bodyDefaultKey"
        private const val BODY_SEARCHABLE_KEY = "bodySearchableKey"
    }
}
