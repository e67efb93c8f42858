/*
 * Shows the closing status screen of a consent flow: an animated illustration, a title and
 * subtitle, a list of consent drafts and a button that leaves the flow. onViewCreated binds views,
 * creates the adapter, fills texts, asks the injected view model to load drafts and then observes
 * its drafts, passing each emission to the adapter. Adapter callbacks open a receipt screen for a
 * succeeded draft or an institution redirect for a failed one. The close button, the go-to button
 * and the back press all end the flow through finishFlowWithResult.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.daldadex.iti.core.extensions.configureAccessibility
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingAllReadyAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.animateTranslationXKeyframes
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ConsentReceiptFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectFragment
import com.elrerix.itibutton.ItiButton
import javax.inject.Inject

class ConsentsAllReadyFragment : BaseConsentFragment(R.layout.fragment_consents_all_ready),
    OpenBankingAllReadyAnalytics {

    @Inject
    lateinit var viewModel: ConsentStatusViewModel

    @Inject
    lateinit var sessionRenewConsent: SessionRenewConsent

    private lateinit var closeButton: AppCompatButton
    private lateinit var textTitleAllReady: AppCompatTextView
    private lateinit var textSubtitleAllReady: AppCompatTextView
    private lateinit var goToButton: ItiButton
    private lateinit var recyclerConsents: RecyclerView
    private lateinit var allReadyImageView: AppCompatImageView
    private lateinit var consentStatusAdapter: ConsentStatusAdapter

    /**
     * Kept on the fragment instance rather than the view, so a recreated view shows the image in
     * place without replaying the slide.
     */
    private var animationPending = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // Must run before setupViewsContent and setupListeners, which both read the lateinit
        // adapter and would throw if it were still unset.
        createAdapter()
        setupViewsContent()
        setupListeners()
        // Also starts loadDrafts, before observeConsents registers; the observer receives the
        // current value when it attaches, so drafts that are already loaded still appear.
        updateTexts()
        observeConsents()
        setupAccessibility()
        goToMultipleValidationRedirect()
    }

    /**
     * Back press ends the flow the same way the close button does.
     */
    override fun handleBackPressed() {
        finishFlowWithResult()
    }

    private fun bindViews(view: View) {
        closeButton = view.findViewById(R.id.buttonCloseOfConsentsAllReady)
        textTitleAllReady = view.findViewById(R.id.textTitleAllReady)
        textSubtitleAllReady = view.findViewById(R.id.textSubtitleAllReady)
        goToButton = view.findViewById(R.id.buttonGoToOfConsentsAllReady)
        recyclerConsents = view.findViewById(R.id.recyclerOfConsentsAllReady)
        allReadyImageView = view.findViewById(R.id.imageAllReady)
    }

    private fun configureImage() {
        val imageRes = R.drawable.ic_human_all_ready
        with(allReadyImageView) {
            setImageResource(imageRes)

            // Slides in from the right with a small overshoot, only on the first setup
            if (animationPending) {
                val screenWidth = resources.displayMetrics.widthPixels
                val imageWidth = resources.getDimension(R.dimen.all_ready_image_view_width)
                val spacing = resources.getDimension(R.dimen.iti_s_xs_plus)
                // Start offset is half the screen plus half the image, e.g. a 1080 px screen and a
                // 200 px image give 540 + 100 = 640, enough to push a centred image past the right
                // edge; screenWidth / 2 is integer division, so an odd width drops half a pixel.
                translationX = (screenWidth / 2) + (imageWidth / 2f)
                animateTranslationXKeyframes(
                        screenWidth / 2 + (imageWidth / 2f),
                        -spacing,
                        0f,
                        800L,
                        AccelerateDecelerateInterpolator()
                )
                animationPending = false
            }
        }
    }

    private fun setupViewsContent() {
        configureImage()
        setupRecycler()
    }

    private fun setupListeners() {
        setupCloseButton()
        setupGoToButton()
        setupAdapterListeners()
    }

    private fun createAdapter() {
        consentStatusAdapter = ConsentStatusAdapter()
    }

    private fun setupRecycler() {
        recyclerConsents.adapter = consentStatusAdapter
    }

    private fun setupCloseButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(closeButton) { finishFlowWithResult() }
    }

    private fun setupGoToButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(goToButton) {
            finishFlowWithResult()
            // Tracking fires after the finish request, within the same click.
            trackGoToClick()
        }
    }

    private fun setupAdapterListeners() {
        // The success callback passes a nullable draft id straight to the receipt screen, which is
        // always opened with status "RECEIVED".
        consentStatusAdapter.setOnSuccess { showConsentReceipt(it) }
        // Failed items carry both ids, which the institution redirect needs to restart consent
        // with that brand.
        consentStatusAdapter.setOnFail { draftId, brandId ->
            goToInstitutionRedirect(draftId, brandId)
        }
    }

    private fun updateTexts() {
        textTitleAllReady.text = getString(R.string.all_ready)
        textSubtitleAllReady.text = getString(R.string.all_ready_success_description)

        // Renewal texts overwrite the defaults set just above, so the defaults show only outside a
        // renew-consent session.
        if (sessionRenewConsent.isFromRenewConsent) {
            textTitleAllReady.text = getString(R.string.renew_consent_success_title)
            textSubtitleAllReady.text = getString(R.string.renew_consent_success_message)
        }

        notifyViewModelReady()
        val consentId = viewModel.getConsentId()
        // A consent id fills the go_to_context label, for example "abc" is formatted into it; a
        // null id falls back to the generic go-back label.
        goToButton.text = consentId?.let {
            getString(R.string.go_to_context, it)
        } ?: getString(R.string.go_back_to_open_finance)
    }

    private fun notifyViewModelReady() {
        viewModel.loadDrafts()
    }

    private fun observeConsents() {
        viewModel.getDrafts().observe(viewLifecycleOwner) {
            consentStatusAdapter.addItems(it)
        }
    }

    private fun setupAccessibility() {
        textTitleAllReady.configureAccessibility()
        closeButton.contentDescription = getString(R.string.close)
        // Focus starts on the close button so screen readers announce it first.
        closeButton.focusAccessibility()
    }

    private fun goToInstitutionRedirect(draftId: String, brandId: String) {
        // Arguments come from a lambda instead of being built up front, so requireContext is
        // reached only when the navigation helper invokes it.
        navigateToDestinationWithLazyArgs(R.id.action_consentsAllReadyFragment_to_institutionRedirectFragment) {
            InstitutionRedirectFragment.createArguments(draftId, brandId, requireContext())
        }
    }

    private fun showConsentReceipt(draftId: String?) {
        navigateToDestinationWithLazyArgs(R.id.action_consentsAllReadyFragment_to_consentReceiptFragment) {
            ConsentReceiptFragment.createArguments(draftId, "RECEIVED", requireContext())
        }
    }

}
