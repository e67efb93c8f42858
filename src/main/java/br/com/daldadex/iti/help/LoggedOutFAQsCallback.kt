/*
 * Turns the SDK callback into a lambda call: an error string, or a success payload that isn't a
 * LoggedOutFAQsModel, becomes an error-only model.
 */
package br.com.daldadex.iti.help

import br.com.daldadex.sdk.cms.callback.CMSCallback

internal class LoggedOutFAQsCallback(
    private val response: (LoggedOutFAQsModel) -> Unit
) : CMSCallback {
    override fun <T> onSuccess(t: T) {
        response(t as? LoggedOutFAQsModel ?: LoggedOutFAQsModel(error = Throwable("json convert error")))
    }

    override fun onError(error: String) {
        response(LoggedOutFAQsModel(error = Throwable(error)))
    }
}
