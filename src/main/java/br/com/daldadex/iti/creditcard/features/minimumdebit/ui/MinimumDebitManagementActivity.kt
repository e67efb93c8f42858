/*
 * Shows whether minimum debit is on for the card and lets the user switch it on or off after
 * confirming in an action sheet. onCreate starts three collectors on the view model's detail,
 * enable and disable state flows, then asks for the detail. A detail success renders the main
 * button for the current status, and tapping that button opens a confirmation sheet whose confirm
 * button calls the matching view model action. Enable or disable success opens its own success
 * screen and finishes this one, while an error hides the loader and shows an error screen whose
 * retry repeats the same request. Page and action events go to the tracker along the way.
 */
package br.com.daldadex.iti.creditcard.features.minimumdebit.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.ScreenError
import br.com.daldadex.iti.creditcard.common.utils.setAccessibilityEnabled
import br.com.daldadex.iti.creditcard.common.utils.setStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.ActionSheetMinimumDebitConfirmationBinding
import br.com.daldadex.iti.creditcard.databinding.ActivityMinimumDebitManagementBinding
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewmodel.MinimumDebitManagementViewModel
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitDetailViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitDisableViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.presentation.viewstate.MinimumDebitEnableViewState
import br.com.daldadex.iti.creditcard.features.minimumdebit.tracker.MinimumDebitTracker
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MinimumDebitManagementActivity : BaseActivity() {

    /**
     * Inflation and setContentView run on the first read of binding, so the layout is attached the
     * first time any method touches a view, which is setupNavigationHeader during onCreate.
     */
    private val binding: ActivityMinimumDebitManagementBinding by lazy {
        ActivityMinimumDebitManagementBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Tracker and view model are both resolved from Koin through inject, lazily on first use.
     */
    private val tracker: MinimumDebitTracker by inject()

    private val viewModel: MinimumDebitManagementViewModel by inject()

    /**
     * Lets the sheet's dismiss listener tell a confirmed close from a plain close. showActionSheet
     * resets it for each sheet, and the confirm click sets it to true before calling dismiss(), so
     * a confirmed sheet is not also tracked as closed.
     */
    private var actionSheetConfirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(this, R.attr.ids_color_bg_base, true)
        tracker.trackPage(PAGE_NAME)
        setupNavigationHeader()
        // The three collectors are launched before loadMinimumDebitDetail, so they are already
        // collecting when the request's states are emitted.
        handleEnableMinimumDebit()
        handleGetMinimumDebitDetail()
        handleDisableMinimumDebit()
        loadMinimumDebitDetail()
    }

    private fun setupNavigationHeader() = binding.header.apply {
        // The back tap is tracked before onBackPressed leaves the screen.
        setOnBackClick {
            tracker.trackAction(PAGE_NAME, BACK_BUTTON)
            onBackPressed()
        }
    }

    /**
     * Runs in lifecycleScope, so collection stops when the activity is destroyed. Only OnSuccess
     * clears the loader through render, and the two error branches clear it in their own handlers.
     */
    private fun handleGetMinimumDebitDetail() = lifecycleScope.launch {
        viewModel.detailState.collect {
            when (it) {
                is MinimumDebitDetailViewState.OnSuccess -> {
                    render(it.minimumDebitDetailResponse.enabled)
                }
                is MinimumDebitDetailViewState.OnLoading -> {
                    setLoading(true)
                }
                is MinimumDebitDetailViewState.OnError -> {
                    onDetailError()
                }
                is MinimumDebitDetailViewState.OnNetworkError -> {
                    onDetailNetWorkError()
                }
            }
        }
    }

    /**
     * Follows the same pattern as the detail collector. The empty else branch ignores any other
     * state and leaves the screen unchanged.
     */
    private fun handleEnableMinimumDebit() = lifecycleScope.launch {
        viewModel.enableState.collect {
            when (it) {
                is MinimumDebitEnableViewState.OnLoading -> {
                    setLoading(true)
                }
                is MinimumDebitEnableViewState.OnError -> {
                    onEnableError()
                }
                is MinimumDebitEnableViewState.OnNetworkError -> {
                    onEnableNetWorkError()
                }
                is MinimumDebitEnableViewState.OnSuccess -> {
                    navigateToActivatedSuccess()
                }
                else -> {}
            }
        }
    }

    private fun handleDisableMinimumDebit() = lifecycleScope.launch {
        viewModel.disableState.collect {
            when (it) {
                is MinimumDebitDisableViewState.OnLoading -> {
                    setLoading(true)
                }
                is MinimumDebitDisableViewState.OnError -> {
                    onDisableError()
                }
                is MinimumDebitDisableViewState.OnNetworkError -> {
                    onDisableNetWorkError()
                }
                is MinimumDebitDisableViewState.OnSuccess -> {
                    navigateToDeactivatedSuccess()
                }
                else -> {}
            }
        }
    }

    /**
     * Calling finish after startActivity removes this screen, so back from the success screen does
     * not return here.
     */
    private fun navigateToDeactivatedSuccess() {
        setLoading(false)
        val intent = MinimumDebitDeactivatedSuccessActivity.createIntent(this)
        startActivity(intent)
        finish()
    }

    /**
     * For example, enabled = true gives the disable text in the secondary style, and a tap then
     * opens the disable sheet. enabled = false gives the enable text in the primary style and the
     * enable sheet.
     */
    private fun render(enable: Boolean) = binding.apply {
        setLoading(false)
        updateButton(enable)
        setupPrimaryButton(enable)
    }

    /**
     * Runs on every render, so each detail success sends one action event naming the button now
     * shown.
     */
    private fun updateButton(enable: Boolean) = binding.apply {
        if (!enable) {
            tracker.trackAction(PAGE_NAME, BUTTON_ENABLE)
            binding.mainButton.setText(R.string.minimum_debit_management_btn_text_enable)
            binding.mainButton.setIdsStyle(R.style.Ids_Button_Main_Hug_Default_Primary)
        } else if (enable) {
            tracker.trackAction(PAGE_NAME, BUTTON_DISABLE)
            binding.mainButton.setText(R.string.minimum_debit_management_btn_text_disable)
            binding.mainButton.setIdsStyle(R.style.Ids_Button_Main_Hug_Default_Secondary)
        }
    }

    /**
     * Uses the same finish-after-start order as the deactivated path.
     */
    private fun navigateToActivatedSuccess() {
        setLoading(false)
        val intent = MinimumDebitActivatedSuccessActivity.createIntent(this)
        startActivity(intent)
        finish()
    }

    // Hides the screen content from accessibility services while the loading view is shown
    private fun setLoading(loading: Boolean) = binding.apply {
        mainContainerMinimumDebitManagement.setAccessibilityEnabled(!loading)
        if (loading) loadingMinimumDebitManagement.root.visible()
        else loadingMinimumDebitManagement.root.gone()
    }

    /**
     * Retry calls the view model's enable again. The empty back navigation keeps the user on this
     * screen.
     */
    private fun onEnableError() {
        setLoading(false)
        ScreenError.showGenericError(
            this,
            this,
            tryAgainAction = { enableMinimumDebit() },
            onBackNavigation = { }
        )
    }

    private fun onEnableNetWorkError() {
        setLoading(false)
        ScreenError.showNetworkError(
            this,
            this,
            tryAgainAction = { enableMinimumDebit() },
            onBackNavigation = { }
        )
    }

    /**
     * Unlike the enable and disable errors, back navigation here leaves the screen through
     * onBackPressed, and retry requests the detail again.
     */
    private fun onDetailError() {
        setLoading(false)
        ScreenError.showGenericError(
            this,
            this,
            tryAgainAction = { loadMinimumDebitDetail() },
            onBackNavigation = { onBackPressed() }
        )
    }

    private fun onDetailNetWorkError() {
        setLoading(false)
        ScreenError.showNetworkError(
            this,
            this,
            tryAgainAction = { loadMinimumDebitDetail() },
            onBackNavigation = { onBackPressed() }
        )
    }

    /**
     * Retry repeats the disable request. The empty back navigation keeps the user on this screen.
     */
    private fun onDisableError() {
        setLoading(false)
        ScreenError.showGenericError(
            this,
            this,
            tryAgainAction = { disableMinimumDebit() },
            onBackNavigation = {}
        )
    }

    private fun onDisableNetWorkError() {
        setLoading(false)
        ScreenError.showNetworkError(
            this,
            this,
            tryAgainAction = { disableMinimumDebit() },
            onBackNavigation = {}
        )
    }

    /**
     * The listener is replaced on every render, so it always captures the enable value from the
     * latest detail success.
     */
    private fun setupPrimaryButton(enable: Boolean) {
        binding.mainButton.setOnClickListener {
            this.showActionSheet(enable)
        }
    }

    private fun showActionSheet(enable: Boolean) {
        actionSheetConfirmed = false
        // A fresh binding and sheet are built on every tap, so no views or listeners carry over
        // from a previous sheet.
        val actionSheetBinding = ActionSheetMinimumDebitConfirmationBinding.inflate(
            this.layoutInflater
        )
        val actionSheet =
            IdsActionSheet(this, actionSheetBinding.root).apply {
                showHeader(true)
                setShowCloseButton(true)
                setHeaderTitle(getString(R.string.minimum_debit_management_action_sheet_header_title))
                getFixedButtonLayout()?.setIdsStyle(R.style.Ids_FixedButtonLayout_Default)
            }

        // The current status picks the opposite action: a disabled feature gets the enable sheet.
        if (!enable) {
            actionSheet.configureEnableSheet(actionSheetBinding)
        } else if (enable) {
            actionSheet.configureDisableSheet(actionSheetBinding)
        }
        // Both variants share the same primary button text, set after the variant has configured
        // title, body and click.
        actionSheet.getFixedButtonLayout()?.setPrimaryText(getString(R.string.minimum_debit_management_action_sheet_btn_text))
        // Tracks a close without confirmation and restores the main button style when the sheet
        // goes away
        actionSheet.setOnDismissListener {
            // The style restored matches the current status, the same one updateButton applied.
            if (enable) {
                if (!actionSheetConfirmed) tracker.trackAction(PAGE_NAME_DISABLE, BUTTON_CLOSE)
                binding.mainButton.setIdsStyle(R.style.Ids_Button_Main_Hug_Default_Secondary)
            } else {
                if (!actionSheetConfirmed) tracker.trackAction(PAGE_NAME_ENABLE, BUTTON_CLOSE)
                binding.mainButton.setIdsStyle(R.style.Ids_Button_Main_Hug_Default_Primary)
            }
        }
        actionSheet.show()
    }

    /**
     * Because this is an extension on IdsActionSheet, getFixedButtonLayout and dismiss act on the
     * sheet, while the this@ qualified call reaches the activity's own method.
     */
    private fun IdsActionSheet.configureDisableSheet(binding: ActionSheetMinimumDebitConfirmationBinding) {
        tracker.trackPage(PAGE_NAME_DISABLE)
        binding.title.setText(getString(R.string.minimum_debit_management_action_sheet_title_disable))
        binding.body.setText(getString(R.string.minimum_debit_management_action_sheet_body_disable))
        getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
            // Must be set before dismiss(), because dismiss triggers the dismiss listener that
            // reads this flag.
            actionSheetConfirmed = true
            dismiss()
            tracker.trackAction(PAGE_NAME_DISABLE, BUTTON_CONFIRM)
            this@MinimumDebitManagementActivity.disableMinimumDebit()
        }
    }

    private fun IdsActionSheet.configureEnableSheet(binding: ActionSheetMinimumDebitConfirmationBinding) {
        tracker.trackPage(PAGE_NAME_ENABLE)
        binding.title.setText(getString(R.string.minimum_debit_management_action_sheet_title_enable))
        // getText keeps any styling in the string resource, unlike the getString calls used for
        // the title and the disable body.
        binding.body.setText(getText(R.string.minimum_debit_management_action_sheet_body_enable))
        // Same confirm order as the disable sheet: flag, dismiss, track, then call the view model.
        getFixedButtonLayout()?.setPrimaryButtonOnClickListener {
            actionSheetConfirmed = true
            dismiss()
            tracker.trackAction(PAGE_NAME_ENABLE, BUTTON_CONFIRM)
            this@MinimumDebitManagementActivity.enableMinimumDebit()
        }
    }

    /**
     * These thin wrappers are shared by the sheet confirm buttons and the error screens' retry
     * actions.
     */
    private fun enableMinimumDebit() {
        viewModel.enableMinimumDebit()
    }

    private fun disableMinimumDebit() {
        viewModel.disableMinimumDebit()
    }

    private fun loadMinimumDebitDetail() {
        viewModel.getMinimumDebit()
    }

    /**
     * Page and button names passed to the tracker.
     */
    companion object {
        private const val PAGE_NAME = "GestaoDebitoMinimo"
        private const val PAGE_NAME_DISABLE = "ModalDesativacaoDebitoMinimo"
        private const val PAGE_NAME_ENABLE = "ModalAtivacaoDebitoMinimo"
        private const val BUTTON_ENABLE = "BtnAtivarDebitoMinimo"
        private const val BUTTON_DISABLE = "BtnDesativarDebitoMinimo"
        private const val BUTTON_CLOSE = "BtnFechar"
        private const val BUTTON_CONFIRM = "BtnConfirmar"
        private const val BACK_BUTTON = "BtnVoltar"

        /**
         * Carries no extras, because the screen loads its own state from the view model on create.
         */
        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, MinimumDebitManagementActivity::class.java)
        }
    }
}
