/*
 * Contract exposing the session user's document, entity type and isPj flag.
 */
package br.com.daldadex.iti.home.common.providers

interface HomeSessionProvider {

    fun isPj(): Boolean
    fun getUserDocument(): String
    fun getUserEntityType(): String
}
