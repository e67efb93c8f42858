/*
 * Defines how to read and store whether the welcome screen was shown.
 */
package br.com.daldadex.iti.financiallife.data.repository

interface WelcomeScreenLocalRepository {
    fun isWelcomeScreenShown(): Boolean
    fun setWelcomeScreenShown(shown: Boolean): Any
}
