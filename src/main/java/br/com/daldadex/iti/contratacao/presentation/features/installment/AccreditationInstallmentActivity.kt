/*
 * Shows the installment options for accreditation in a radio group and moves on to the payment
 * summary once one is chosen. On every resume the activity asks AccreditationInstallmentViewModel
 * for installments, passing the session promo code's voucher code or an empty string. It collects
 * the view model's state flow to switch the radio group between loading, error-with-retry and
 * loaded. Picking an item records it in the view model and enables the choose button. Page views,
 * back presses and continue clicks are tracked with an AC or corp event, chosen through
 * SessionHelper.trackByCommerce.
 */
package br.com.daldadex.iti.contratacao.presentation.features.installment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.InstallmentsAnalytics
import br.com.daldadex.iti.contratacao.data.session.SessionHelper
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.navigation.navigateToResumePayment
import br.com.daldadex.iti.contratacao.presentation.mappers.ItiRadioItemMapper
import br.com.daldadex.iti.contratacao.presentation.model.InstallmentViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.AccreditationState
import br.com.daldadex.iti.contratacao.utils.StateError
import br.com.daldadex.iti.contratacao.utils.StateInitial
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import br.com.daldadex.iti.contratacao.utils.backIcon
import br.com.daldadex.iti.contratacao.utils.configureHeader
import br.com.daldadex.iti.contratacao.utils.extensions.setupStepper
import br.com.daldadex.iti.sdk.analytics.core.provideItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.markAsHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonEnabled
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton
import com.elrerix.itiradiogroup.ItiRadioGroup
import com.elrerix.itiradiogroup.ItiRadioGroupState
import com.elrerix.itistepperview.ItiStepperView
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AccreditationInstallmentActivity: AccreditationBaseActivity(R.layout.activity_accreditation_installment), AccreditationKoinComponent {
    private val viewModel by viewModel<AccreditationInstallmentViewModel>()
    /**
     * The cast to ItauAnalytics throws if provideItiAnalytics returns another implementation; lazy
     * delays that until the first track call in onCreate.
     */
    private val analytics by lazy {
        provideItiAnalytics(this@AccreditationInstallmentActivity) as ItauAnalytics
    }

    /**
     * The view lookups are lazy because the layout is set by AccreditationBaseActivity, so
     * findViewById only works after super.onCreate; each cast fails if the layout holds a
     * different view type.
     */
    private val header by lazy {
        findViewById<View>(R.id.header_accreditation_installment) as ItiHeaderView
    }

    private val stepperView by lazy {
        findViewById<View>(R.id.sv_accreditation_installment) as ItiStepperView
    }

    private val titleView by lazy {
        findViewById<View>(R.id.tv_installment_title) as AppCompatTextView
    }

    private val radioGroup by lazy {
        findViewById<View>(R.id.rg_accreditation_installments) as ItiRadioGroup
    }

    private val chooseButton by lazy {
        findViewById<View>(R.id.bt_choose_installment) as ItiButton
    }

    private val sessionHelper = SessionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        collectInstallments()
        analytics.track(InstallmentsAnalytics.screenCreated())
    }

    override fun onResume() {
        super.onResume()
        trackPage()
        // Reloading here rather than in onCreate refetches the list each time the screen returns
        // to the foreground, for example when coming back from the payment summary.
        viewModel.getInstallments(sessionHelper.promoCode?.voucherCode.orEmpty())
    }

    override fun onBackPressed() {
        // The back event is tracked after the default back handling runs; the header back icon
        // also calls this method, so both paths are tracked.
        super.onBackPressed()
        trackOnBackPressed()
    }

    override fun setScreenName() {
        super.setScreenName()
        // The concrete class name is stored through the view model as the last screen visited.
        viewModel.saveLastScreen(this::class.java.name)
    }

    private fun setupViews() {
        setupHeader()
        setupButtonClick()
        titleView.markAsHeading()
    }

    private fun setupHeader() {
        stepperView.setupStepper()
        header.configureHeader(
            getString(R.string.accreditation_installment_header),
            { backIcon(onClick = this@AccreditationInstallmentActivity::onBackPressed) }
        )
    }

    private fun collectInstallments() {
        // launchWhenCreated suspends collection while the lifecycle is below CREATED and cancels
        // it on destroy, so state updates only reach the views while the activity exists.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                processInstallmentState(state)
            }
        }
    }

    private fun processInstallmentState(state: AccreditationState<List<InstallmentViewData>>) {
        // StateInitial and StateLoading both show the loading state, so the list area shows
        // loading until a result or error arrives.
        when (state) {
            is StateInitial -> radioGroup.setState(ItiRadioGroupState.Loading)
            is StateLoading -> radioGroup.setState(ItiRadioGroupState.Loading)
            is StateError -> radioGroup.apply {
                setState(ItiRadioGroupState.Error)
                // The retry reads the voucher code from the session again, so it uses the current
                // promo code rather than the one from the failed request.
                setRetryAction {
                    viewModel.getInstallments(sessionHelper.promoCode?.voucherCode.orEmpty())
                }
            }
            is StateSuccess -> setupInstallments(state.data)
        }
    }

    private fun setupInstallments(list: List<InstallmentViewData>) {
        val installments = ItiRadioItemMapper.toRadioItems(list, getString(R.string.accreditation_installment))

        radioGroup.apply {
            setState(ItiRadioGroupState.Loaded(installments))
            // Each success replaces the selection callback. The choose button is enabled only
            // here, so it stays in its layout state until the user picks an item.
            itemSelectedAction = { selected ->
                viewModel.selectInstallment(selected.id)
                chooseButton.setButtonEnabled(true)
            }
        }
    }

    private fun setupButtonClick() {
        chooseButton.setOnClickListener {
            trackContinueButton()

            // Navigation does not check for a selection; it relies on the button being enabled
            // only after selectInstallment has run.
            navigateToResumePayment()
        }
    }

    private fun trackOnBackPressed() =
        sessionHelper.trackByCommerce(
            onAcCommerceTrack = { analytics.track(InstallmentsAnalytics.acBackPressed()) },
            onCorpCommerceTrack = { analytics.track(InstallmentsAnalytics.corpBackPressed()) }
        )

    private fun trackPage() =
        sessionHelper.trackByCommerce(
            onAcCommerceTrack = { analytics.track(InstallmentsAnalytics.acPageView()) },
            onCorpCommerceTrack = { analytics.track(InstallmentsAnalytics.corpPageView()) }
        )

    private fun trackContinueButton() =
        sessionHelper.trackByCommerce(
            onAcCommerceTrack = { analytics.track(InstallmentsAnalytics.acContinueClick()) },
            onCorpCommerceTrack = { analytics.track(InstallmentsAnalytics.corpContinueClick()) }
        )
}
