package br.com.daldadex.sdk.android.analytics.infrastructure.domain.entity

/**
 * A parameter of the allow list as the use cases check it.
 */
data class AllowListEntity(
    val name: String,
    val type: String,
    val regex: String?,
    val regexCheck: Boolean,
    val isMandatory: Boolean,
    val isBlocked: Boolean
)
