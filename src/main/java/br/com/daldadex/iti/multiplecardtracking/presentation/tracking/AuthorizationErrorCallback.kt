/*
 * Named wrapper that runs the given lambda each time it is invoked.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

internal class AuthorizationErrorCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
