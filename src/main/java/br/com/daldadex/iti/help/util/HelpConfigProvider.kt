/*
 * Lets the app tell help whether it runs in the production environment.
 */
package br.com.daldadex.iti.help.util

interface HelpConfigProvider {
    fun isProductionEnvironment(): Boolean
}
