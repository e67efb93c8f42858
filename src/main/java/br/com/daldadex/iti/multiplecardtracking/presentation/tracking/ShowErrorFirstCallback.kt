/*
 * Named wrapper whose invoke simply runs the lambda it was given.
 */
package br.com.daldadex.iti.multiplecardtracking.presentation.tracking

internal class ShowErrorFirstCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
