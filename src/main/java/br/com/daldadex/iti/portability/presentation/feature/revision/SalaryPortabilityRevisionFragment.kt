/*
 * Shows a review screen for the salary portability request held in an activity-shared view model.
 * The screen lists the request's origin data either as read-only rows or as tappable rows that
 * send the user back to an edit step. Each time the fragment resumes, loadRequest rebuilds the
 * list from buildOrigin() and uses checkCompanyMatch() to pick the header title, the primary
 * button text and the button's destination. The button navigates only when
 * requestData.isComplete(); otherwise it disables itself. View references are bound in
 * onViewCreated and nulled in onDestroyView, and the companion builds one route key at runtime.
 */
package br.com.daldadex.iti.portability.presentation.feature.revision

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.analytics.SalaryPortabilityShippingAnalytics
import br.com.daldadex.iti.portability.data.dto.request.Origin
import br.com.daldadex.iti.portability.data.mapper.toActionItems
import br.com.daldadex.iti.portability.data.mapper.toDataItems
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.navigation.SalaryPortabilityExternalRoutes
import br.com.daldadex.iti.portability.navigation.navigateWithEditName
import br.com.daldadex.iti.portability.presentation.extensions.applyButtonSpacing
import br.com.daldadex.iti.portability.presentation.extensions.setupNavHeader
import br.com.daldadex.iti.portability.presentation.extensions.disableButton
import br.com.daldadex.iti.portability.presentation.extensions.navigateTo as navigateToStep
import br.com.daldadex.iti.portability.presentation.feature.create.base.SalaryPortabilityCreateViewModel
import br.com.daldadex.iti.sdk.analytics.core.getItauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hideKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onSingleClick
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.extension.iconFromAttr
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import crypto.CipherState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SalaryPortabilityRevisionFragment : BaseComponentCoreFragment(R.layout.salary_portability_fragment_revision),
    SalaryPortabilityKoinComponent {

    /**
     * The view fields are bound in bindViews and cleared in clearViews, so every access uses a
     * safe call and does nothing once the view has been destroyed.
     */
    private var navigationHeader: IdsNavigationHeader? = null
    private var recyclerView: RecyclerView? = null
    private var directionButton: IdsMainButton? = null
    private var buttonContinue: IdsFixedButtonLayout? = null
    private var linearLayout: LinearLayoutCompat? = null
    /**
     * This stays null when the activity supplies no analytics instance; every track call is then
     * skipped.
     */
    private var analytics: ItauAnalytics? = null

    /**
     * Koin's sharedViewModel takes the instance from the activity, so the request data is shared
     * with the other portability steps instead of being rebuilt here.
     */
    private val createViewModel: SalaryPortabilityCreateViewModel by sharedViewModel()

    private val externalRoutes: SalaryPortabilityExternalRoutes by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound before listeners and analytics use them, and analytics is set before the
        // screen event is tracked so that event is not lost.
        bindViews(view)
        setupAnalytics()
        setupListeners()
        analytics?.track(SalaryPortabilityShippingAnalytics.confirmDataState())
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, so returning from an edit step shows the updated
        // data.
        loadRequest()
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    /**
     * findViewById returns null for an id the layout lacks, which leaves that field null and its
     * later calls skipped.
     */
    private fun bindViews(view: View): View = view.apply {
        navigationHeader = view.findViewById(R.id.salary_portability_fragment_revision_navigationHeader)
        recyclerView = view.findViewById(R.id.salary_portability_fragment_revision_recyclerView)
        directionButton = view.findViewById(R.id.salary_portability_fragment_revision_directionButton)
        buttonContinue = view.findViewById(R.id.salary_portability_fragment_revision_buttonContinue)
        linearLayout = view.findViewById(R.id.salary_portability_fragment_revision_linearLayout)
    }

    /**
     * analytics is assigned only when the activity returns a non-null instance.
     */
    private fun setupAnalytics() {
        activity?.let { activity ->
            activity.getItauAnalytics()?.let { event ->
                analytics = event
            }
        }
    }

    private fun loadRequest() {
        // If there are no arguments or the key is missing, the value is false, so the editable
        // action list is the default.
        val isHideEditItems = arguments?.getBoolean("IS_HIDE_EDIT_ITEMS", false) ?: false
        // When buildOrigin returns null, nothing is re-rendered and the titles and list keep what
        // they last showed, or stay empty on the first display.
        val origin = createViewModel.buildOrigin() ?: return

        updateTitles()
        renderOrigin(isHideEditItems, origin)
    }

    private fun updateTitles() {
        // A match leads to the document request step; no match turns the screen into the final
        // send step.
        val companyMatch = createViewModel.checkCompanyMatch()
        when {
            companyMatch -> {
                setLargeTitle()
            }

            !companyMatch -> { // FINAL
                setFinishTitles()
            }
        }
    }

    private fun renderOrigin(isHideEditItems: Boolean, origin: Origin) {
        // A fresh vertical LinearLayoutManager replaces the previous one on each resume.
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The read-only mode uses plain data rows; the other mode uses action rows whose clicks
        // are routed by handleRevisionItem.
        if (isHideEditItems) {
            setSimpleList(origin.toDataItems(requireContext()))
        } else {
            setActionList(origin.toActionItems(requireContext()))
        }
    }

    private fun setSimpleList(list: List<DataItemView>) {
        recyclerView?.adapter = IdsSimpleListAdapter(list)
    }

    private fun setActionList(list: List<RevisionItemActionVO>) {
        recyclerView?.adapter =
            IdsActionListAdapter(list) { item, _ ->
                val revisionAction = item as? RevisionItemActionVO
                revisionAction?.let { action -> handleRevisionItem(action.action) }
            }
    }

    /***
     * ROTEADOR ACTION
     *
     ****/
    private fun handleRevisionItem(action: String) {
        // The branches are tried in order, and an action that matches none of them does nothing.
        when (action) {
            "BANCO" -> {
                activity?.hideKeyboard()
                analytics?.track(SalaryPortabilityShippingAnalytics.bankConfirmAction())
                // The IS_EDIT_FLOW key is passed with the destination so the target step is opened
                // through the edit-name navigation helper.
                navigateWithEditName("IS_EDIT_FLOW", R.id.salaryPortability_revision_to_selectBank)
            }

            "NOME_EMPRESA" -> {
                analytics?.track(SalaryPortabilityShippingAnalytics.companyNameConfirmAction())
                navigateWithEditName("IS_EDIT_FLOW", R.id.salaryPortability_revision_to_corporate)
            }

            // This branch's key is produced by decodeString, and Kotlin evaluates it only after
            // "BANCO" and "NOME_EMPRESA" fail to match; intern() returns the pooled instance of
            // the result.
            decodeString(
                (42279 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                ViewConfiguration.getScrollDefaultDelay() shr 16
            ).intern() -> {
                analytics?.track(SalaryPortabilityShippingAnalytics.cnpjConfirmAction())
                navigateWithEditName("IS_EDIT_FLOW", R.id.salaryPortability_revision_to_cnpj)
            }
        }
    }


    /**
     * This is used when the company matches: it sets a large title, sets the continue text with a
     * right-arrow icon, and points the button at the document fragment.
     */
    private fun setLargeTitle() {
        navigationHeader?.setTitleLarge(getString(R.string.salary_portability_send_document_tv_title))
        buttonContinue?.primaryButton?.apply {
            setText(getString(R.string.salary_portability_btn_continue_title))
            setIcon(context.iconFromAttr(R.attr.ids_icon_arrowRight_base))
        }
        bindRequestDocumentButton()
    }

    /**
     * This is used when there is no match: it sets the finish title, clears the icon, and points
     * the button at the create destination.
     */
    private fun setFinishTitles() {
        navigationHeader?.setTitleLarge(getString(R.string.salary_portability_send_tv_title))
        buttonContinue?.primaryButton?.apply {
            setText(getString(R.string.salary_portability_send_btn_finish_title))
            setIcon(emptyString())
        }
        bindFinishButton()
        // The client document is cleared each time this branch runs, which means on every resume
        // while the company does not match.
        createViewModel.clearClientDocument()
    }

    private fun bindRequestDocumentButton() {
        buttonContinue?.primaryButton?.let { it ->
            it.onSingleClick { navigateTo(R.id.salaryPortability_action_revision_to_document_fragment) }
        }
    }

    private fun bindFinishButton() {
        buttonContinue?.primaryButton?.let { it ->
            it.onSingleClick { navigateTo(R.id.salaryPortability_action_revision_to_create) }
        }
    }


    private fun navigateTo(id: Int) {
        val targetRequestData = createViewModel.requestData
        // An incomplete request disables the button and stays on screen; nothing in this fragment
        // enables the button again.
        if (!targetRequestData.isComplete()) {
            buttonContinue?.primaryButton?.disableButton()
            return
        }
        analytics?.track(SalaryPortabilityShippingAnalytics.backConfirmAction())
        // The import alias navigateToStep avoids a clash with this fragment's own navigateTo(Int).
        findNavController().navigateToStep(id)
    }

    /**
     * This sets the header's FAQ icon and back handling, the direction button, and the bottom
     * spacing that keeps content clear of the fixed button.
     */
    private fun setupListeners() {
        navigationHeader?.apply {
            setFirstIconClick { openFaq() }
            setOnBackClick {
                analytics?.track(SalaryPortabilityShippingAnalytics.backConfirmAction())
                this@SalaryPortabilityRevisionFragment.activity?.onBackPressed()
            }
            setupNavHeader()
        }
        directionButton?.setOnClickListener {
            analytics?.track(SalaryPortabilityShippingAnalytics.directionAction())
            openDirection()
        }
        buttonContinue?.let { layout ->
            if (!ViewCompat.isLaidOut(layout) || layout.isLayoutRequested) {
                layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so the spacing is applied only once.
                        view.removeOnLayoutChangeListener(this)
                        linearLayout?.applyButtonSpacing(requireContext(), view.measuredHeight)
                    }
                })
            } else {
                // The button is already laid out here, so its current measured height can be used
                // directly.
                linearLayout?.applyButtonSpacing(requireContext(), layout.measuredHeight)
            }
        }
    }

    private fun openDirection() {
        externalRoutes.openDirection(requireContext())
    }

    private fun openFaq() {
        activity?.hideKeyboard()
        analytics?.track(SalaryPortabilityShippingAnalytics.faqConfirmAction())
        externalRoutes.openRequest(requireContext(), getString(R.string.salary_portability_faq_redirect))
    }

    /**
     * analytics is cleared here as well, so it is read again from the activity on the next
     * onViewCreated.
     */
    private fun clearViews() {
        navigationHeader = null
        analytics = null
        recyclerView = null
        buttonContinue = null
        directionButton = null
        linearLayout = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        /**
         * These three values are XORed into every output character of decodeString and are set
         * once by the companion init.
         */
        private var cipherChar = '\u0000'
        private var cipherInt = 0
        private var cipherLong = 0L

        init {
            initCipherKeys()
        }

        private fun initCipherKeys() {
            cipherInt = 0
            cipherChar = '\u9d8a'
            cipherLong = 0L
        }

        /** Decodes an encoded string constant. */
        private fun decodeString(
            seed: Char,
            keyChars: CharArray,
            stateChars: CharArray,
            data: CharArray,
            offset: Int
        ): String {
            // CipherState.position and current are shared static fields used throughout the loop,
            // so the lock keeps concurrent callers from moving each other's position.
            synchronized(CipherState.lock) {
                // The arrays are cloned, so the caller's arrays are never modified.
                val key = keyChars.clone()
                val state = stateChars.clone()
                // The seed is mixed into key[0] and the offset is added to state[2] before any
                // output is produced.
                key[0] = (seed.code xor key[0].code).toChar()
                state[2] = (state[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.position = 0
                // The output has one character per data character, so an empty data array gives an
                // empty string.
                while (CipherState.position < length) {
                    val stateIndex = (CipherState.position + 2) % 4
                    val keyIndex = (CipherState.position + 3) % 4
                    // The new character is (key[p%4]*32718 + state[(p+2)%4]) mod 65535. For
                    // example, key 2 and state 5 give 65441 mod 65535 = 65441.
                    CipherState.current =
                        ((key[CipherState.position % 4].code * 32718 + state[stateIndex].code) % 65535).toChar()
                    // The quotient of the same product form, using key[(p+3)%4], is carried into
                    // state[(p+3)%4]. In the example above, 65441/65535 = 0.
                    state[keyIndex] = ((key[keyIndex].code * 32718 + state[stateIndex].code) / 65535).toChar()
                    key[keyIndex] = CipherState.current
                    val position = CipherState.position
                    val dataChar = data[CipherState.position]
                    // The XOR of the key, the data character and the three companion values is cut
                    // back through Int to Char, which keeps only the low 16 bits.
                    result[position] = (key[keyIndex].code.toLong() xor dataChar.code.toLong() xor cipherLong xor
                        cipherInt.toLong() xor cipherChar.code.toLong()).toInt().toChar()
                    CipherState.position++
                }
                return String(result)
            }
        }
    }
}
