/*
 * Converts Charon certificate models into cloud Certificate objects by copying pattern and pin,
 * either one at a time or across a whole list in order.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.extensions

import br.com.daldadex.iti.sdk.tetris2.charon.model.CharonCertificate
import br.com.daldadex.sdk.android.cloud.endpoint.model.Certificate

fun CharonCertificate.toCertificate(): Certificate {
    return Certificate(pattern, pin)
}

fun List<CharonCertificate>.toCertificates(): List<Certificate> {
    return map { it.toCertificate() }
}
