/*
 * Lets an implementer supply only startFragment, while the default methods build the chat's error
 * and timeout screens and pass them to it. Each default builds one fragment from an ErrorViewState
 * or a TimeOutRetryViewState and hands it over with addToBackStack set to false.
 */
package itau.com.avimessenger.builder.listener

import androidx.fragment.app.Fragment
import itau.com.avimessenger.feature.contact.ui.ContactFragment
import itau.com.avimessenger.feature.error.ui.ErrorFragment
import itau.com.avimessenger.feature.error.ui.timeout.TimeOutErrorFragment
import itau.com.avimessenger.feature.error.viewstate.ErrorViewState
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState
import itau.com.avimessenger.util.NetworkUtil

/**
 * Interface que inicia um fragment na tela.
 */
interface FragmentListener {

    /**
     * Start fragment in avi screen.
     * @param fragment - Param is required.
     * @param addToBackStack - Optional param.
     */
    fun startFragment(fragment: Fragment, addToBackStack: Boolean = true)

    /**
     * Exibe um ErrorFragment de sessão inválida.
     */
    fun startInvalidSessionFragment() {
        // Pageview tracking is always on for this screen, unlike startUnknownErrorFragment, where
        // the caller chooses.
        val fragment = ErrorFragment.newInstance(
            errorViewState = ErrorViewState.InvalidSession(),
            shouldIgnorePageview = false,
        )
        startFragment(fragment, false)
    }

    fun startTimeOutJoinFragment(timeOutRetryViewState: TimeOutRetryViewState) {
        // Picks the screen from the retry state: a connection timeout shows its error page, a
        // first retry returns to ContactFragment marked as coming from a timeout, and a repeated
        // retry shows an error page.
        val fragment: Fragment = when (timeOutRetryViewState) {
            is TimeOutRetryViewState.ConnectionTimeOut ->
                TimeOutErrorFragment.newInstance(errorViewState = ErrorViewState.ConnectionTimeout())
            is TimeOutRetryViewState.FirstTimeOutRetry ->
                ContactFragment.newInstance(isFromTimeOut = true)
            is TimeOutRetryViewState.AlreadyTimeOutRetried -> {
                // Network availability is read at the moment of the call, so a repeated timeout
                // while offline shows TimeoutNoConnection instead of Timeout.
                val errorViewState = if (NetworkUtil.isAvailable) {
                    ErrorViewState.Timeout()
                } else {
                    ErrorViewState.TimeoutNoConnection()
                }
                TimeOutErrorFragment.newInstance(errorViewState = errorViewState)
            }
        }
        startFragment(fragment, false)
    }

    /**
     * Exibe um ErrorFragment de erro inesperado.
     *
     * @param screenSuffix optional param
     * @param shouldIgnorePageview optional param
     */
    fun startUnknownErrorFragment(screenSuffix: String? = null, shouldIgnorePageview: Boolean = false) {
        val fragment = ErrorFragment.newInstance(
            errorViewState = ErrorViewState.Unknown(screenSuffix = screenSuffix),
            shouldIgnorePageview = shouldIgnorePageview,
        )
        startFragment(fragment, false)
    }
}
