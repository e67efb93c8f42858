/*
 * Pairs each main bank with its bank code kept as a string. A private companion map, built once,
 * keys each of the nine codes to an InstitutionBO that carries only that code.
 */
package com.daldadex.iti.common.domain.tedtef.models

import com.daldadex.iti.common.domain.banklist.model.InstitutionBO

enum class MainInstitutionCode(val bankCode: String) {
    ITAU_UNIBANCO("341"),
    BRADESCO("237"),
    BANCO_BRASIL("001"),
    SANTANDER("033"),
    CAIXA("104"),
    NU_PAGAMENTOS("260"),
    INTER("077"),
    ORIGINAL("212"),
    VOTORANTIM("655");

    companion object {

        /**
         * Keys are zero-padded strings, so "001" matches here but "1" does not.
         */
        private val mainBanksMap: Map<String, InstitutionBO> = mapOf(
            ITAU_UNIBANCO.bankCode to InstitutionBO(code = ITAU_UNIBANCO.bankCode),
            BRADESCO.bankCode to InstitutionBO(code = BRADESCO.bankCode),
            BANCO_BRASIL.bankCode to InstitutionBO(code = BANCO_BRASIL.bankCode),
            SANTANDER.bankCode to InstitutionBO(code = SANTANDER.bankCode),
            CAIXA.bankCode to InstitutionBO(code = CAIXA.bankCode),
            NU_PAGAMENTOS.bankCode to InstitutionBO(code = NU_PAGAMENTOS.bankCode),
            INTER.bankCode to InstitutionBO(code = INTER.bankCode),
            ORIGINAL.bankCode to InstitutionBO(code = ORIGINAL.bankCode),
            VOTORANTIM.bankCode to InstitutionBO(code = VOTORANTIM.bankCode)
        )

    }

}
