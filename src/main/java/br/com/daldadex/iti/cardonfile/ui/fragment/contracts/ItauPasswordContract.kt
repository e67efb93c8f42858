/*
 * Passes each change of the password value to a listener.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.contracts

interface ItauPasswordContract {
    fun onPasswordChanged(password: String)
}
