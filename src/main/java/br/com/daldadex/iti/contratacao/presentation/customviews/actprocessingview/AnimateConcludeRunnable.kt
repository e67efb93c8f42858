/*
 * Wraps a view and a callback as a no-argument function that, when invoked, runs the view's
 * conclude animation with that callback.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.actprocessingview

internal class AnimateConcludeRunnable(private val view: ActProcessingView, private val function: () -> Unit) : () -> Unit {
    override fun invoke() {
        runConclude()
    }

    fun runConclude() {
        view.animateConclude(function)
    }
}
