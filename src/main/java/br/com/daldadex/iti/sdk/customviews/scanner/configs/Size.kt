/*
 * Immutable width and height pair, compared by both values.
 */
package br.com.daldadex.iti.sdk.customviews.scanner.configs

data class Size(
    val width: Int,
    val height: Int
)
