/*
 * Carries a statement id and a tab index, 0 by default; both fields remain reassignable.
 */
package br.com.daldadex.iti.mybusiness.navigation.data

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

data class MyBusinessManageNavParams(
    var statementId: String = defaultString(),
    var defaultTab: Int = 0
) : MyBusinessNavParams
