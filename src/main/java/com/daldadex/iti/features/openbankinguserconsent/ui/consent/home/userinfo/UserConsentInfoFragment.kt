/*
 * Shows the user's personal data for an open banking consent in an accordion, next to the selected
 * institutions, and lets the user choose which items to share. Views are bound first, then
 * listeners are set, then the view model is asked to load both data sets, and two LiveData streams
 * drive the spinners and visibility. The accordion holds the selection. The fragment reads it back
 * with getDomainDataList and saves it through saveDraftInfo before it opens the detail screen or
 * returns home. Confirming with a partial selection opens a warning dialog whose two actions
 * either select everything or continue anyway.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.feature.domain.model.UserInfo
import com.daldadex.iti.core.extensions.sanitizeString
import com.daldadex.iti.core.extensions.setAccessibilityDefaults
import com.daldadex.iti.core.extensions.setAccessibilityProperties
import com.daldadex.iti.core.extensions.setEnabledState
import com.daldadex.iti.core.extensions.setGone
import com.daldadex.iti.core.extensions.setInvisible
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.core.extensions.trimText
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingUserInfoAnalytics
import com.daldadex.iti.features.openbankinguserconsent.core.entity.WarningMissingAdvantagesType
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.extensions.setNavigationResult
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemComponent
import com.daldadex.iti.features.openbankinguserconsent.ui.components.selecteditems.SelectedItemsView
import com.daldadex.iti.features.openbankinguserconsent.ui.components.userinfoaccordion.UserInfoAccordionView
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.userinfo.consentinfodetail.ConsentInfoDetailFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesDialogFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.navigationargs.WarningMissingAdvantagesListener
import com.elrerix.itibutton.ItiButton
import javax.inject.Inject

/**
 * The fragment_user_info layout supplies every view id looked up in bindViews.
 */
class UserConsentInfoFragment : BaseConsentFragment(
    layoutId = R.layout.fragment_user_info
), OpenBankingUserInfoAnalytics {

    /**
     * This is field-injected, so it must be set before onViewCreated, where loadData first touches
     * it.
     */
    @Inject
    lateinit var consentInfoViewModel: ConsentInfoViewModel

    /**
     * These lateinit views are assigned only in bindViews, and reading any of them before it runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var progressConsentInfo: ProgressBar
    private lateinit var headerBtBack: AppCompatTextView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvText: AppCompatTextView
    private lateinit var userInfoAccordion: UserInfoAccordionView
    private lateinit var bottomInfo: TextView
    private lateinit var btConfirm: ItiButton
    private lateinit var progressSelectedInstitutions: ProgressBar
    private lateinit var selectedInstitutions: SelectedItemsView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here. bindViews must come first because every later step reads the
        // lateinit views. loadData can run before observeViewModel because LiveData delivers its
        // latest value to a new observer.
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupListeners()
        loadData()
        observeViewModel()
        setupTexts()
        goToMultipleValidationRedirect()
    }

    private fun bindViews(view: View) {
        headerBtBack = view.findViewById(R.id.arrowBack)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvText = view.findViewById(R.id.tvText)
        progressConsentInfo = view.findViewById(R.id.progressConsentInfo)
        userInfoAccordion = view.findViewById(R.id.userInfoAccordion)
        progressSelectedInstitutions = view.findViewById(R.id.progressSelectedInstitutions)
        selectedInstitutions = view.findViewById(R.id.userSelectedInstitutions)
        bottomInfo = view.findViewById(R.id.userInfoBottomInfo)
        btConfirm = view.findViewById(R.id.btConfirm)
    }

    /**
     * Back handling from the base class reuses the same navigation result as the header arrow.
     */
    override fun handleBackPressed() = navigateBackToHome()

    /** DATA LOADING **/

    private fun loadData() {
        loadUserInfo()
        loadSelectedInstitutions()
    }

    private fun loadUserInfo() {
        consentInfoViewModel.loadConsentInfo()
    }

    private fun loadSelectedInstitutions() {
        consentInfoViewModel.loadSelectedInstitutions()
    }

    /** OBSERVERS **/

    private fun observeViewModel() {
        observeInfoState()
        observeSelectedInstitutions()
        observeConfirmEnabled()
    }

    private fun observeInfoState() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and added again for a new view.
        consentInfoViewModel.userInfoLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is StateUserConsentInfo.StateLoading -> {
                    showLoading()
                    // The intro text and bottom note stay hidden while data loads and are shown
                    // together with the accordion once data arrives.
                    tvText.setInvisible()
                    bottomInfo.setInvisible()
                }

                is StateUserConsentInfo.StateLoaded<*> -> {
                    hideLoading()
                    // This cast is unchecked, so the view model must post a UserInfo in this
                    // stream or a ClassCastException is thrown here.
                    showUserInfo(state.data as UserInfo)
                    tvText.setVisible()
                    bottomInfo.setVisible()
                }
            }
        }
    }

    private fun showUserInfo(info: UserInfo) {
        userInfoAccordion.setVisible()
        userInfoAccordion.setUserInfo(info)
    }

    private fun observeSelectedInstitutions() {
        consentInfoViewModel.institutionsLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is StateUserConsentInfo.StateLoading -> {
                    showInstitutionsLoading()
                }

                is StateUserConsentInfo.StateLoaded<*> -> {
                    hideInstitutionsLoading()
                    // The element type is not checked at runtime, so the view model must post
                    // SelectedItemComponent items. An empty list leaves the section untouched and
                    // only removes the spinner.
                    val list = state.data as List<SelectedItemComponent>
                    if (list.isNotEmpty()) {
                        selectedInstitutions.setItems(list)
                        selectedInstitutions.setVisible()
                    }
                }
            }
        }
    }

    // Habilitar o botão conforme warning de confirmação
    private fun observeConfirmEnabled() {
        // A true warning disables confirm and a false one enables it. For example, a warning
        // raised by the accordion blocks confirmation until it clears.
        userInfoAccordion.getWarningEvent().observe(viewLifecycleOwner) { isWarningEnabled ->
            btConfirm.setEnabledState(!isWarningEnabled)
        }
    }

    /** LISTENERS **/

    private fun setupListeners() {
        setupBackButton()
        setupConfirmButton()
        setupUserInfoAdapter()
        setupDomainCheckedListener()
        setupDomainUncheckedListener()
        setupUserInfoCheckedListener()
        setupUserInfoUncheckedListener()
    }

    private fun setupBackButton() {
        headerBtBack.setAccessibilityDefaults()
        headerBtBack.focusAccessibility()
        headerBtBack.setOnClickListener {
            navigateBackToHome()
        }
    }

    private fun setupConfirmButton() {
        btConfirm.setOnClickListener {
            // Tracking runs on every tap, before the selection check, so it is sent whether the
            // dialog opens or the flow continues.
            trackConfirmData()
            confirmSelection()
        }
    }

    private fun confirmSelection() {
        // A partial selection opens the warning, while a full selection saves and goes home right
        // away.
        if (!userInfoAccordion.isAllSelected()) {
            showMissingAdvantagesDialog()
        } else {
            proceedToNext()
        }
    }

    private fun showMissingAdvantagesDialog() =
        WarningMissingAdvantagesDialogFragment.show(
            warningListener,
            requireActivity().supportFragmentManager
        )

    /**
     * This listener is created with the fragment, and warningType reports USER_INFO to the dialog.
     */
    private val warningListener = object : WarningMissingAdvantagesListener {
        override val warningType
            get() = WarningMissingAdvantagesType.USER_INFO

        // The primary action selects every item but neither saves nor navigates, so the user stays
        // here and must tap confirm again. The secondary action proceeds with the partial
        // selection.
        override fun onPrimaryClick() = expandAccordion()
        override fun onSecondaryClick() = continueWithoutAdvantages()
    }

    private fun expandAccordion() {
        userInfoAccordion.selectAll()
    }

    private fun continueWithoutAdvantages() {
        proceedToNext()
    }

    private fun proceedToNext() {
        // Saving must come before navigating so the draft reaches the view model before the
        // back-to-home result is set.
        saveSelectedData()
        navigateBackToHome()
    }

    private fun saveSelectedData() {
        // The current selection is read from the accordion, which owns it, and the fragment keeps
        // no copy of its own.
        val domainData = userInfoAccordion.getDomainDataList()
        consentInfoViewModel.saveDraftInfo(domainData)
    }

    private fun setupUserInfoAdapter() {
        // Opening a child's detail also saves the draft first, so the current selection is stored
        // before this screen is left. The arguments lambda is handed to the extension rather than
        // evaluated here.
        userInfoAccordion.setOnSelectedAccordionChild { infoData, opbLink ->
            saveSelectedData()
            navigateToDestinationWithLazyArgs(
                destinationId = R.id.action_userConsentInfoFragment_to_consentInfoDetailFragment
            ) {
                ConsentInfoDetailFragment.createArguments(infoData, opbLink, requireContext())
            }
        }
    }

    // Checkbox pai - pai marcado
    private fun setupDomainCheckedListener() {
        // All four checkbox callbacks funnel into updateSelectionState, which only records
        // analytics, while the selection itself stays in the accordion.
        userInfoAccordion.setOnCheckedDomainData { name ->
            updateSelectionState(name)
        }
    }

    // Checkbox pai - pai desmarcado
    private fun setupDomainUncheckedListener() {
        userInfoAccordion.setOnUncheckDomainData { name ->
            updateSelectionState(name)
        }
    }

    // Checkbox filho - filho marcado
    private fun setupUserInfoCheckedListener() {
        userInfoAccordion.setOnCheckedUserInfoData { name ->
            updateSelectionState(name)
        }
    }

    // Checkbox filho - filho desmarcado
    private fun setupUserInfoUncheckedListener() {
        userInfoAccordion.setOnUncheckUserInfoData { name ->
            updateSelectionState(name)
        }
    }

    private fun updateSelectionState(openInsuranceName: String) {
        // The item name is sanitized and trimmed before it is sent as the analytics label.
        trackDataSelectionAction(openInsuranceName.sanitizeString().trimText())
    }

    /** UI TEXTS **/

    private fun setupTexts() {
        // The title is marked as an accessibility heading. The intro text gets a spoken label and
        // is linked to the accordion's parent checkbox by id.
        tvTitle.setAccessibilityProperties(isHeading = true)
        tvText.setAccessibilityProperties(
            labelText = getString(R.string.open_banking_intro_user_info_share_data),
            controllerViewId = R.id.accordionParentCheckbox
        )
    }

    /** NAVIGATION **/

    private fun navigateBackToHome() {
        // This posts true under the back-to-home key and performs no navigation of its own.
        setNavigationResult(
            key = getString(R.string.navigation_component_back_to_home_v2_key_saved_state_handle),
            value = true
        )
    }

    /** LOADING **/

    private fun showInstitutionsLoading() {
        // Institutions and user info each have their own spinner, so one section can finish
        // loading while the other still shows progress.
        progressSelectedInstitutions.setVisible()
    }

    private fun hideInstitutionsLoading() {
        progressSelectedInstitutions.setGone()
    }

    private fun showLoading() {
        progressConsentInfo.setVisible()
    }

    private fun hideLoading() {
        progressConsentInfo.setGone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
