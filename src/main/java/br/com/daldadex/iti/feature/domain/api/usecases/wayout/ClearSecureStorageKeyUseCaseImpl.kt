/*
 * Removes every listed key from SecureStorage through one editor, then applies that editor once.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

import br.com.daldadex.security.securestorage.SecureStorage

class ClearSecureStorageKeyUseCaseImpl(
    private val storage: SecureStorage,
) : ClearSecureStorageKeyUseCase {
    override fun removeKeys(keyList: List<String>) {
        // The inner apply is Kotlin's scope function and returns the editor; the trailing apply()
        // is then called on that editor.
        storage.edit().apply {
            keyList.forEach { key -> this.remove(key) }
        }.apply()
    }
}
