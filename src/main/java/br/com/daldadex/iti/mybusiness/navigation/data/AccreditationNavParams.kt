/*
 * Carries an optional fantasy name for accreditation navigation, null by default.
 */
package br.com.daldadex.iti.mybusiness.navigation.data

data class AccreditationNavParams(
    val fantasyName: String? = null,
) : MyBusinessNavParams
