/*
 * Saves and reads one content tag string through MenuLocalStorageRepository. Both calls use the
 * same fixed key, so getContentTag looks up the entry that saveContentTag writes.
 */
package br.com.daldadex.iti.feature.data.local.repository.contenttag

import br.com.daldadex.iti.feature.domain.repository.local.contenttag.MenuContentTagStorageRepository
import br.com.daldadex.iti.feature.domain.repository.local.secure.MenuLocalStorageRepository

class MenuContentTagStorageRepositoryImpl(
    private val storageRepository: MenuLocalStorageRepository
) : MenuContentTagStorageRepository {

    override fun saveContentTag(value: String) {
        storageRepository.saveValue(CONTENT_TAG_KEY, value)
    }

    /**
     * The String class tells the storage which type to read back. The nullable result covers the
     * case where nothing is stored.
     */
    override fun getContentTag(): String? = storageRepository.getValue(CONTENT_TAG_KEY, String::class.java)

    companion object {
        // Shared by saveContentTag and getContentTag. Changing it loses access to tags saved under
        // the old key.
        private const val CONTENT_TAG_KEY = "contentTagKey"
    }
}
