/*
 * Declares a single search operation whose result type is chosen per call.
 */
package br.com.daldadex.sdk.cms.service

interface CMSService {
    fun <T> search()
}
