/*
 * Appends five more Certificate entries after the caller's entries and returns a new list, leaving
 * the receiver unchanged.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.extensions

import br.com.daldadex.sdk.android.cloud.endpoint.model.Certificate

fun List<Certificate>.withDefaultCertificates(): List<Certificate> {
    return this + listOf(
        Certificate("", ""),
        Certificate("", ""),
        Certificate("", ""),
        Certificate("", ""),
        Certificate("", ""),
    )
}
