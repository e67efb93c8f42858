package br.com.daldadex.sdk.android.analytics.infrastructure.data.model

/**
 * A parameter of the allow list: its name, type and the regex its value must match.
 */
data class Parameter(
    val name: String,
    val type: String,
    val regex: String? = null,
    val regex_check: Boolean = false
)
