/*
 * Carries the credentials that ItauSdkProvider passes to the auth client builder and the backend
 * client builder.
 */
package br.com.daldadex.iti.sdk.tetris2.legacy

data class AuthConfig(
    val activationKey: String,
    val licensePath: String,
    val similityCustomerId: String,
)
