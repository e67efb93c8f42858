package br.com.daldadex.iti.salesimulator.domain.errors

import br.com.daldadex.iti.sdk.itiktxcore.extensions.EJ9ErrorType
import kotlin.jvm.internal.Ref

/**
 * Classe responsável por mapear os erros do SDK para falhas específicas do módulo de venda.
 *
 * @param exception Exceção original a ser mapeada.
 * @param failureRef Referência para o objeto de falha a ser atualizado.
 */
class ErrorTypeMapper(
    private val exception: Exception,
    private val failureRef: Ref.ObjectRef<SaleSimulatorFailure>
) : (EJ9ErrorType) -> Unit {

    /**
     * This lets the mapper be passed wherever an (EJ9ErrorType) -> Unit callback is expected.
     */
    override fun invoke(errorType: EJ9ErrorType) {
        mapErrorToFailure(errorType)
    }

    /**
     * Mapeia um erro do SDK para uma falha específica do módulo de venda.
     *
     * @param errorType Tipo de erro a ser mapeado.
     */
    fun mapErrorToFailure(errorType: EJ9ErrorType) {
        // The result goes into the shared ref instead of being returned. Only NO_NETWORK maps to
        // NoInternetConnection, and every other type becomes BackendFailure.
        failureRef.element = when (errorType) {
            EJ9ErrorType.NO_NETWORK -> {
                SaleSimulatorFailure.NoInternetConnection(exception)
            }

            else -> {
                SaleSimulatorFailure.BackendFailure(exception)
            }
        }
    }
}
