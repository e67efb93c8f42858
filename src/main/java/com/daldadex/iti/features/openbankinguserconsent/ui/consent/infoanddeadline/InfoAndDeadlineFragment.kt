/*
 * Shows the consent draft as a fully expanded bottom sheet: the user data items being shared, the
 * deadline, buttons that lead to the edit, terms and care screens, and a continue button. The view
 * model is asked to post draft info, and that value reaches showDraftInfo only through the
 * observer registered in observeDraftInfo, which fills the views that setupViews looked up.
 * setupViews must run before any value is delivered, because showDraftInfo writes to views that
 * setupViews assigns. Validation state updates the continue button's loading indicator and then
 * passes to the base class.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline

import androidx.navigation.fragment.findNavController
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import br.com.daldadex.iti.feature.data.remote.response.SaveDraftResponse
import br.com.daldadex.iti.feature.domain.model.ConsentDraftInfo
import br.com.daldadex.iti.feature.domain.model.DraftValidationState
import br.com.daldadex.iti.feature.domain.model.LoadingValidation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.daldadex.iti.core.extensions.applyAccessibilityDescription
import com.daldadex.iti.core.extensions.applyAccessibilityFocus
import com.daldadex.iti.core.extensions.applyAccessibilityHeading
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingInfoAndDeadlineAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestination
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentDialogFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.InfoItemView
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.basehome.termsandconditions.TermsAndConditionsFragment
import com.elrerix.itiloadingbutton.ItiLoadingButton
import javax.inject.Inject

class InfoAndDeadlineFragment :
    BaseConsentDialogFragment(R.layout.fragment_info_and_deadline),
    OpenBankingInfoAndDeadlineAnalytics {

    /**
     * Injected as a field, so it must be set before onViewCreated calls loadDraftInfo.
     */
    @Inject
    lateinit var viewModel: InfoAndDeadlineViewModel

    /**
     * These three views are assigned in setupViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deadlineDescription: AppCompatTextView
    private lateinit var btnContinue: ItiLoadingButton
    private lateinit var selectedInfo: LinearLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting before the views exist is fine here, since the value is only consumed by the
        // observer attached after setupViews.
        loadDraftInfo()
        setupViews(view)
        setupNavigation()
        observeDraftInfo()
    }

    override fun onStart() {
        super.onStart()
        observeDraftState()
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows onViewCreated, so the draft is posted twice when the sheet first
        // appears; later resumes refresh it with current data.
        loadDraftInfo()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Opens the sheet fully instead of at its collapsed peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun loadDraftInfo() {
        viewModel.postDraftInfo()
    }

    private fun setupViews(view: View) {
        return with(view) {
            // Optional views are looked up with a safe call, so a missing id just skips that setup
            // step.
            findViewById<AppCompatTextView>(R.id.tvInfoAndDeadlineClose)?.also { setupCloseButton(it) }
            findViewById<AppCompatTextView>(R.id.tvInfoTitle)?.also { setupInfoTitle(it) }
            findViewById<Button>(R.id.ibInfoEdit)?.also { setupEditInfoButton(it) }
            findViewById<Button>(R.id.ibDeadlineEdit)?.also {
                setupEditDeadlineButton(it)
            }
            findViewById<Button>(R.id.btnTermsAndConditions)?.also {
                setupTermsButton(it)
            }
            findViewById<Button>(R.id.ibInfoAndDeadlineWeTakeCare)?.also {
                setupWeTakeCareButton(
                    it
                )
            }
            // These three ids must exist in the layout, because the results are stored in non-null
            // properties and used later.
            selectedInfo = findViewById(R.id.llInfoItems)
            deadlineDescription = findViewById(R.id.tvDeadlineDescription)
            btnContinue = findViewById(R.id.ilbInfoAndDeadlineContinue)

            // Must come after btnContinue is assigned, since it reads that property.
            setupContinueButton()
        }
    }

    private fun setupCloseButton(view: AppCompatTextView) {
        view.applyAccessibilityFocus()
        view.contentDescription = getString(R.string.close)
        view.applyAccessibilityDescription()
        view.setOnClickListener { dismissSheet() }
    }

    private fun setupInfoTitle(view: AppCompatTextView) = with(view) {
        applyAccessibilityHeading()
        contentDescription = getString(R.string.info_and_deadline_info_title)
    }

    private fun setupEditInfoButton(button: Button): Button = button.apply {
        contentDescription = getString(R.string.info_and_deadline_edit_info)
        setOnClickListener {
            tagInfoAndDeadlineEditInfo()
            navigateToDestination(R.id.action_infoAndDeadlineFragment_to_userConsentInfoFragment)
        }
    }

    private fun setupEditDeadlineButton(button: Button): Button = button.apply {
        contentDescription = getString(R.string.info_and_deadline_edit_deadline)
        setOnClickListener {
            // This sheet is popped before the deadline action is issued, so the summary does not
            // stay beneath the deadline screen.
            findNavController().navigateUp()
            navigateToDestination(R.id.action_infoAndDeadlineFragment_to_deadlineFragment)
        }
    }

    private fun setupTermsButton(button: Button) = with(button) {
        setOnClickListener {
            // The arguments lambda runs only when the button is tapped, so requireContext is
            // called at click time and not during setup.
            navigateToDestinationWithLazyArgs(
                R.id.action_baseUserConsentHomeFragment_to_termsAndConditionsFragment,
                { TermsAndConditionsFragment.createArguments(true, requireContext()) }
            )
        }
    }

    private fun setupWeTakeCareButton(button: Button) = with(button) {
        setOnClickListener { navigateToDestination(R.id.action_infoAndDeadlineFragment_to_weTakeCareFragment) }
    }

    private fun setupContinueButton() = with(btnContinue) {
        // The tagging function is passed by reference rather than called here; trackAndExecute is
        // not defined in this class and decides what runs on click.
        setOnClickListener { trackAndExecute(::tagInfoAndDeadlineSendConsent) }
    }

    override fun onValidationState(validationState: DraftValidationState<SaveDraftResponse>) {
        // The spinner shows only while the state is LoadingValidation; any other state clears it
        // before the base class handles the state.
        btnContinue.setLoading(validationState is LoadingValidation)
        super.onValidationState(validationState)
    }

    private fun setupNavigation() {
        // Passes the institution redirect and consent draft action ids to trackEvent, which is not
        // defined in this class.
        trackEvent(
            R.id.action_infoAndDeadlineFragment_to_institutionRedirectFragment,
            R.id.action_infoAndDeadlineFragment_to_consentDraftFragment,
        )
    }

    private fun observeDraftInfo() {
        viewModel.infoLiveData.observe(viewLifecycleOwner) { info ->
            showDraftInfo(info)
        }
    }

    private fun showDraftInfo(info: ConsentDraftInfo) {
        // Entries are matched to llInfoItems children by index. With three entries and two
        // children, getChildAt(2) returns null, so the third entry is skipped. Children that are
        // not InfoItemView are skipped, and extra children keep their old state.
        info.userInfo.forEachIndexed { position, userInfo ->
            val selectedInfoChild = selectedInfo.getChildAt(position)
            (selectedInfoChild as? InfoItemView)?.let { item ->
                item.isEnabled = userInfo.isAllChecked
                item.setItemDescription(userInfo.dataName)
            }
        }
        // The deadline label is inserted into the string resource, and the result is parsed as
        // HTML so any markup in that resource is displayed as styled text.
        deadlineDescription.text = HtmlCompat.fromHtml(
            getString(R.string.info_and_deadline_deadline_description, info.deadline.label),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }

    private fun dismissSheet() = dismiss()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle key is read from a string resource, so any code that reads this bundle must
         * resolve the same resource to find the container id.
         */
        fun createArguments(dialogContainerViewId: Int, context: Context): Bundle = bundleOf(
            context.getString(R.string.navigation_component_args_dialog_container_view_id) to dialogContainerViewId
        )
    }
}
