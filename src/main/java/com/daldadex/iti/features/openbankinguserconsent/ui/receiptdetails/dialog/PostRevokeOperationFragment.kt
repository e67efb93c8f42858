/*
 * Shows the result screen after a consent revocation, choosing a success or error layout from a
 * boolean navigation argument. The companion's createArguments writes the arguments and the lazy
 * properties read them back under the same string-resource keys, so both sides must use matching
 * keys. onViewCreated binds the views, wires the close action, picks the state, then passes the
 * institution to the injected view model and observes its logo result. A loaded logo is drawn from
 * the fetched data plus the Base64 logo argument, an error falls back to decoding only that
 * argument, and loading changes nothing.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import br.com.daldadex.iti.feature.data.remote.model.result.ResultError
import br.com.daldadex.iti.feature.data.remote.model.result.ResultLoading
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.extension.decodeImageBase64
import com.daldadex.iti.common.navigate.consent.NavigateUserConsentOpenBank
import com.daldadex.iti.core.base.BaseCoreFragment
import com.daldadex.iti.core.extensions.hideView
import com.daldadex.iti.core.extensions.setAccessibilityFocusable
import com.daldadex.iti.core.observeLiveData
import com.elrerix.core.extensions.setAccessibilityHeading
import com.elrerix.itibutton.ItiButton
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.extensions.getActivityTag
import com.daldadex.iti.features.openbankinguserconsent.extensions.popBackStackOrFinishActivity
import com.daldadex.iti.features.openbankinguserconsent.extensions.setBrandLogo
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ConsentReceiptFragment
import javax.inject.Inject

class PostRevokeOperationFragment : BaseCoreFragment(R.layout.fragment_revoke_processed) {

    /**
     * Must be injected before onViewCreated, which calls setInstitution and getLogoData on it
     * straight away.
     */
    @Inject
    lateinit var viewModel: PostRevokeOperationViewModel

    private lateinit var dismissButton: AppCompatTextView
    private lateinit var titleView: AppCompatTextView
    private lateinit var descriptionView: AppCompatTextView
    private lateinit var institutionLogoView: AppCompatImageView
    private lateinit var operationStatusImage: AppCompatImageView
    private lateinit var successfulOptionsGroup: Group
    private lateinit var showReceiptButton: ItiButton
    private lateinit var shareAgainButton: ItiButton
    private lateinit var backToOpenBankingButton: ItiButton
    private lateinit var proceedButton: ItiButton

    /**
     * Keys are looked up with getString, so these lazies only work once the fragment is attached;
     * a missing name becomes an empty string, which is then formatted into the description text.
     */
    private val institutionName by lazy {
        requireArguments()
            .getString(getString(R.string.navigation_component_args_post_revoke_institution_name)) ?: ""
    }
    private val institutionId by lazy {
        requireArguments()
            .getString(getString(R.string.navigation_component_args_post_revoke_institution_id)) ?: ""
    }
    /**
     * getBoolean returns false when the key is absent, so missing arguments lead to the error
     * state.
     */
    private val isSuccess by lazy {
        requireArguments()
            .getBoolean(getString(R.string.navigation_component_args_post_revoke_is_success))
    }
    /**
     * Stays nullable and is only passed on to the receipt screen's arguments.
     */
    private val consentId by lazy {
        requireArguments()
            .getString(getString(R.string.navigation_component_args_post_revoke_consent_id))
    }
    /**
     * Nullable Base64 logo, used both alongside the fetched logo data and as the fallback image on
     * error.
     */
    private val brandLogo by lazy {
        requireArguments()
            .getString(getString(R.string.navigation_component_args_post_revoke_brand_logo))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before every other step, because they all touch lateinit views and would throw
        // UninitializedPropertyAccessException if unbound.
        bindViews(view)
        setupDismissButton()
        setupDismissClick()

        // Each state hides the other's controls: success hides proceedButton, error hides the
        // whole successfulOptionsGroup.
        if (isSuccess) showSuccessState() else showErrorState()

        // Hands the institution to the view model; the logo result that observeLogo renders comes
        // from the view model's getLogoData.
        viewModel.setInstitution(institutionName, institutionId)
        observeLogo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        dismissButton = view.findViewById(R.id.tvRevokeClose)
        titleView = view.findViewById(R.id.title)
        descriptionView = view.findViewById(R.id.description)
        institutionLogoView = view.findViewById(R.id.institutionLogo)
        operationStatusImage = view.findViewById(R.id.operationStatusImg)
        successfulOptionsGroup = view.findViewById(R.id.successfulOptionsGroup)
        showReceiptButton = view.findViewById(R.id.showReceiptBtn)
        shareAgainButton = view.findViewById(R.id.shareAgainBtn)
        backToOpenBankingButton = view.findViewById(R.id.backToOpenBankingBtn)
        proceedButton = view.findViewById(R.id.proceedBtn)
    }

    private fun setupDismissButton() {
        dismissButton.apply {
            setAccessibilityHeading(this)
            focusAccessibility()
            contentDescription = getString(R.string.close)
            // titleView resolves to the fragment's field, not to the dismiss button, even though
            // it sits inside apply.
            titleView.setAccessibilityFocusable()
        }
    }

    private fun setupDismissClick() {
        // The same dismissal used by the error and back-to-open-banking buttons: pop the back
        // stack or finish the activity.
        dismissButton.setOnClickListener { popBackStackOrFinishActivity() }
    }


    /**
     * Observed with viewLifecycleOwner, so the observer goes away with the view; on error a null
     * decode result leaves the logo view unchanged.
     */
    private fun observeLogo() {
        viewModel.getLogoData().observeLiveData(viewLifecycleOwner) { state ->
            when (state) {
                is ResultSuccess -> institutionLogoView.setBrandLogo(state.data, brandLogo)
                is ResultError   -> decodeImageBase64(brandLogo)?.let(institutionLogoView::setImageBitmap)
                is ResultLoading -> {}
            }
        }
    }

    /**
     * Fills the resource's format placeholder with institutionName, for example a subtitle ending
     * in the bank's name.
     */
    private fun getStringWithInstitution(@StringRes resourceId: Int): String {
        return getString(resourceId, institutionName)
    }

    private fun showErrorState() {
        successfulOptionsGroup.hideView()
        operationStatusImage.setImageResource(R.drawable.ic_revoke_error_alert)
        titleView.setText(R.string.revoke_completed_error_title)
        descriptionView.text = getStringWithInstitution(R.string.revoke_completed_error_subtitle)
        // In the error state proceedButton is the only action besides close, and it leaves the
        // screen the same way.
        proceedButton.setOnClickListener { popBackStackOrFinishActivity() }
    }

    private fun showSuccessState() {
        proceedButton.hideView()
        operationStatusImage.setImageResource(R.drawable.ic_revoke_success)
        titleView.setText(R.string.revoke_completed_success_title)
        descriptionView.text = getStringWithInstitution(R.string.revoke_completed_success_subtitle)
        backToOpenBankingButton.setOnClickListener { popBackStackOrFinishActivity() }
        // Starts a fresh consent flow activity built from the host activity and its tag; this
        // fragment stays on the back stack.
        shareAgainButton.setOnClickListener {
            requireActivity().startActivity(
                NavigateUserConsentOpenBank.createConsentIntent(
                    requireActivity(),
                    getActivityTag()
                )
            )
        }
        // The receipt arguments are built once here, not on each click
        showReceiptButton.setOnClickListener(
            Navigation.createNavigateOnClickListener(
                R.id.action_postRevokeOperationFragment_to_consentReceiptFragment,
                ConsentReceiptFragment.createArguments(
                    consentId = consentId, status = "RECEIVED", context = requireContext()
                )
            )
        )
    }

    companion object {
        /**
         * Builds the bundle this fragment reads; each key must match the lazy property that reads
         * it, and brandLogo may be null.
         */
        fun createArguments(
            consentId: String,
            isSuccess: Boolean,
            institutionName: String,
            institutionId: String,
            brandLogo: String?,
            context: Context,
        ) = bundleOf(
            context.getString(R.string.navigation_component_args_post_revoke_consent_id) to consentId,
            context.getString(R.string.navigation_component_args_post_revoke_is_success) to isSuccess,
            context.getString(R.string.navigation_component_args_post_revoke_institution_name) to institutionName,
            context.getString(R.string.navigation_component_args_post_revoke_institution_id) to institutionId,
            context.getString(R.string.navigation_component_args_post_revoke_brand_logo) to brandLogo,
        )
    }
}
