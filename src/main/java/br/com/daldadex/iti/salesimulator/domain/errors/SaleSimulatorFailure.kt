/*
 * Models sale simulator failures as a sealed hierarchy, each carrying the underlying error and the
 * actions offered to the user. Backend failures default to retry plus navigating to chat, business
 * failures to finishing the module, and lost connection to retry only. The data classes include
 * the private error in their equality.
 */
package br.com.daldadex.iti.salesimulator.domain.errors

import br.com.daldadex.iti.salesimulator.domain.enums.ExternalNavigationType
import br.com.daldadex.iti.salesimulator.domain.state.ErrorAction

sealed class SaleSimulatorFailure {
    data class BackendFailure(
        private val error: Throwable,
        val actionPrimary: ErrorAction? = ErrorAction.TryAgain,
        val actionSecondary: ErrorAction? = ErrorAction.NavigateTo(ExternalNavigationType.CHAT)
    ) : SaleSimulatorFailure()

    data class BusinessFailure(
        private val error: Throwable? = null,
        val actionPrimary: ErrorAction? = ErrorAction.FinishModule
    ) : SaleSimulatorFailure()

    data class NoInternetConnection(
        private val error: Throwable,
        val actionPrimary: ErrorAction? = ErrorAction.TryAgain
    ) : SaleSimulatorFailure()

    /**
     * The constructor is protected and sets nothing, so every property stays null; equals and
     * hashCode are hand-written over error and both actions.
     */
    class MaintenanceFailure protected constructor(): SaleSimulatorFailure() {
        private var error: Throwable? = null
        var actionPrimary: ErrorAction? = null
            private set
        var actionSecondary: ErrorAction? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaintenanceFailure) return false
            if (error != other.error) return false
            if (actionPrimary != other.actionPrimary) return false
            if (actionSecondary != other.actionSecondary) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the same three fields as equals with multiplier 31, counting null as 0, so
            // equal instances hash alike.
            var result = error?.hashCode() ?: 0
            result = result * 31 + (actionPrimary?.hashCode() ?: 0)
            result = result * 31 + (actionSecondary?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MaintenanceFailure(error=$error, actionPrimary=$actionPrimary, actionSecondary=$actionSecondary)"
        }
    }

    companion object
}
