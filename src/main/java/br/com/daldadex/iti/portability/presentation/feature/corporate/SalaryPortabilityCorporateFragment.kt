/*
 * Shows the corporate step of a salary portability request, where the user types a company
 * identifier and continues to bank selection. onViewCreated binds the views, fetches analytics
 * from the activity, reads the edit-flow flag and then wires the header, buttons and field, in
 * that order, because the titles and button read the flag and the listeners use analytics. The
 * request lives in a view model scoped to the activity, so this fragment shares it with the
 * activity's other fragments. onResume copies its cnpj into the field, and the continue button
 * passes the typed text back to it. View and analytics references are dropped in onDestroyView and
 * rebuilt on the next onViewCreated.
 */
package br.com.daldadex.iti.portability.presentation.feature.corporate

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityCorporateAnalytics
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.extensions.actionSheetController
import br.com.daldadex.iti.portability.presentation.extensions.disableButton
import br.com.daldadex.iti.portability.presentation.extensions.enableButton
import br.com.daldadex.iti.portability.presentation.extensions.navigateTo
import br.com.daldadex.iti.portability.presentation.extensions.applyEditFlow
import br.com.daldadex.iti.portability.presentation.extensions.setHeaderTitles
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.portability.utils.SalaryPortabilityTextWatcherListener
import br.com.daldadex.iti.sdk.analytics.core.analyticsFrom
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SalaryPortabilityCorporateFragment :
    BaseComponentCoreFragment(R.layout.salary_portability_fragment_corporate), SalaryPortabilityKoinComponent {

    /**
     * Nullable view references, set in bindViews and nulled in clearViews, so every use goes
     * through a safe call and does nothing once the view is gone.
     */
    private var navigationHeader: IdsNavigationHeader? = null
    private var continueButton: IdsMainButton? = null
    private var directionButton: IdsMainButton? = null
    private var cnpjField: IdsInputTextField? = null
    private var analytics: ItauAnalytics? = null

    private val externalRoutes: SalaryPortabilityExternalRoutes by inject()
    /**
     * Keyed to the activity, so fragments in that activity get the same instance and the same
     * requestData.
     */
    private val viewModel: SalaryPortabilityCreateViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(requireActivity())
    })

    /**
     * True only when the arguments carry IS_EDIT_FLOW as true. It stays false when there are no
     * arguments or the key is missing.
     */
    private var editFlow: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Must come before setupUi, because setupListeners tracks the screen view at once and
        // would skip that event while analytics is still null.
        initAnalytics()
        // Must come before setupUi, because updateHeaderAndButton and the continue navigation read
        // editFlow.
        readArguments()
        setupUi()
    }

    private fun setupUi() {
        updateHeaderAndButton()
        setupListeners()
        setupTextField()
    }

    private fun readArguments() {
        editFlow = arguments?.getBoolean("IS_EDIT_FLOW", false) ?: false
    }

    private fun bindViews(view: View): View {
        navigationHeader = view.findViewById(R.id.salary_portability_fragment_corporate_navigationHeader)
        continueButton = view.findViewById(R.id.salary_portability_fragment_corporate_idsMainButtonContinue)
        cnpjField = view.findViewById(R.id.salary_portability_fragment_corporate_idsInputTextFieldCnpj)
        directionButton = view.findViewById(R.id.salary_portability_fragment_corporate_directionButton)
        return view
    }

    private fun initAnalytics() {
        activity?.analyticsFrom()?.let {
            analytics = it
        }
    }

    private fun updateHeaderAndButton() {
        navigationHeader?.setHeaderTitles(
            isEditFlow = editFlow,
            editTitle = getString(R.string.salary_portability_corporate_edit_title),
            title = getString(R.string.salary_portability_corporate_title)
        )
        continueButton?.applyEditFlow(editFlow)
    }

    override fun onResume() {
        super.onResume()
        // Refills the field from the shared request on every resume, such as when returning from a
        // later step. A null cnpj leaves the field as it is.
        viewModel.requestData.cnpj?.let {
            cnpjField?.setText(it)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.let {
            hideKeyboard(it)
        }
    }

    private fun setupListeners() {
        directionButton?.setDebouncedClickListener {
            analytics?.track(SalaryPortabilityCorporateAnalytics.sheetOpened())
            context?.let {
                // Each step is a safe call, so if no controller or sheet comes back, the click
                // only records the analytics event.
                it.actionSheetController()?.createDocumentSheet()?.show()
            }
        }

        continueButton?.setDebouncedClickListener {
            // The text is handed to the view model and the click is tracked before the
            // completeness check. A tap while the request is incomplete still updates the request
            // and logs the event, but stays on this screen.
            cnpjField?.text?.let { value ->
                viewModel.setCompanyName(value)
                analytics?.track(SalaryPortabilityCorporateAnalytics.continueClicked())

                if (viewModel.requestData.isComplete()) {
                    findNavController().navigateTo(
                        isEditFlow = editFlow,
                        destination = R.id.salaryPortability_corporate_to_selectBank,
                    )
                }
            }
        }

        navigationHeader?.apply {
            setOnBackClick { onBackClicked(it) }
            setFirstIconClick { onHelpClicked(it) }
        }

        // Tracked once each time the view is created, during setup rather than in onResume.
        analytics?.track(SalaryPortabilityCorporateAnalytics.screenViewed())
    }

    private fun onBackClicked(view: View) {
        analytics?.track(SalaryPortabilityCorporateAnalytics.backClicked())
        activity?.onBackPressed()
    }

    private fun onHelpClicked(view: View) {
        openFaq()
    }

    private fun setupTextField() {
        cnpjField?.apply {
            maxLength = 40

            addTextChangedListener(object : SalaryPortabilityTextWatcherListener {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The continue button follows the field. An edit that leaves it null or empty
                    // disables the button, and any non-empty text enables it.
                    if (s.isNullOrEmpty()) {
                        continueButton?.disableButton()
                    } else {
                        continueButton?.enableButton()
                    }
                }
            })

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Only gaining focus is tracked. Losing focus is ignored.
                    analytics?.track(SalaryPortabilityCorporateAnalytics.cnpjFocused())
                }
            }
        }
    }

    private fun openFaq() {
        analytics?.track(SalaryPortabilityCorporateAnalytics.faqClicked())
        externalRoutes.openRequest(
            requireContext(),
            getString(R.string.salary_portability_faq_redirect)
        )
    }

    /**
     * Analytics is cleared too, so a recreated view fetches it again in initAnalytics.
     */
    private fun clearViews() {
        navigationHeader = null
        continueButton = null
        directionButton = null
        cnpjField = null
        analytics = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once the fragment no longer has a view. The fragment object itself
        // can outlive its view and be given a new one.
        clearViews()
    }
}
