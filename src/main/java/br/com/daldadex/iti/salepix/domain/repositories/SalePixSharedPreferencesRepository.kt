/*
 * Keeps the boolean that decides whether the pix walkthrough is shown.
 */
package br.com.daldadex.iti.salepix.domain.repositories

interface SalePixSharedPreferencesRepository {
    fun getShowWalkThrough(): Boolean
    fun setShowWalkThrough(value: Boolean)
}
