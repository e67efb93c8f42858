/*
 * Holds only a nullable base URL.
 */
package br.com.daldadex.iti.sdk.tetris

data class UnprotectedConfig(val baseUrl: String?)
