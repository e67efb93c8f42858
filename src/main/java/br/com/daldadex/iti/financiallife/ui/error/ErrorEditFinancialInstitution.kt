/*
 * Builds and launches the error screen shown when editing or deleting financial institution
 * entries fails. launchErrorScreen accepts only an ErrorOnRequest state, stores its entries and a
 * delete flag in fields, and then picks a network or loading ConfigError. The builders read those
 * fields, so they must run after the fields are set. The config, including the entries, reaches
 * FinancialLifeErrorViewActivity as the activity_error_data extra.
 */
package br.com.daldadex.iti.financiallife.ui.error

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.domain.enum_.AccountVisualizationActionEnum
import br.com.daldadex.iti.financiallife.domain.enum_.RequestErrorCodeEnum
import br.com.daldadex.iti.financiallife.domain.model.ConfigError
import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDisplayVO
import br.com.daldadex.iti.financiallife.domain.state.AggregateBalanceEditState
import br.com.daldadex.iti.financiallife.utils.ActivityResultLauncherWrapper

class ErrorEditFinancialInstitution : BaseInjectActivity(), ErrorCommand {

    /**
     * Set on each launch and copied into every ConfigError built afterwards.
     */
    private var balanceEntries: List<BalanceEntryDisplayVO>? = null
    /**
     * Keeps its previous value when the state has null or empty entries, because the loop in
     * launchErrorScreen is its only writer.
     */
    private var isDelete = false
    private var intent: Intent? = null

    private fun errorScreenName(): ErrorScreenNames = when {
        isDelete -> ErrorScreenNames.DELETE
        else -> ErrorScreenNames.EDIT
    }

    override fun launchErrorScreen(
        context: Context,
        state: Any?,
        launcher: ActivityResultLauncherWrapper?
    ) {
        // Any other state, including null, makes the call return without doing anything.
        val errorState = (state as? AggregateBalanceEditState.ErrorOnRequest) ?: return
        balanceEntries = errorState.balanceEntries
        // The last entry decides whether this was a delete or an edit
        balanceEntries?.forEach { entry ->
            isDelete = entry.action == AccountVisualizationActionEnum.DELETE.name
        }
        intent = Intent(context, FinancialLifeErrorViewActivity::class.java)
        intent?.putExtra(
            "activity_error_data",
            when {
                // Network errors get the fixed NETWORK screen. Every other error uses the loading
                // config, whose title and screen depend on isDelete.
                errorState.isNetWorkError -> buildNetworkErrorConfig()
                else -> buildLoadingErrorConfig()
            }
        )
        // With a null launcher the intent is built but no screen is started.
        launcher?.launch(intent!!)
    }

    /**
     * Uses the same text for edit and delete. Only the attached entries show which action failed.
     */
    private fun buildNetworkErrorConfig(): ConfigError = ConfigError(
        illustration = R.attr.ids_illustration_hero_feedbackErrorSending_onLight,
        title = R.string.fl_generic_error_internet_title,
        description = R.string.fl_generic_error_internet_description,
        buttonText = R.string.fl_error_try_again,
        buttonActivityAction = "finish_activity_with_no_result",
        errorCode = RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_EDIT_FINANCIAL_INSTITUTION.key,
        screen = ErrorScreenNames.NETWORK,
        balanceEntries = balanceEntries
    )

    /**
     * Example: if the last entry's action is DELETE, this config gets the delete title and the
     * DELETE screen. Any other last action gives the edit title and the EDIT screen.
     */
    private fun buildLoadingErrorConfig(): ConfigError = ConfigError(
        illustration = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight,
        title = getErrorTitleRes(),
        description = R.string.fl_account_edit_error_description,
        buttonText = R.string.fl_error_try_again,
        buttonActivityAction = "finish_activity_with_no_result",
        errorCode = RequestErrorCodeEnum.VF_REQUEST_CODE_ON_ERROR_EDIT_FINANCIAL_INSTITUTION.key,
        screen = errorScreenName(),
        balanceEntries = balanceEntries
    )

    private fun getErrorTitleRes() = when {
        isDelete -> R.string.fl_account_delete_error_title
        else -> R.string.fl_account_edit_error_title
    }

    companion object
}
