/*
 * Lists the four pages a draft flow can redirect to.
 */
package br.com.daldadex.iti.feature.domain.model

enum class DraftRedirectPage {
    ALL_CLEAR, NON_PENDING, SINGLE_CLEAR, MORE_TO_VALIDATE
}
