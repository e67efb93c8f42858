/*
 * Runs a multi-step address update: the view model loads the person's address, and its arrival
 * opens the zip code step. That step leads to the complete-address step, which leads to a
 * confirmation step stacked on top. Fragments read and write the address and call save() through
 * this activity, which forwards both to the view model. The view model's outputs then drive what
 * the user sees: the loading bar, a success dialog, navigation and error dialogs chosen by failure
 * type. Each show method records an analytics screen name in currentFragment, and the header's
 * back icon reads it.
 */
package br.com.daldadex.iti.personupdate.features.address.update

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.core.extension.observe
import br.com.daldadex.iti.personupdate.core.extension.observeBoolean
import br.com.daldadex.iti.personupdate.core.extension.observeEvent
import br.com.daldadex.iti.personupdate.core.extension.observeFailure
import br.com.daldadex.iti.personupdate.core.extension.observeLoading
import br.com.daldadex.iti.personupdate.core.networkstatus.Failure
import br.com.daldadex.iti.personupdate.features.address.HeaderView
import br.com.daldadex.iti.personupdate.features.address.analytics.UpdateAddressAnalytics
import br.com.daldadex.iti.personupdate.features.address.confirmation.UpdateAddressConfirmationFragment
import br.com.daldadex.iti.personupdate.features.address.zipcode.UpdateAddressCompleteFragment
import br.com.daldadex.iti.personupdate.features.address.zipcode.UpdateAddressZipCodeFragment
import br.com.daldadex.iti.personupdate.features.common.router.UpdatePersonRouter
import br.com.daldadex.iti.personupdate.features.common.ui.BaseUpdatePersonActivity
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class UpdatePersonAddressActivity :
    BaseUpdatePersonActivity(R.layout.activity_user_update_address), UpdatePersonAddress, HeaderView {

    /**
     * Analytics name of the step shown last; every show method assigns it before committing its
     * transaction.
     */
    lateinit var currentFragment: String

    // region Dependencies
    private val viewModel: UpdatePersonAddressViewModel by viewModel()
    private val analytics: UpdateAddressAnalytics by inject()

    private val headerView: ItiHeaderView by lazy<ItiHeaderView> {
        findViewById(R.id.headerUpdateAddress)
    }

    private val progressBarView: View by lazy<View> {
        findViewById(R.id.updateAddressProgressBar)
    }
    // endregion

    override fun getItiHeaderView(): ItiHeaderView = headerView

    /**
     * The getter and setter both go through the view model, so the address is kept outside any
     * single fragment while steps replace one another.
     */
    override var address: UpdatePersonAddressVO
        get() = viewModel.address
        set(address) {
            viewModel.saveAddress(address)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header and the view model load start first; observeData then wires the outputs, and
        // the personAddress update opens the zip code step.
        loadAddress()
        observeData()
    }

    fun loadAddress() {
        initHeader()
        viewModel.init()
    }

    private fun initHeader() {
        headerView.setTitle(getString(R.string.title_update_your_address))
        headerView.setIconLeftContentDescription(getString(R.string.back))
        // The back icon goes through setOnBackPressed, so the tap is tracked with the current step
        // name before navigation happens.
        headerView.setOnIconLeftClickListener(this::setOnBackPressed)
    }

    private fun setOnBackPressed() {
        analytics.trackBack(currentFragment)
        onBackPressed()
    }

    override fun refresh() {
        initHeader()
    }

    /**
     * The header is reapplied here so the title and back action are set whenever the zip code step
     * is shown again.
     */
    fun showZipCodeScreen() {
        refresh()
        currentFragment = "AlterarEnderecoCEP"
        // Each step adds a back stack entry, which onBackPressed counts to decide between popping
        // and finishing.
        supportFragmentManager.beginTransaction()
            .replace(R.id.updateAddressContainer, UpdateAddressZipCodeFragment.newInstance(), "ZIP_CODE_SCREEN")
            .addToBackStack(null)
            .commit()
    }

    fun showAddressComplete(newZipcode: String) {
        currentFragment = "AlterarEnderecoCompleto"
        supportFragmentManager.beginTransaction()
            .replace(R.id.updateAddressContainer, UpdateAddressCompleteFragment.newInstance(newZipcode), "ADDRESS_SCREEN")
            .addToBackStack(null)
            .commit()
    }

    private fun showConfirmationScreen() {
        currentFragment = "ConfirmarEndereco"
        // Using add instead of replace keeps the complete-address fragment in the container under
        // the confirmation fragment.
        supportFragmentManager.beginTransaction()
            .add(R.id.updateAddressContainer, UpdateAddressConfirmationFragment.newInstance(), "CONFIRMATION_SCREEN")
            .addToBackStack(null)
            .commit()
    }

    /**
     * The edited address is saved before confirmation opens, so the address getter returns it on
     * that screen.
     */
    fun confirmAddress(address: UpdatePersonAddressVO) {
        viewModel.saveAddress(address)
        showConfirmationScreen()
    }

    private fun observeData() {
        observe(viewModel.personAddress) {
            showZipCodeScreen()
        }

        observe(viewModel.success) {
            showUpdateDialog()
        }

        observeEvent(viewModel.navigationEvent) {
            UpdatePersonRouter.openMaskedMyDataInfo(this)
        }

        // A missing connection maps to the connection dialog, and InitFailure maps to the system
        // error dialog with true. Unlisted failure types get the same dialog with false.
        observeFailure(viewModel.failure) { failure ->
            when (failure) {
                is Failure.NoInternetConnection -> reset()
                is Failure.InitFailure -> setHidden(true)
                is Failure.NoDataFailure -> UpdatePersonRouter.showBiometryUnavailableDialog(this)
                is Failure.InvalidFacialBiometry -> {
                    analytics.trackBiometricErrorStatus()
                    UpdatePersonRouter.showBiometryDisabledDialog(this)
                }
                else -> setHidden(false)
            }
        }

        observeLoading(viewModel.loading, this::showLoading)

        // Only a true value opens the feature-disabled dialog; false does nothing.
        observeBoolean(viewModel.finished) { finished ->
            if (finished) {
                UpdatePersonRouter.showFeatureDisabledDialog(this)
            }
        }
    }

    private fun showUpdateDialog() {
        analytics.trackChangeAddressEvent()
        trackDialogShown()
        UpdatePersonRouter.showMessageDialog(
            this,
            R.string.change_data_address_update_title,
            R.string.dialog_button_got_it
        )
    }

    fun showLoading(visible: Boolean) {
        progressBarView.setVisible(visible)
    }

    override fun setHidden(featureDisabled: Boolean) {
        UpdatePersonRouter.showSystemErrorDialog(this, featureDisabled)
    }

    override fun reset() {
        UpdatePersonRouter.showConnectionErrorDialog(this)
    }

    /**
     * This triggers the update request; a success output then leads to showUpdateDialog.
     */
    override fun save() {
        viewModel.updatePerson()
    }

    override fun onBackPressed() {
        // The first step is itself a back stack entry, so popping at one entry would empty the
        // container. For example, after zip code then complete, the count is 2: back pops to zip
        // code, and the next back finishes.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            trackBackExit()
            finish()
            return
        }
        super.onBackPressed()
        // After the pop, the header gets accessibility focus so screen readers announce the
        // restored step.
        headerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
