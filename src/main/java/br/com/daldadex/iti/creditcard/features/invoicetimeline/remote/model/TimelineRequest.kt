package br.com.daldadex.iti.creditcard.features.invoicetimeline.remote.model

/** The page of card movements asked for: the offset moves on with each answer, the limit stays. */
data class TimelineRequest(
    var offset: Int,
    val limit: Int
)
