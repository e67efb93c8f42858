/*
 * Pairs a pattern with a pin, both kept as plain strings.
 */
package br.com.daldadex.sdk.android.cloud.endpoint.model

data class Certificate(
    val pattern: String,
    val pin: String
)
