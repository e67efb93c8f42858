package br.com.daldadex.iti.feature.domain.model.contract

import com.google.gson.annotations.SerializedName

/**
 * Classe para serialização das informações do contrato
 *
 * @property action a ação de inicialização da origination
 * @property management as informações do contrato do cliente
 *
 */
class LoanOriginationContractInfoResponse {
    @SerializedName("action")
    lateinit var action: LoanOriginationActions.StartupInfo
        private set
    @SerializedName("management")
    lateinit var management: LoanOriginationContractManagement
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoanOriginationContractInfoResponse) return false

        if (action !== other.action) return false
        if (management != other.management) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + management.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoanOriginationContractInfoResponse(action=$action, contractManagement=$management)"
    }
}
