package br.com.daldadex.sdk.android.analytics.infrastructure.data.model

/**
 * The allow list as read from allowlist.json.
 */
data class AllowListModel(
    val defaultParameters: List<Parameter> = emptyList(),
    val userParameters: List<Parameter> = emptyList(),
    val itemsParameters: List<Parameter>? = null,
    val eventParameters: List<Parameter> = emptyList(),
    val events: Map<String, Event> = emptyMap()
)
