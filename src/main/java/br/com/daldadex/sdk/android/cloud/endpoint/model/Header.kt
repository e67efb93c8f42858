/*
 * Holds one HTTP header as a name and its string value.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.model

data class Header(
    val name: String,
    val value: String
)
