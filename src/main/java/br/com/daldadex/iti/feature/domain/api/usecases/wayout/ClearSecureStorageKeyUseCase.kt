/*
 * Contract for deleting a given list of keys from secure storage.
 */
package br.com.daldadex.iti.feature.domain.api.usecases.wayout

interface ClearSecureStorageKeyUseCase {
    fun removeKeys(keyList: List<String>)
}
