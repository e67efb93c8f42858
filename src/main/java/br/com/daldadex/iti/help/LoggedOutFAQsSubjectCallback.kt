/*
 * Same adapter as for FAQs but for subjects: an error string, or a payload that isn't a
 * LoggedOutFAQsSubjectModel, becomes an error-only model.
 */
package br.com.daldadex.iti.help

import br.com.daldadex.sdk.cms.callback.CMSCallback

internal class LoggedOutFAQsSubjectCallback(
    private val response: (LoggedOutFAQsSubjectModel) -> Unit
) : CMSCallback {
    override fun <T> onSuccess(t: T) {
        response(t as? LoggedOutFAQsSubjectModel ?: LoggedOutFAQsSubjectModel(error = Throwable("json convert error")))
    }

    override fun onError(error: String) {
        response(LoggedOutFAQsSubjectModel(error = Throwable(error)))
    }
}
