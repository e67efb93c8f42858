/*
 * Contract for storing and reading the walkthrough-display flag, both calls synchronous.
 */
package br.com.daldadex.iti.salelink.domain.repositories

interface SaleLinkSharedPreferencesRepository {
    fun setShowLinkWalkThrough(value: Boolean)
    fun isShowLinkWalkThrough(): Boolean
}
