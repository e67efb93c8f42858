/*
 * Carries a single base URL string as a configuration value.
 */
package br.com.daldadex.iti.sdk.tetris2

data class UnprotectedConfig(
    val baseUrl: String
)
