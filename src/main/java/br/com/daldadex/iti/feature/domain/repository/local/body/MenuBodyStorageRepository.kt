/*
 * Declares local storage of a menu body that is saved as a String and read back as a nullable
 * MenuBodyResponse.
 */
package br.com.daldadex.iti.feature.domain.repository.local.body

import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse

/**
 * Contrato para persistência em storage local.
 */
interface MenuBodyStorageRepository {
    fun saveMenuBody(value: String)
    fun getMenuBody(): MenuBodyResponse?
    fun clearMenuBody(value: String)
}
