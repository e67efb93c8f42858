/*
 * Declares three navigation kinds, DEEPLINK, URL and MODAL, carrying no data.
 */
package br.com.daldadex.iti.feature.presentation.homecentral.enum_

enum class TypeNavigate {
    DEEPLINK, URL, MODAL
}
