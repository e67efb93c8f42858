package br.com.daldadex.sdk.android.analytics.infrastructure.data.model

/**
 * The parameters an event of the allow list must carry and the ones it must not.
 */
data class Event(
    val mandatories: List<String> = emptyList(),
    val blocked: List<String> = emptyList()
)
