/*
 * Notifies a listener when the user continues past the welcome step.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.contracts

interface RegisterCardWelcomeContract {
    fun onWelcomeContinue()
}
