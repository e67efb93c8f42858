/*
 * Callback contract with two parameterless reload operations for implementers.
 */
package br.com.daldadex.iti.home.presentation.home

interface HomeReloadActions {
    fun reloadBalance()
    fun reloadContent()
}
