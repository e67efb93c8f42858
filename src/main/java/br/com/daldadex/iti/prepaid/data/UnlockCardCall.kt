/*
 * A function object that asks prepaidApi to unlock the card, passing no card id.
 */
package br.com.daldadex.iti.prepaid.data

internal class UnlockCardCall(
    private val repository: PrepaidRepositoryImpl
) : () -> Any? {
    override fun invoke(): Any? = repository.prepaidApi.unlockCard()
}
