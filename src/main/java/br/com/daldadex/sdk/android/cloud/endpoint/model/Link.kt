package br.com.daldadex.sdk.android.cloud.endpoint.model

/** A HATEOAS link of an answer: its name (rel) and address. */
data class Link(
    val name: String,
    val href: String
)
