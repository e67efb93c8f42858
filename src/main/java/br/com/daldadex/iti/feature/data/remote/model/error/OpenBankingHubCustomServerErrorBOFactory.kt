/*
 * Resolves the error BO that describes a custom server error, given its error type. The three BOs
 * passed to the constructor are stored, and init maps each one to its error type. getCustomErrorBO
 * looks the type up in that map and asks the matching BO for its custom error. If the type has no
 * entry, the generic BO answers instead.
 */
package br.com.daldadex.iti.feature.data.remote.model.error

import br.com.daldadex.iti.feature.data.remote.model.error.contract.OpenBankingHubErrorBO
import br.com.daldadex.iti.feature.data.remote.model.error.type.OpenBankingHubGenericErrorBO
import br.com.daldadex.iti.feature.data.remote.model.error.type.OpenBankingHubNetworkErrorBO
import br.com.daldadex.iti.feature.data.remote.model.error.type.OpenBankingHubRequestErrorBO

class OpenBankingHubCustomServerErrorBOFactory(
    networkErrorBO: OpenBankingHubNetworkErrorBO,
    requestErrorBO: OpenBankingHubRequestErrorBO,
    genericErrorBO: OpenBankingHubGenericErrorBO
) {
    private val networkErrorBO: OpenBankingHubNetworkErrorBO
    private val requestErrorBO: OpenBankingHubRequestErrorBO
    private val genericErrorBO: OpenBankingHubGenericErrorBO

    /**
     * Filled once in init with exactly three keys: NETWORK, GENERIC_ERROR and REQUEST_ERROR.
     */
    private var hashErrorBO: HashMap<OpenBankingHubCustomErrorType, OpenBankingHubErrorBO>

    /**
     * Returns custom error BO for the given [OpenBankingHubCustomErrorType] or
     * falls back to [OpenBankingHubGenericErrorBO] if type not found.
     * @param errorType [OpenBankingHubCustomErrorType]
     * @return [OpenBankingHubCustomErrorBO]
     */
    fun getCustomErrorBO(errorType: OpenBankingHubCustomErrorType): OpenBankingHubCustomErrorBO =
        resolveCustomErrorBO(errorType)

    private fun resolveCustomErrorBO(customErrorType: OpenBankingHubCustomErrorType): OpenBankingHubCustomErrorBO {
        // A type outside the three keys gets null from the map, so the generic BO handles it; such
        // a type gives the same result as GENERIC_ERROR.
        val errorBO = hashErrorBO[customErrorType] ?: genericErrorBO
        return errorBO.getCustomErrorBO()
    }

    // region Initializers

    init {
        this.networkErrorBO = networkErrorBO
        this.requestErrorBO = requestErrorBO
        this.genericErrorBO = genericErrorBO
        // The map values are the same instances as the fields, so the GENERIC_ERROR entry and the
        // fallback are one object.
        this.hashErrorBO = hashMapOf(
            OpenBankingHubCustomErrorType.NETWORK to networkErrorBO,
            OpenBankingHubCustomErrorType.GENERIC_ERROR to genericErrorBO,
            OpenBankingHubCustomErrorType.REQUEST_ERROR to requestErrorBO
        )
    }

    // endregion
}
