package br.com.daldadex.sdk.cms.repository

/**
 * Fetches the content that one [br.com.daldadex.sdk.cms.model.CMSParameters] describes.
 */
interface CMSRepository {
    /**
     * @throws br.com.daldadex.sdk.cms.exception.CMSException when the content cannot be had
     */
    suspend fun <T> search(): T
}
