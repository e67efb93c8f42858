/*
 * Routes a SafeListState error object to the command that displays it. The route is chosen by the
 * object's class simple name, and the caller's callbacks are forwarded unchanged.
 */
package br.com.daldadex.iti.safelist.presentation.error.safelist

import android.content.Context

import br.com.daldadex.iti.safelist.domain.state.SafeListState
import br.com.daldadex.iti.safelist.presentation.ErrorCommandIDS

internal class SafeListErrorHandler {
    // error commands keyed by the simple name of the state class they handle
    private val errorCommands = mapOf<String, ErrorCommandIDS>(
        SafeListState.SafeListUnexpectedError::class.java.simpleName to UnexpectedError(),
        SafeListState.SafeListNetworkError::class.java.simpleName to NetworkError(),
        SafeListState.SafeListLoadingFailError::class.java.simpleName to LoadingFailError(),
        SafeListState.SafeListHasContactError::class.java.simpleName to HasContactError(),
        SafeListState.SafeListNotPixKeyError::class.java.simpleName to NotPixKeyError()
    )

    /**
     * Callbacks default to empty lambdas, so callers pass only those they need.
     */
    fun handler(
        anyObject: Any,
        context: Context,
        onDismissClickListener: () -> Unit = {},
        onPrimaryButtonClickListener: () -> Unit = {},
        onSecondaryButtonClickListener: () -> Unit = {},
    ) {
        // Matching uses the simple name only, so package and outer class play no part. For
        // example, a SafeListState.SafeListNetworkError instance yields "SafeListNetworkError" and
        // reaches NetworkError. Any object whose simple name is not a key is silently ignored.
        errorCommands[anyObject.javaClass.simpleName]?.showError(
            context,
            onDismissClickListener,
            onPrimaryButtonClickListener,
            onSecondaryButtonClickListener
        )
    }
}
