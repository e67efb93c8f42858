package br.com.daldadex.iti.sdk.securityStorage

import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson

/**
 * [SecureStorageContract] over the app's [SecureStorage]: each value is kept as its JSON under its key.
 */
class SecureStorageContractImpl(
    private val secureStorage: SecureStorage,
    private val gson: Gson
) : SecureStorageContract {

    override fun <T> get(key: String, clazz: Class<T>, defaultValue: T): T =
        get(key, clazz) ?: defaultValue

    override fun <T> get(key: String, clazz: Class<T>): T? =
        secureStorage.getString(key, null)?.let { gson.fromJson(it, clazz) }

    override fun <T> save(key: String, value: T): Boolean =
        secureStorage.edit().putString(key, gson.toJson(value)).commit()
}
