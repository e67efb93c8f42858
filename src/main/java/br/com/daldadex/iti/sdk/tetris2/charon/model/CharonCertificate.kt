/*
 * Holds a pattern string and a PIN together as one immutable value.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.model

data class CharonCertificate(
    val pattern: String,
    val pin: String
)
