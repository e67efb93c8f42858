package br.com.daldadex.iti.managecards.helpers.errorhandler

import br.com.daldadex.iti.sdk.itiktxcore.extensions.isNetworkError

/** What the card verification screen shows for each kind of failure. */
interface VerifyCardErrorContract {
    fun networkError(action: (() -> Unit)?)
    fun onExit()
    fun failedAttempts()
    fun newValidationGenericError(action: (() -> Unit)?)
    fun genericError(action: (() -> Unit)?)
}

/**
 * Sends a failure to the screen: no connection offers a retry; a failed value try means the
 * attempts are used up; any other failure offers to try again.
 */
class VerifyCardErrorHandler(private val contract: VerifyCardErrorContract) {

    fun handleError(throwable: Throwable, action: (() -> Unit)?) {
        if (throwable.isNetworkError()) contract.networkError(action) else contract.genericError(action)
    }

    fun handleInputValueError(throwable: Throwable, action: (() -> Unit)?) {
        if (throwable.isNetworkError()) contract.networkError(action) else contract.failedAttempts()
    }
}
