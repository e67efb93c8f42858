/*
 * Pairs an HTTP status name with its numeric code, here only 422.
 */
package br.com.daldadex.iti.feature.utils

enum class HttpStatusCode(val code: Int) {
    UNPROCESSABLE_ENTITY(422)
}
