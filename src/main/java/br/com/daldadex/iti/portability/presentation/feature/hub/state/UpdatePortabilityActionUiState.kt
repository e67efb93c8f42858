/*
 * Models the states of a portability update action as a closed hierarchy: Idle and Loading are
 * singletons, while Success, GenericError and CustomError each hold one private nullable payload
 * and define equality by hand, comparing that payload.
 */
package br.com.daldadex.iti.portability.presentation.feature.hub.state

import br.com.daldadex.iti.portability.data.source.remote.SalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.vo.shipping.SalaryPortabilityErrorVO

sealed class UpdatePortabilityActionUiState {
    object Idle : UpdatePortabilityActionUiState()
    object Loading : UpdatePortabilityActionUiState()

    class Success protected constructor() : UpdatePortabilityActionUiState() {
        private var message: String? = null

        /**
         * The same instance short-circuits to true; otherwise only another Success can match, and
         * two are equal when their messages are equal, including when both are null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Success) {
                return false
            }
            return message == other.message
        }

        override fun hashCode(): Int = message!!.hashCode()

        override fun toString(): String = "Success(message=$message)"
    }

    class GenericError protected constructor() : UpdatePortabilityActionUiState() {
        private var failure: SalaryPortabilityFailure? = null

        /**
         * Beyond the identity shortcut, two GenericError instances match when their failures
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is GenericError) {
                return false
            }
            return failure == other.failure
        }

        override fun hashCode(): Int = failure!!.hashCode()

        override fun toString(): String = "GenericError(failure=$failure)"
    }

    class CustomError protected constructor() : UpdatePortabilityActionUiState() {
        private var error: SalaryPortabilityErrorVO? = null

        /**
         * Follows the same pattern as the other hand-written equals methods, comparing the stored
         * error values after the identity and type checks.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CustomError) {
                return false
            }
            return error == other.error
        }

        override fun hashCode(): Int = error!!.hashCode()

        /**
         * Output follows the data class style, for example CustomError(error=null) when no error
         * is stored.
         */
        override fun toString(): String = "CustomError(error=$error)"
    }
}
