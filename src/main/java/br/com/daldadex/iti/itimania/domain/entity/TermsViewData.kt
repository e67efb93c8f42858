/*
 * The terms blocks for display: a title, a subtitle or a content text.
 */
package br.com.daldadex.iti.itimania.domain.entity

sealed class TermsViewData {
    data class Title(val text: String) : TermsViewData()
    data class SubTitle(val text: String) : TermsViewData()
    data class Content(val text: String) : TermsViewData()
}
