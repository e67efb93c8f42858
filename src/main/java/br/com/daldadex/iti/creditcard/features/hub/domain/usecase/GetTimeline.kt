package br.com.daldadex.iti.creditcard.features.hub.domain.usecase

import br.com.daldadex.iti.creditcard.features.hub.data.mapper.TimelineSection

/** Loads one section of the hub through the repository call it is given. */
class GetTimeline(private val load: suspend () -> List<TimelineSection>) {
    suspend operator fun invoke(): List<TimelineSection> = load()
}
