/*
 * A function object that fetches the password for the given cardId through prepaidApi.
 */
package br.com.daldadex.iti.prepaid.data

internal class SimulateGetPasswordCall(
    private val repository: PrepaidRepositoryImpl,
    private val cardId: Long
) : () -> Any? {
    override fun invoke(): Any? = repository.prepaidApi.getPasswordById(cardId)
}
