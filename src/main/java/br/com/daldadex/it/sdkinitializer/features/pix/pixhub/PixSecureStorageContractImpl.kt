/*
 * Adapts SecureStorage to the Pix SecureStorageContract by forwarding writes to
 * SecureStorageContractImpl. putValue passes the key and value to save and returns its Boolean
 * result.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.pixhub

import br.com.daldadex.iti.pix.core.data.repository.SecureStorageContract
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.GsonBuilder

class PixSecureStorageContractImpl(secureStorage: SecureStorage) : SecureStorageContract {
    /**
     * One delegate is built per instance, using a Gson with default GsonBuilder settings.
     */
    private val delegate = SecureStorageContractImpl(
        secureStorage = secureStorage,
        gson = GsonBuilder().create()
    )

    override fun <T> putValue(key: String, value: T): Boolean {
        return delegate.save(key, value)
    }
}
