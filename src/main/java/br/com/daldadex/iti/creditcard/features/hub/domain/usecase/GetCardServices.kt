package br.com.daldadex.iti.creditcard.features.hub.domain.usecase

import br.com.daldadex.iti.creditcard.features.hub.data.CardServiceData

/** Loads one section of the hub through the repository call it is given. */
class GetCardServices(private val load: suspend () -> List<CardServiceData>) {
    suspend operator fun invoke(): List<CardServiceData> = load()
}
