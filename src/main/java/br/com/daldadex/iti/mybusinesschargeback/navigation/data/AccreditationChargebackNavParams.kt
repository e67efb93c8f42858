/*
 * Carries an optional fantasy name as chargeback navigation parameters.
 */
package br.com.daldadex.iti.mybusinesschargeback.navigation.data

data class AccreditationChargebackNavParams(
    val fantasyName: String? = null
) : MyBusinessChargebackNavParams
