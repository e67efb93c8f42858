package br.com.daldadex.iti.creditcard.features.limitmanagement.domain.usecase

/**
 * Asks for the card limit to be set to the given value.
 */
class UpdateLimit(private val update: suspend (Double) -> Unit) {
    suspend operator fun invoke(limit: Double) = update(limit)
}
