/*
 * Passes a statement id for chargeback navigation; the field is var, so it stays reassignable
 * after construction.
 */
package br.com.daldadex.iti.mybusiness.navigation.data

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class MyBusinessChargeBackNavParams(
    var statementId: String = defaultString()
) : MyBusinessNavParams
