/*
 * Gives the menu feature typed get and save access to secure storage, passing every call unchanged
 * to SecureStorageContract.
 */
package br.com.daldadex.iti.feature.data.local.repository.secure

import br.com.daldadex.iti.feature.domain.repository.local.secure.MenuLocalStorageRepository
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract

class MenuLocalStorageRepositoryImpl(private val secureStorage: SecureStorageContract) :
    MenuLocalStorageRepository {

    /**
     * classType is handed to the storage so the stored value can be read back as Value.
     */
    override fun <Value : Any> getValue(key: String, classType: Class<Value>): Value? {
        return secureStorage.get(key, classType)
    }

    override fun <Value : Any> saveValue(key: String, value: Value): Boolean {
        return secureStorage.save(key, value)
    }
}
