/*
 * Holds the two values the repository sends as the status query map.
 */
package br.com.daldadex.iti.personupdate.data.biometry.repository

data class GetFacialBiometryStatusParams(
    val clientId: String,
    val originProcess: String,
)
