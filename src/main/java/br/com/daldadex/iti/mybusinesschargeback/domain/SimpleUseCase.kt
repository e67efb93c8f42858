/*
 * Exposes a public execute that returns whatever the subclass's run produces.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain

abstract class SimpleUseCase<R> {
    fun execute(): R = run()

    protected abstract fun run(): R
}
