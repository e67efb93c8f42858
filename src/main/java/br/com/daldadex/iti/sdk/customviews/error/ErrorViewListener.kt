/*
 * Callbacks for an error view. Implementers must supply onRetryClicked; dismiss and exit default
 * to no-ops.
 */
package br.com.daldadex.iti.sdk.customviews.error

interface ErrorViewListener {
    fun onRetryClicked()
    fun onDismiss() {}
    fun onExit() {}
}
