package br.com.daldadex.sdk.android.cloud.endpoint.model

/** A form field of a form-encoded request. */
data class Field(
    val name: String,
    val value: Any?
)
