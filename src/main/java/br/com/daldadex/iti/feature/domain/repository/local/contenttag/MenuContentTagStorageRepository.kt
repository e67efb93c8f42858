/*
 * Declares the save and nullable read of a single content tag String.
 */
package br.com.daldadex.iti.feature.domain.repository.local.contenttag

interface MenuContentTagStorageRepository {
    fun saveContentTag(value: String)
    fun getContentTag(): String?
}
