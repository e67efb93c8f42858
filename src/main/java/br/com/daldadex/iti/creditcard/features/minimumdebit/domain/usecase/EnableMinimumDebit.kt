/*
 * Callable wrapper: invoking it runs the injected suspending call and returns its result.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.domain.usecase

class EnableMinimumDebit(private val call: suspend () -> Any) : suspend () -> Any {
    override suspend fun invoke(): Any = call()
}
