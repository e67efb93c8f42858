/*
 * Base screen for the open banking redirect step. It binds the shared redirect views, ties the
 * renew button and back press to a navigation result, and launches an OAuth activity for a URL. A
 * non-OK activity result goes to goToMultipleValidationRedirect, and an OK one goes to
 * onOAuthResult. Subclasses supply setupViews and onOAuthResult and call showInstitutionalLoading,
 * startOAuth and validateRequestTime. Those helpers use the lateinit views and launcher set up in
 * onViewCreated, so they only work after it has run.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.redirect.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.model.OAuthResult
import com.daldadex.iti.core.extensions.hide
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setupAccessibility
import com.elrerix.core.extensions.show
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingRedirectAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.delayOnLifecycle
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.extensions.setBrandLogo
import com.daldadex.iti.features.openbankinguserconsent.extensions.setNavigationResult
import com.daldadex.iti.features.openbankinguserconsent.model.domain.OAuthInterface
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.OpenBankRedirectOAuthDelegate
import com.daldadex.iti.features.openbankinguserconsent.ui.oauth.authorization.OAuthActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal abstract class BaseRedirectFragment(@LayoutRes private val layoutId: Int, inject: Boolean = true) : BaseConsentFragment(
    layoutId, inject,
), OpenBankingRedirectAnalytics, OAuthInterface {

    private lateinit var renewBackButton: AppCompatButton
    private lateinit var validationContainerLoading: ViewGroup
    private lateinit var imgInstitutionalLogo: AppCompatImageView
    private lateinit var iconGroup: View
    private lateinit var oAuthRedirectTitle: AppCompatTextView
    private lateinit var txtRedirectDescription: AppCompatTextView
    private lateinit var oAuthActivityLauncher: ActivityResultLauncher<Intent>

    private val oAuthDelegate = OpenBankRedirectOAuthDelegate()

    /**
     * The first access must come after the view exists, since requireView throws before that.
     */
    protected val txtRedirectMessage: AppCompatTextView by lazy {
        requireView().findViewById<AppCompatTextView>(R.id.txtRedirectMessage)
    }
    /**
     * Captured when the fragment instance is constructed, not when its view is created, so
     * validateRequestTime measures from construction.
     */
    private val startTimeMillis = System.currentTimeMillis()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first: setupViews and setupRenewButton read the lateinit views assigned here.
        bindViews(view)
        setupViews()
        setupRenewButton()
        observeDraftState()
    }

    fun bindViews(rootView: View) {
        renewBackButton = rootView.findViewById(R.id.renewBackButton)
        validationContainerLoading = rootView.findViewById(R.id.validationLoading)
        imgInstitutionalLogo = rootView.findViewById(R.id.imgInstitutionalLogo)
        iconGroup = rootView.findViewById(R.id.accessibility_icon_group)
        oAuthRedirectTitle = rootView.findViewById(R.id.oAuthRedirectTitle)
        txtRedirectDescription = rootView.findViewById(R.id.txtRedirectDescription)
    }

    abstract fun setupViews()

    private fun setupRenewButton() {
        renewBackButton.setOnClickListener {
            updateRefreshSavedState()
        }
    }

    private fun observeDraftState() {
        // Registered on every view creation. Any result code other than RESULT_OK, including a
        // cancelled activity, skips parsing and goes to goToMultipleValidationRedirect.
        oAuthActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                goToMultipleValidationRedirect()
            } else {
                val oAuthResult = result.data?.getParcelableExtra<OAuthResult>(
                    getString(R.string.key_auth_activity_data
                    )
                )
                // The cast needs the result intent to carry an OAuthResult under the
                // key_auth_activity_data string.
                onOAuthResult(oAuthResult as OAuthResult)
            }
        }
    }

    /**
     * Here the only reaction is calling hide on the loading container shown by startOAuth.
     */
    override fun goToMultipleValidationRedirect() {
        validationContainerLoading.hide()
    }

    override fun handleBackPressed() {
        updateRefreshSavedState()
    }

    /**
     * Shared by the renew button and back press. It posts true under the refresh key for the
     * previous destination, and subclasses may override it.
     */
    open fun updateRefreshSavedState() {
        setNavigationResult(
            getString(R.string.navigation_component_refresh_financial_institution_key_saved_state_handle),
            true,
        )
    }

    override fun trackRedirectAnalytics() {
        // Names OpenBankingRedirectAnalytics explicitly so its default implementation is the one
        // used.
        super<OpenBankingRedirectAnalytics>.trackRedirectAnalytics()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    abstract override fun onOAuthResult(oAuthResult: OAuthResult)
    protected fun showInstitutionalLoading(
        institutionLogo: LogoData,
        brandLabelName: String? = null,
        brandCurrent: String? = null,
    ) {
        // An explicit brandCurrent wins. Otherwise the logo's own brand fills the accessibility
        // text and the loading title.
        val brandName = brandCurrent ?: institutionLogo.brand

        imgInstitutionalLogo.setBrandLogo(logo = institutionLogo)

        iconGroup.contentDescription = getString(
            R.string.transfer_accesssibility_icon_group,
            brandName,
        )
        txtRedirectDescription.setupAccessibility(true)
        txtRedirectDescription.text =
            requireActivity().getString(R.string.loading_redirect_title, brandName)

        // Moves accessibility focus to the renew button after the description text is set.
        renewBackButton.focusAccessibility()

        // Called here, so each showInstitutionalLoading call records the redirect once.
        trackRedirectAnalytics()
    }

    protected fun startOAuth(url: String) {
        // The activity's result comes back through the launcher callback registered in
        // observeDraftState.
        oAuthActivityLauncher.launch(OAuthActivity.createIntent(requireContext(), url))
        // The loading container appears only 2000 ms after launch. After that, focus moves to the
        // redirect title.
        validationContainerLoading.delayOnLifecycle(2000, block = {
            validationContainerLoading.show()
            oAuthRedirectTitle.requestAccessibilityFocus()
        })
    }

    // Runs the callback only once the minimum time since creation has passed, waiting while resumed if needed.
    protected fun validateRequestTime(callback: () -> Unit) {
        val elapsedTime = (System.currentTimeMillis() - startTimeMillis)
        val minimumRequestTimeMillis = (9 * 1000)
        // Example with the 9000 ms minimum: 3000 ms elapsed waits 6000 ms, and exactly 9000 ms
        // still takes this branch with a zero delay. At 12000 ms the else branch runs the callback
        // at once.
        if (elapsedTime <= minimumRequestTimeMillis) {
            // Using the view lifecycle scope ties the pending wait to the current view, so it ends
            // when that view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                delay((minimumRequestTimeMillis - elapsedTime))
                // Suspends until the fragment is resumed, so a delay that ends while paused runs
                // the callback only after resuming.
                this@BaseRedirectFragment.whenResumed {
                    callback.invoke()
                }
            }
        } else {
            callback.invoke()
        }
    }

    companion object
}
