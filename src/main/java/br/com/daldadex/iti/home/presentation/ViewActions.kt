/*
 * Four action constants, each constructed with an attempt value of zero.
 */
package br.com.daldadex.iti.home.presentation

enum class ViewActions(val attempt: Int) {
    INIT(0),
    REFRESH(0),
    BALANCE_RELOAD(0),
    CONTENT_RELOAD(0)
}
