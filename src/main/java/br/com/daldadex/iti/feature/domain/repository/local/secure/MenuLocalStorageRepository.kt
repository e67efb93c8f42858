/*
 * Declares generic key-value storage: a save reports success, and a read takes a Class token.
 */
package br.com.daldadex.iti.feature.domain.repository.local.secure

interface MenuLocalStorageRepository {
    fun <T : Any> saveValue(key: String, value: T): Boolean
    fun <T : Any> getValue(key: String, clazz: Class<T>): T?
}
