/*
 * Passes the parameter straight to the subclass's run and returns its result.
 */
package br.com.daldadex.iti.mybusinesschargeback.domain

abstract class UseCase<P, R> {
    fun execute(param: P): R = run(param)

    protected abstract fun run(param: P): R
}
