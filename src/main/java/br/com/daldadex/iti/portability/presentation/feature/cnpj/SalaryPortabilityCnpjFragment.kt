/*
 * The fragment collects a CNPJ, checks it as the user types, and stores it in a ViewModel shared
 * with the host activity, so later steps of the flow can read it. onViewCreated binds the views,
 * takes analytics from the activity, reads the edit-flow flag, and then sets up the header and
 * listeners. The flag must be read before setup because both the titles and the continue button
 * style depend on it. Continue is enabled only for a full-length, valid CNPJ. Pressing it saves
 * the value and navigates only once the shared request data reports itself complete.
 */
package br.com.daldadex.iti.portability.presentation.feature.cnpj

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityCnpjAnalytics
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.extensions.actionSheetController
import br.com.daldadex.iti.portability.presentation.extensions.applyEditFlow
import br.com.daldadex.iti.portability.presentation.extensions.disableButton
import br.com.daldadex.iti.portability.presentation.extensions.enableButton
import br.com.daldadex.iti.portability.presentation.extensions.navigateTo
import br.com.daldadex.iti.portability.presentation.extensions.setHeaderTitles
import br.com.daldadex.iti.portability.presentation.extensions.showMaskError
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.portability.presentation.utils.SalaryPortabilityMasErrorListener
import br.com.daldadex.iti.portability.utils.SalaryPortabilityMaskCnpj
import br.com.daldadex.iti.portability.utils.SalaryPortabilityUtils
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnDebouncedClickListener
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment that collects a CNPJ in the salary portability flow.
 * Uses shared ViewModel with parent Activity to persist data across fragments.
 */
class SalaryPortabilityCnpjFragment :
    BaseComponentCoreFragment(R.layout.salary_portability_fragment_cnpj),
    SalaryPortabilityKoinComponent {
    /**
     * Stays null when the activity provides no analytics instance; every track call uses a safe
     * call, so events are then skipped.
     */
    private var analytics: ItauAnalytics? = null
    /**
     * These view references are set in bindViews and cleared in clearViews, so the fragment holds
     * no views after its view is destroyed.
     */
    private var cnpjField: IdsInputTextField? = null
    private var directionButton: IdsMainButton? = null
    private var navigationHeader: IdsNavigationHeader? = null
    private var continueButton: IdsMainButton? = null

    /**
     * Stays false unless the arguments say otherwise; it is read before initView because
     * configureHeader uses it.
     */
    private var isEditFlow: Boolean = false

    /**
     * Koin resolves this lazily, and only openFaq uses it.
     */
    private val externalRoutes by inject<SalaryPortabilityExternalRoutes>()

    // Uses shared ViewModel with parent Activity
    private val viewModel: SalaryPortabilityCreateViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        initAnalytics()
        loadEditFlow()
        initView()
    }

    private fun loadEditFlow() {
        // Missing arguments and a missing key both give false.
        isEditFlow = arguments?.getBoolean("IS_EDIT_FLOW", false) ?: false
    }

    /**
     * If an ID is not found, the field stays null and later safe calls on it do nothing.
     */
    private fun bindViews(view: View) = view.apply {
        directionButton = findViewById(R.id.salary_portability_fragment_cnpj_directionButton)
        cnpjField = findViewById(R.id.salary_portability_fragment_cnpj_idsInputTextFieldCnpj)
        navigationHeader = findViewById(R.id.salary_portability_fragment_cnpj_navigationHeader)
        continueButton = findViewById(R.id.salary_portability_fragment_cnpj_idsMainButtonContinue)
    }

    private fun initView() {
        configureHeader()
        setupListeners()
        setupMaskListener()
    }

    /**
     * Initializes analytics.
     *
     * Here is the responsibility of the host activity to create the instance.
     */
    private fun initAnalytics() {
        // A null result leaves analytics null instead of replacing an existing value.
        activity?.itauAnalytics()?.run { analytics = this }
    }

    override fun onResume() {
        super.onResume()
        // Restore CNPJ data from ViewModel
        val savedCnpj = viewModel.requestData.cnpj
        // Only a stored value is written back, so coming back from a later step refills the field,
        // while an empty request leaves it untouched.
        if (savedCnpj != null) {
            cnpjField?.setText(savedCnpj)
        }
    }

    /**
     * Sets up listeners for user interaction with the components in the view.
     */
    private fun setupListeners() {
        navigationHeader?.setOnBackClick { navigateBack() }
        navigationHeader?.setFirstIconClick { openFaq() }
        // The debounced listener guards against repeated taps opening several sheets.
        directionButton?.setOnDebouncedClickListener {
            // Track document sheet opened
            analytics?.track(SalaryPortabilityCnpjAnalytics.documentSheetOpened())

            context
                ?.actionSheetController()
                ?.createDocumentSheet()
                ?.show()
        }

        continueButton?.setOnDebouncedClickListener {
            // A null text means nothing is saved or tracked, and the screen does not navigate.
            cnpjField?.text?.let { cnpj ->
                // Save CNPJ to ViewModel
                analytics?.track(SalaryPortabilityCnpjAnalytics.continueClicked())
                viewModel.setCnpj(cnpj)

                // If the request is still incomplete, the CNPJ is saved but the user stays on this
                // screen.
                if (viewModel.requestData.isComplete()) {
                    findNavController().navigateTo(
                        isEditFlow = isEditFlow,
                        destination = R.id.salaryPortability_cnpj_to_corporate
                    )
                }
            }
        }

        // This is tracked each time the view is created, because setupListeners runs from
        // onViewCreated.
        analytics?.track(SalaryPortabilityCnpjAnalytics.screenViewed())
    }

    /**
     * Handles the validation of the mask listener
     */
    private fun setupMaskListener() {
        cnpjField?.setMask(IdsInputTextField.MaskType.CNPJ)
        cnpjField?.setOnMaskErrorListener(object : SalaryPortabilityMasErrorListener {
            // validateCnpj runs first, so its clearError cannot wipe the mask's length message
            // that is shown afterwards when the mask reports an error.
            override fun <E> onMaskError(view: BaseTextField, error: E?, rawValue: String) {
                validateCnpj(rawValue, view)
                if (error != null) {
                    val errorMessage = getString(R.string.salary_portability_field_lenght)
                    error.showMaskError(view, errorMessage)
                }
            }
        })

        // Assigning the listener replaces any focus listener the field already had.
        cnpjField?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                analytics?.track(SalaryPortabilityCnpjAnalytics.fieldFocused())
            }
        }
    }

    private fun configureHeader() {
        navigationHeader?.apply {
            setHeaderTitles(
                isEditFlow,
                getString(R.string.salary_portability_cnpj_title),
                getString(R.string.salary_portability_cnpj_edit_title)
            )
        }
        // The button style follows isEditFlow, which is why loadEditFlow must run before initView.
        continueButton?.applyEditFlow(isEditFlow)
    }

    /**
     * Navigates back in the application.
     */
    private fun navigateBack() {
        analytics?.track(SalaryPortabilityCnpjAnalytics.backClicked())
        // Back navigation goes through the activity's back handling rather than the nav
        // controller.
        activity?.onBackPressed()
    }

    /**
     * There are three outcomes. A wrong unmasked length, such as a partly typed value, disables
     * continue and shows no error. The right length with a valid check digit enables continue. The
     * right length with a failing check disables continue and shows an error.
     */
    private fun validateCnpj(rawValue: String?, view: BaseTextField?) {
        val unmaskLength = rawValue?.let { SalaryPortabilityMaskCnpj.unmask(it)?.length }
        val expectedLength = SalaryPortabilityMaskCnpj.expectedLength()

        when {
            unmaskLength != expectedLength -> {
                continueButton?.disableButton()
                view?.clearError()
            }

            // This branch is reached only when the length already matches, so the validity check
            // never sees a partial value.
            rawValue?.let { SalaryPortabilityUtils.isValidCnpj(it) } == true -> {
                continueButton?.enableButton()
                view?.clearError()
            }

            else -> {
                // The error is both shown and announced, so screen-reader users also hear it.
                continueButton?.disableButton()
                view?.showError(getString(R.string.salary_portability_cnpj_error))
                view?.announceForAccessibility(getString(R.string.salary_portability_cnpj_error))
            }
        }
    }

    /**
     * Navigates to the FAQ screen.
     */
    private fun openFaq() {
        analytics?.track(SalaryPortabilityCnpjAnalytics.faqClicked())
        // requireContext would throw if the fragment were detached, but header clicks only happen
        // while the view exists.
        externalRoutes.openRequest(
            requireContext(),
            getString(R.string.salary_portability_faq_redirect)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Calling clearViews after super releases the references once the view hierarchy is gone.
        clearViews()
    }

    /**
     * Clears bounded views
     */
    private fun clearViews() {
        directionButton = null
        navigationHeader = null
        continueButton = null
        cnpjField = null
        // analytics is cleared here too and fetched again on the next onViewCreated.
        analytics = null
    }

}
