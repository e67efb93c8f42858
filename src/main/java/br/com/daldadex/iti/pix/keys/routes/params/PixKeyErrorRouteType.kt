/*
 * Which failure the generic error screen is opened for; see genericErrorIntent.
 */
package br.com.daldadex.iti.pix.keys.routes.params

enum class PixKeyErrorRouteType {
    PIX_REGISTRATION_ERROR,
    PIX_PORTABILITY_ERROR,
    PIX_CLAIM_ERROR,
    PIX_EXCLUSION_ERROR,
    PIX_GENERIC_ERROR
}
