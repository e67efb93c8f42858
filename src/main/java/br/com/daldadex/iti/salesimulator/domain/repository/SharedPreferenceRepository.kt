/*
 * Reads and writes one boolean preference; no key is passed, so the implementation chooses it.
 */
package br.com.daldadex.iti.salesimulator.domain.repository

interface SharedPreferenceRepository {
    fun getPreferenceValue(): Boolean
    fun setPreferenceValue(value: Boolean)
}
