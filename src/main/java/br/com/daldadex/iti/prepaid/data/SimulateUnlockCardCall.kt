/*
 * A function object that calls prepaidApi.restoreCard with the stored cardId when invoked.
 */
package br.com.daldadex.iti.prepaid.data

internal class SimulateUnlockCardCall(
    private val repository: PrepaidRepositoryImpl,
    private val cardId: Long
) : () -> Any? {
    override fun invoke(): Any? = repository.prepaidApi.restoreCard(cardId)
}
