/*
 * Lets the user confirm the delivery address shown for a card order, simulates the order, then
 * places it and opens a success screen. onCreate asks the view model for the person data and
 * starts three collectors, on addressFlow, simulateFlow and orderFlow. Each collector maps
 * loading, success and error states onto the shimmer, a button spinner, a loading dialog or an
 * error view. The primary button starts the simulation, and a simulation success starts the real
 * order once, guarded by orderRequested, which is kept across recreation through the saved state
 * bundle. needsRefresh makes onResume reload the person after the user comes back from the address
 * update screen.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.address

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.debitcardmigration.data.debexception.AddressNullException
import br.com.daldadex.iti.debitcardmigration.domain.model.MigrationOrderCardSuccessModel
import br.com.daldadex.iti.debitcardmigration.navigation.DebitCardInternalNavigation
import br.com.daldadex.iti.debitcardmigration.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.debitcardmigration.presentation.base.viewstate.ViewState
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.databinding.ActivityMigrationAddressBinding
import br.com.daldadex.iti.multiplecard.presentation.dialog.MultipleCardLoadingDialog
import br.com.daldadex.iti.multiplecard.presentation.errorview.showErrorType
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isSessionExpired
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.invisible
import com.daldadex.ids.components.extension.setupAccessibility
import com.daldadex.ids.components.extension.visible
import com.elrerix.core.extensions.isAccessibilityEnabled
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class MigrationAddressActivity : BaseInjectActivity(R.layout.activity_migration_address) {
  private val viewModel: MigrationAddressViewModel by viewModel()
  private val externalRoutes: DebitCardExternalRoutes by inject()
  private val internalNavigation by inject<DebitCardInternalNavigation>()
  private var loadingDialog: MultipleCardLoadingDialog? = null
  /**
   * Read once from the launching intent's extras; a missing or non-Boolean value gives false. It
   * is passed to every simulation call, retries included.
   */
  private val hasCardBlocking: Boolean by lazy {
    intent.extras?.get("HAS_CARD_BLOCKING") as? Boolean ?: false
  }
  /**
   * Set when the address update screen opens, so the person is reloaded exactly once when this
   * screen resumes.
   */
  private var needsRefresh = false
  /**
   * Stops one simulation success from placing the order twice; it is saved in onSaveInstanceState
   * so that a recreated activity does not order again.
   */
  private var orderRequested = false
  private var binding: ActivityMigrationAddressBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMigrationAddressBinding.inflate(layoutInflater)
    setContentView(binding?.root)
    // Restored before the collectors start, so a simulation success that is emitted again after
    // rotation finds the flag already true and skips the order.
    orderRequested = savedInstanceState?.getBoolean("ORDER_REQUESTED") ?: false
    setupView()
    viewModel.getPerson()
    observePersonState()
    observeSimulateOrderCard()
    observeEffectiveOrderItauCard()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean("ORDER_REQUESTED", orderRequested)
  }

  override fun onResume() {
    super.onResume()
    if (needsRefresh) {
      viewModel.getPerson()
      needsRefresh = false
    }
  }

  private fun setupView() {
    binding?.let {
      it.navigationHeader.run {
        setFirstIconContentDescription(getString(R.string.address_close))
        setFirstIconClick(this@MigrationAddressActivity::onFirstIconClick)
      }
      it.buttonLayout.run {
        // Stays disabled until toggleCheckbox marks the address card as selected.
        primaryButton.isEnabled = false
        setPrimaryButtonOnClickListener(this@MigrationAddressActivity::onPrimaryButtonClick)
        setSecondaryButtonOnClickListener(this@MigrationAddressActivity::onSecondaryButtonClick)
      }
      it.cardAddress.run {
        // Announced as a radio button by accessibility services
        setupAccessibility(className = RadioButton::class.qualifiedName)
        setOnClickListener(this@MigrationAddressActivity::onCheckboxClick)
      }
      it.rbAddress.setOnClickListener(this@MigrationAddressActivity::onRadioButtonClick)
    }
  }

  private fun onFirstIconClick(view: View) {
    startActivity(externalRoutes.getExitIntent(this))
  }

  private fun onPrimaryButtonClick(view: View) {
    // Cleared so that the success of this new simulation is allowed to request the order.
    orderRequested = false
    viewModel.simulateOrderItauCard(hasCardBlocking)
  }

  private fun onSecondaryButtonClick(view: View) {
    externalRoutes.openAddressUpdate(this, false, true)
    needsRefresh = true
  }

  private fun onCheckboxClick(view: View) = toggleCheckbox()

  private fun onRadioButtonClick(view: View) = toggleCheckbox()

  /**
   * Tapping either the card or the radio button lands here. The card's isSelected is the single
   * source of truth, and the radio button and the primary button follow it. For example, the first
   * tap selects the card, checks the radio and enables the button, and a second tap undoes all
   * three. Taps are ignored while the radio button is locked.
   */
  private fun toggleCheckbox() {
    binding?.run {
      if (!rbAddress.isLocked()) {
        cardAddress.isSelected = !cardAddress.isSelected
        rbAddress.setChecked(cardAddress.isSelected)
        buttonLayout.primaryButton.isEnabled = cardAddress.isSelected
      }
    }
  }

  /**
   * After filling the texts, onExit hides the shimmer, shows the content again and moves
   * accessibility focus to the header title.
   */
  private fun renderState(state: MigrationAddressUiState) {
    with(binding) {
      this?.run {
        txtTitle.text = state.title
        txtDescription.text = state.addressTitle
        txtDetails.text = state.addressDescription
        onExit()
      }
    }
  }

  private fun handleError(
    throwable: Throwable,
    retryAction: () -> Unit,
    dismissAction: () -> Unit
  ) {
    // For an expired session no error view is shown; only the button spinner is cleared.
    if (throwable.isSessionExpired()) onDismiss()
    else showErrorType(
      context = this,
      throwable = throwable,
      analytics = null,
      onCancel = dismissAction,
      onRetry = retryAction
    )
  }

  override fun onDestroy() {
    super.onDestroy()
    // Set to null so that later callbacks reach a null binding and do nothing.
    binding = null
  }

  private fun observePersonState() {
    // launchWhenCreated suspends the collection while the activity is below the CREATED state.
    lifecycleScope.launchWhenCreated {
      viewModel.addressFlow.collect { state ->
        when (state) {
          is ViewState.OnSuccess -> renderState(
            state.data.toMigrationAddressUiState { getString(R.string.address_title) }
          )
          is ViewState.OnLoading -> showLoadingState()
          is ViewState.OnError -> handleError(
            throwable = state.throwable,
            retryAction = { viewModel.getPerson() },
            dismissAction = { onBackPressed() }
          )
          null -> Unit
        }
      }
    }
  }

  private fun observeSimulateOrderCard() {
    lifecycleScope.launchWhenCreated {
      viewModel.simulateFlow.collect { state ->
        when (state) {
          is ViewState.OnSuccess -> {
            // Simulation succeeded: the content is hidden behind the shimmer and the actual order
            // is requested once per simulation, which then drives orderFlow.
            if (!orderRequested) {
              orderRequested = true
              showShimmer()
              viewModel.effectiveOrderItauCard()
            }
          }
          is ViewState.OnLoading -> showButtonLoading()
          is ViewState.OnError -> {
            // A missing address reloads the person data instead of showing an error view.
            if (state.throwable is AddressNullException) {
              viewModel.getPerson()
            } else {
              handleError(
                throwable = state.throwable,
                retryAction = { viewModel.simulateOrderItauCard(hasCardBlocking) },
                dismissAction = this@MigrationAddressActivity::onDismiss
              )
            }
          }
          null -> Unit
        }
      }
    }
  }

  private fun observeEffectiveOrderItauCard() {
    lifecycleScope.launchWhenCreated {
      viewModel.orderFlow.collect { state ->
        when (state) {
          is ViewState.OnSuccess -> {
            // Shows the dialog's success step, and, with accessibility on, waits before
            // navigating.
            hideLoadingDialog()
            navigateToSuccess(state.data)
          }
          is ViewState.OnLoading -> {
            showLoadingDialog()
          }
          is ViewState.OnError -> {
            handleError(
              throwable = state.throwable,
              retryAction = { viewModel.effectiveOrderItauCard() },
              dismissAction = { onDismiss(); onExit() }
            )
            // The loading dialog is closed after the error view has been requested.
            loadingDialog?.dismiss()
          }
          null -> Unit
        }
      }
    }
  }

  private suspend fun showLoadingDialog() {
    // A repeated loading state does not open a second dialog, and an existing dialog instance is
    // reused instead of being built again.
    if (loadingDialog?.isVisible == true) return
    loadingDialog = loadingDialog ?: MultipleCardLoadingDialog.Builder()
      .setLoadingTitle(getString(R.string.loading_loading_title))
      .setSuccessTitle(getString(R.string.loading_success_title))
      .build()
    // Not cancelable, so the user cannot close the dialog while the order is in flight.
    loadingDialog?.isCancelable = false
    loadingDialog?.show(supportFragmentManager, "")
    delayIfActive()
  }

  private suspend fun hideLoadingDialog() {
    loadingDialog?.let {
      it.showSuccess()
      delayIfActive()
    }
  }

  /**
   * Returns at once unless accessibility is enabled. Because it suspends the collector coroutine,
   * the next state is handled only after the 6-second wait, which gives the screen reader time to
   * announce the step.
   */
  private suspend fun delayIfActive() {
    // Keeps the current loading step on screen for a while
    if (isAccessibilityEnabled()) {
      delay(6000L)
    }
  }

  private fun showButtonLoading() {
    binding?.buttonLayout?.primaryButton?.setLoading(true)
  }

  private fun showShimmer() {
    binding?.run {
      shimmerLoading.root.visible()
      grPresentationView.invisible()
    }
  }

  private fun navigateToSuccess(model: MigrationOrderCardSuccessModel) {
    startActivity(internalNavigation.createSuccessIntent(this, model))
    // Reports success to the caller, then finish takes this screen off the back stack behind the
    // success screen.
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun onDismiss() {
    // The counterpart to showButtonLoading; it is used on dismiss and on an expired session.
    binding?.buttonLayout?.primaryButton?.setLoading(false)
  }

  private fun showLoadingState() {
    // Loading the person data uses the same shimmer as the wait after a simulation succeeds.
    showShimmer()
  }

  private fun onExit() {
    binding?.run {
      shimmerLoading.root.gone()
      grPresentationView.visible()
      navigationHeader.requestTitleFocus()
    }
  }

  companion object
}
