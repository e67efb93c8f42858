/*
 * Runs a repository search in a coroutine on the main dispatcher and reports either the result or
 * the error message to the callback given at construction.
 */
package br.com.daldadex.sdk.cms.service

import br.com.daldadex.sdk.cms.callback.CMSCallback
import br.com.daldadex.sdk.cms.exception.CMSException
import br.com.daldadex.sdk.cms.repository.CMSRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CMSServiceImpl<T>(private val repository: CMSRepository, private val callback: CMSCallback) : CMSService {

    override fun <T> search() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val cmsResponse : T = repository.search()
                callback.onSuccess(cmsResponse)
            } catch (exception: CMSException) {
                // A CMSException with a null message reaches no callback, and exceptions of other
                // types are not caught here.
                exception.message?.let {
                    callback.onError(it)
                }
            }
        }
    }
}
