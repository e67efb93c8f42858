/*
 * Receives a search result through onSuccess or an error message through onError.
 */
package br.com.daldadex.sdk.cms.callback

interface CMSCallback {
    fun <T : Any?> onSuccess(data: T)
    fun onError(error: String)
}
