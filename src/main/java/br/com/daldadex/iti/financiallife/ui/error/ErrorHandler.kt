/*
 * Routes an error state object to the command that opens its error screen. A table built once per
 * ErrorHandler keys each ErrorCommand by a state type's simple class name. handle looks up the
 * runtime simple name of the object it gets and calls launchErrorScreen on the match, passing
 * context, object and launcher through unchanged. Any class not in the table falls back to a
 * network error screen with the all-data request code, so every call reaches some command.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceEditState
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceState
import br.com.daldadex.iti.financiallife.domain.state.FakeDoorState
import br.com.daldadex.iti.financiallife.domain.state.FinancialManagementAllState
import br.com.daldadex.iti.financiallife.domain.state.SendPixNegativeAccountState
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

class ErrorHandler {

    /**
     * Keys are simple names only, so
     * SendPixNegativeAccountState.GenericErrorSendPixNegativeAccountState is stored as
     * GenericErrorSendPixNegativeAccountState. Each command instance is created with the handler
     * and reused on every match. Its request code is fixed here: for example, the balance and
     * all-data network states both map to ErrorNetwork but give the error screen different
     * errorCode values.
     */
    private val commands: Map<String, ErrorCommand> =
        mapOf(
            AggregateBalanceState.AggregateBalanceNetWorkError::class.java.simpleName to ErrorNetwork(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_NETWORK_BALANCE.key),
            FinancialManagementAllState.FinancialManagementAllNetWorkError::class.java.simpleName to ErrorNetwork(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_NETWORK_ALL.key),
            FinancialManagementAllState.FinancialManagementAllGenericError::class.java.simpleName to FinancialLifeAllErrorView(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_PFM_ALL.key),
            FinancialManagementAllState.FinancialManagementAllReloadNetWorkError::class.java.simpleName to ErrorNetwork(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_NETWORK_ALL_RELOAD.key),
            FinancialManagementAllState.FinancialManagementAllReloadGenericError::class.java.simpleName to FinancialLifeAllErrorView(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_PFM_ALL_RELOAD.key),
            FinancialManagementAllState.FinancialManagementAllPFM00003Error::class.java.simpleName to FinancialLifeAllPFM00003Error(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_PFM_ALL.key),
            FinancialManagementAllState.FinancialManagementAllPFM00003ErrorReload::class.java.simpleName to FinancialLifeAllPFM00003Error(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_PFM_ALL_RELOAD.key),
            AggregateBalanceEditState.ErrorOnRequest::class.java.simpleName to ErrorEditFinancialInstitution(),
            FinancialManagementAllState.FinancialManagementUnavailableFeature::class.java.simpleName to ErrorUnavailableFeature(),
            FakeDoorState.FakeDoorError::class.java.simpleName to ErrorFakeDoor(),
            FakeDoorState.FakeDoorNetWorkError::class.java.simpleName to ErrorNetwork(RequestErrorCodeEnum.VF_RESULT_CODE_ON_ERROR_FAKE_DOOR.key),
            SendPixNegativeAccountState.NetworkErrorSendPixNegativeAccountState::class.java.simpleName to ErrorNetwork(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_PIX_NEGATIVE_ACCOUNT_ERROR.key),
            SendPixNegativeAccountState.DisabledFeatureErrorSendPixNegativeAccountState::class.java.simpleName to ErrorUnavailableFeature(),
            SendPixNegativeAccountState.GenericErrorSendPixNegativeAccountState::class.java.simpleName to ErrorGenericLoadFailed(
                RequestErrorCodeEnum.VF_REQUEST_CODE_ON_PIX_NEGATIVE_ACCOUNT_ERROR.key),
            SendPixNegativeAccountState.UnexpectedErrorSendPixNegativeAccountState::class.java.simpleName to ErrorUnexpected(),
            FinancialManagementAllState.FinancialManagementUnexpectedError::class.java.simpleName to  ErrorUnexpected(),
        )

    /**
     * javaClass gives the runtime class, so a subclass of a listed state has its own simple name
     * and takes the fallback. launcher may be null; whether a screen still opens depends on the
     * command chosen.
     */
    fun handle(context: Context, anyObject: Any, launcher: ActivityResultLauncherWrapper?) {
        val command = this.commands[anyObject.javaClass.simpleName]
        if (command != null) {
            command.launchErrorScreen(context, anyObject, launcher)
        } else {
            // The fallback ErrorNetwork is built fresh on each unmatched call rather than kept in
            // the table.
            ErrorNetwork(RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_NETWORK_ALL.key)
                .launchErrorScreen(context, anyObject, launcher)
        }
    }

}
