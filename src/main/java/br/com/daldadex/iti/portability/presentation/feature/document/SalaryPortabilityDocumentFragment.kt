/*
 * Collects the client's identity document for salary portability: the user picks a document type
 * from a spinner, types its number and continues to the creation screen. Choosing a type stores it
 * in selectedDocument and resets the input field. The field's single text watcher enables the
 * continue button once the text reaches that type's minimum length. Continuing writes the type,
 * name and typed value into the activity-scoped SalaryPortabilityCreateViewModel before
 * navigating. While the view exists, the window's soft input mode is switched to pan, and it is
 * restored in onDestroyView.
 */
package br.com.daldadex.iti.portability.presentation.feature.document

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Spinner

import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityDocumentAnalytics
import br.com.daldadex.iti.portability.data.SalaryPortabilityRequestHelper
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityClientDocumentV0
import br.com.daldadex.iti.portability.domain.vo.start.SalaryPortabilityDocumentV0
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.presentation.extensions.currentSoftInputMode
import br.com.daldadex.iti.portability.presentation.extensions.disableButton
import br.com.daldadex.iti.portability.presentation.extensions.disableInput
import br.com.daldadex.iti.portability.presentation.extensions.enableButton
import br.com.daldadex.iti.portability.presentation.extensions.enableInput
import br.com.daldadex.iti.portability.presentation.extensions.navigateTo
import br.com.daldadex.iti.portability.presentation.extensions.setupNavHeader
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.portability.presentation.feature.document.adapter.DocumentAdapter
import br.com.daldadex.iti.portability.utils.SalaryPortabilityTextWatcherListener
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceMessage
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onDebouncedClick

import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SalaryPortabilityDocumentFragment :
    BaseComponentCoreFragment(R.layout.fragment_salary_portability_document),
    SalaryPortabilityKoinComponent,
    AdapterView.OnItemSelectedListener {

    /**
     * Scoped to the activity, so the fragment reached by navigation gets this same instance and
     * the document set in submitDocument.
     */
    private val createViewModel: SalaryPortabilityCreateViewModel by sharedViewModel(
        owner = { ViewModelOwner.from(requireActivity()) }
    )
    private val externalRoutes: SalaryPortabilityExternalRoutes by inject()

    private var documentSpinner: Spinner? = null
    private var inputField: IdsInputTextField? = null
    private var continueButton: IdsMainButton? = null
    private var navigationHeader: IdsNavigationHeader? = null
    private var analytics: ItauAnalytics? = null
    /**
     * Set only by onItemSelected for positions other than 0; submitDocument and the text watcher
     * both read it.
     */
    private var selectedDocument: SalaryPortabilityDocumentV0? = null
    /**
     * The mode the window had before adjustWindowForInput; onDestroyView puts it back.
     */
    private var savedSoftInputMode: Int? = null
    /**
     * Created on the first document selection and reused for later ones, so the field never gets a
     * second watcher while this view lives.
     */
    private var textWatcher: SalaryPortabilityTextWatcherListener? = null

    /**
     * Uses SalaryPortabilityKoinComponent's getKoin explicitly, so the injected routes and the
     * shared view model come from that container.
     */
    override fun getKoin() = super<SalaryPortabilityKoinComponent>.getKoin()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideKeyboard()
        // bindViews must run first: every later step reaches the views through nullable fields,
        // and while they are still null the safe calls would silently do nothing.
        bindViews(view)
        initAnalytics()
        setupSpinner()
        setListeners()
        analytics?.track(SalaryPortabilityDocumentAnalytics.documentScreenView())
        adjustWindowForInput()
        // The button starts disabled; only updateContinueButton enables it, once the typed text is
        // long enough.
        continueButton?.disableButton()
    }

    // Garante que o conteúdo se ajuste ao teclado
    private fun adjustWindowForInput() {
        // Saved before being overwritten so onDestroyView can restore the previous mode.
        savedSoftInputMode = activity?.window?.currentSoftInputMode()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    // Inicializa analytics
    private fun initAnalytics() {
        activity?.let { activity ->
            provideAnalytics(activity)?.let { analytics = it }
        }
    }

    // Configura listeners de cliques
    private fun setListeners() {
        continueButton?.let { button ->
            button.onDebouncedClick {
                // The keyboard is hidden before the data is submitted and the screen navigates
                // away.
                activity?.hideKeyboard()
                submitDocument()
            }
        }
        navigationHeader?.let { header ->
            header.setupNavHeader()
            header.setOnBackClick { onBackClicked(header) }
            header.setFirstIconClick { onFirstIconClicked() }
        }
    }

    private fun onBackClicked(header: IdsNavigationHeader) {
        analytics?.track(SalaryPortabilityDocumentAnalytics.backClick())
        // Pops the back stack of the nav controller found from the header view.
        header.findNavController().popBackStack()
    }

    private fun onFirstIconClicked() {
        openFaq()
    }

    private fun openFaq() {
        externalRoutes.openRequest(requireContext(), getString(R.string.salary_portability_faq_redirect))
    }

    private fun submitDocument() {
        val value = inputField?.getTextValue()
        // No minimum-length check is made here; that rule holds only because the button stays
        // disabled until updateContinueButton enables it.
        if (value != null && selectedDocument != null && value.isNotEmpty()) {
            analytics?.track(SalaryPortabilityDocumentAnalytics.continueClick())
            // The type and name come from the selected document, and the number comes from the
            // field text.
            createViewModel.setClientDocument(
                SalaryPortabilityClientDocumentV0(selectedDocument?.type, selectedDocument?.name, value)
            )
            findNavController().navigateTo(R.id.salary_portability_action_document_to_createFragment)
        }
    }

    private fun setupSpinner() {
        documentSpinner?.adapter = DocumentAdapter(
            requireContext(),
            R.layout.salary_portability_document_item_adapter,
            R.id.salary_portability_text_view_document_item_name,
            SalaryPortabilityRequestHelper.getDocumentList()
        ).apply {
            setDropDownViewResource(R.layout.salary_portability_document_item_adapter_dropdown)
        }
        // Registered after the adapter is set, so spinner selections arrive in onItemSelected.
        documentSpinner?.onItemSelectedListener = this
    }

    private fun bindViews(view: View) {
        documentSpinner = view.findViewById(R.id.salary_portability_document_spiner)
        inputField = view.findViewById(R.id.salary_portability_document_idsInputTextField)
        continueButton = view.findViewById(R.id.salary_portability_document_mainButtonContinue)
        navigationHeader = view.findViewById(R.id.salary_portability_document_header)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            // Position 0 is not handled as a document: the field is cleared and locked and the
            // button is disabled, while selectedDocument keeps its previous value.
            0 -> clearInput()
            else -> {
                // If the item is not a SalaryPortabilityDocumentV0, the safe cast gives null and
                // the selection is ignored.
                val selectedDoc = parent?.getItemAtPosition(position) as? SalaryPortabilityDocumentV0
                selectedDoc?.let {
                    // Aguarda antes de anunciar o documento selecionado
                    lifecycleScope.launch {
                        // lifecycleScope ties this coroutine to the fragment, so the announcement
                        // is dropped if the fragment is destroyed within the 500 ms.
                        delay(500)
                        context?.announceMessage(getString(R.string.salary_portability_selected_item, it.name))
                    }
                    // Assigned before setupInputField so that the watcher, which fires when the
                    // field is cleared, already sees the new document.
                    selectedDocument = it
                    setupInputField(it)
                }
            }
        }
    }

    private fun setupInputField(doc: SalaryPortabilityDocumentV0) {
        // Clearing the text fires afterTextChanged with empty text once a watcher exists, which
        // disables the button, so switching the type forces the number to be typed again.
        resetInputField()
        inputField?.let { field ->
            field.maxLength = doc.maxLength
            if (textWatcher == null) {
                textWatcher = object : SalaryPortabilityTextWatcherListener {
                    override fun afterTextChanged(editable: Editable) {
                        // The listener reads the currently selected document, so the length check
                        // uses that document's limits.
                        selectedDocument?.let { updateContinueButton(editable, it) }
                    }
                }.also { field.addTextChangedListener(it) }
            }
        }
    }

    // Habilita o botão apenas quando o texto atinge o tamanho mínimo do documento
    private fun updateContinueButton(s: CharSequence?, doc: SalaryPortabilityDocumentV0) {
        // count is true when the text is too short: null, empty or shorter than minLength. For
        // example, with minLength 11, ten characters give true and disable the button, and eleven
        // give false and enable it.
        val count = s?.isEmpty() != false || s.toString().length < doc.minLength
        when {
            count -> continueButton?.disableButton()
            !count -> continueButton?.enableButton()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private fun clearInput() {
        // The text is cleared before the input is disabled, so the field ends up empty and locked.
        inputField?.setText(emptyString())
        inputField?.disableInput()
        continueButton?.disableButton()
    }

    /**
     * Unlike clearInput, this enables the field and leaves the button state to the watcher.
     */
    private fun resetInputField() {
        inputField?.enableInput()
        inputField?.setText(emptyString())
    }

    /**
     * Drops the view references once the view is destroyed, and also clears the selection and the
     * watcher so that a recreated view starts over.
     */
    private fun releaseViews() {
        documentSpinner = null
        inputField = null
        continueButton = null
        selectedDocument = null
        analytics = null
        navigationHeader = null
        savedSoftInputMode = null
        textWatcher = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restored before releaseViews, which nulls savedSoftInputMode; in the other order the
        // previous mode would be lost.
        savedSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        releaseViews()
    }
}
