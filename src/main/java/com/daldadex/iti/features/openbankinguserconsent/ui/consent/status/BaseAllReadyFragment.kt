/*
 * Shows the success screen after a consent is completed or renewed: an image slides in, the
 * institution logo and texts are bound, and four buttons lead on. onViewCreated runs the setup
 * steps in a fixed order over views found once in bindViews. The session's renew flag is copied
 * into renewing, decides which analytics event each tap sends, and is cleared by the close, go-to
 * and new-consent taps. Subclasses supply the receipt action, the primary action and the home
 * navigation.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.feature.domain.model.IBrandLogo
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.repository.session.SessionRenewConsent
import com.daldadex.iti.core.extensions.announceAccessibility
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingAllReadyAnalytics
import com.daldadex.iti.features.openbankinguserconsent.analytics.OpenBankingRenewAnalytics
import com.daldadex.iti.features.openbankinguserconsent.extensions.animateTranslationXKeyframes
import com.daldadex.iti.features.openbankinguserconsent.extensions.focusAccessibility
import com.daldadex.iti.features.openbankinguserconsent.extensions.navigateToDestinationWithLazyArgs
import com.daldadex.iti.features.openbankinguserconsent.extensions.setBrandLogo
import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentFragment
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ConsentReceiptFragment
import com.elrerix.itibutton.ItiButton
import javax.inject.Inject
import org.jetbrains.anko.bundleOf

/**
 * Base fragment for the "All Ready" screen.
 * Displays success message after consent is completed or renewed.
 *
 * Defines the common structure and delegates the primary action
 * and navigation destinations to subclasses.
 */
abstract class BaseAllReadyFragment :
    BaseConsentFragment(R.layout.fragment_consent_all_ready),
    OpenBankingAllReadyAnalytics,
    OpenBankingRenewAnalytics {

    companion object {

        /**
         * Builds the navigation bundle; each key is a string resource, and the lazy properties
         * below read the same keys back, reading the logo with getParcelable as LogoData.
         */
        fun createArgs(
            consentId: String?,
            institutionLogo: IBrandLogo?,
            brandLogo: String? = null,
            context: Context
        ) = bundleOf(
            context.getString(R.string.navigation_component_args_consent_all_ready_consent_id) to consentId,
            context.getString(R.string.navigation_component_args_consent_all_ready_institution_logo) to institutionLogo,
            context.getString(R.string.navigation_component_args_consent_all_ready_brand_logo) to brandLogo
        )
    }

    @Inject
    lateinit var viewModel: ConsentStatusViewModel

    @Inject
    lateinit var sessionRenewConsent: SessionRenewConsent

    /**
     * Nullable, so every check is written as == true and a null value acts like false.
     */
    private var renewing: Boolean? = false

    private val consentId by lazy {
        arguments?.getString(getString(R.string.navigation_component_args_consent_all_ready_consent_id))
    }

    private val institutionLogo by lazy {
        arguments?.getParcelable<LogoData>(getString(R.string.navigation_component_args_consent_all_ready_institution_logo))
    }

    private val brandLogo by lazy {
        arguments?.getString(getString(R.string.navigation_component_args_consent_all_ready_brand_logo))
    }

    /**
     * Cleared after the first run, so the slide-in plays once per fragment instance; if the view
     * is recreated on the same instance, the image just appears in place.
     */
    private var animationPending = true

    private lateinit var allReadyImageView: AppCompatImageView
    private lateinit var textTitleAllReady: AppCompatTextView
    private lateinit var textSubtitleAllReady: AppCompatTextView
    private lateinit var closeButton: AppCompatButton
    private lateinit var goToButton: ItiButton
    private lateinit var newConsentButton: ItiButton
    private lateinit var consentReceiptButton: ItiButton

    private lateinit var institutionImage: AppCompatImageView
    private lateinit var institutionsGroup: ConstraintLayout

    /** Each subclass returns its own receipt navigation action ID. */
    abstract fun getReceiptActionId(): Int
    abstract fun onPrimaryAction()
    abstract fun navigateToHome()

    /**
     * Click listeners read renewing when tapped, so they see the value loaded by the last step
     * here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupImageAnimation()
        setupButtons()
        bindContent()
        setupAccessibility()
        trackNewConsentClick()
        loadRenewState()
    }

    /**
     * Back acts like the primary action but sends no analytics and leaves the session renew flag
     * set.
     */
    override fun handleBackPressed() {
        onPrimaryAction()
    }

    private fun loadRenewState() {
        renewing = sessionRenewConsent.isFromRenewConsent
    }

    private fun bindViews(view: View) {
        textTitleAllReady = view.findViewById(R.id.textTitleAllReady)
        textSubtitleAllReady = view.findViewById(R.id.textSubtitleAllReady)
        goToButton = view.findViewById(R.id.buttonGoToOfConsentAllReady)
        institutionImage = view.findViewById(R.id.imageInstitutionOfConsentAllReady)
        institutionsGroup = view.findViewById(R.id.institutionsGroup)
        closeButton = view.findViewById(R.id.buttonCloseOfAllReady)
        newConsentButton = view.findViewById(R.id.buttonNewCosentOfConsentAllReady)
        consentReceiptButton = view.findViewById(R.id.buttonConsentReceiptOfConsentAllReady)
        allReadyImageView = view.findViewById(R.id.imageAllReady)
    }

    private fun setupImageAnimation() {
        allReadyImageView.setImageResource(R.drawable.ic_human_all_ready)
        if (animationPending) {
            val deviceWidth = resources.displayMetrics.widthPixels
            val imageWidth = resources.getDimension(R.dimen.all_ready_image_view_width)
            // Start offset puts the image just past the right edge, e.g. a 1080 px screen and a
            // 200 px image give 540 + 100 = 640.
            val distanceToRight = deviceWidth / 2 + imageWidth / 2
            // Negative offset given to the helper as the keyframe between the off-screen start and
            // the resting 0.
            val displacementX = resources.getDimension(R.dimen.iti_s_xs_plus) * -1
            // Set before animating so the first frame does not show the image at its resting
            // place.
            allReadyImageView.translationX = distanceToRight
            allReadyImageView.animateTranslationXKeyframes(
                distanceToRight, displacementX, 0f, 800,
                AccelerateDecelerateInterpolator()
            )
            animationPending = false
        }
    }

    /** Sets button actions based on the renewal state. */
    private fun setupButtons() {
        // Close sends an event only in the renew flow; outside it the tap is not tracked.
        closeButton.setOnClickListener {
            if (renewing == true) {
                trackRenewCloseClick()
            }
            goToMultipleValidationRedirect()
            onPrimaryAction()
        }

        goToButton.setOnClickListener {
            if (renewing == true) {
                trackRenewGoToClick()
            } else {
                trackGoToConsentClick()
            }
            goToMultipleValidationRedirect()
            onPrimaryAction()
        }

        // Clears the renew flag and then clearState before leaving for home, so the next flow
        // starts fresh; outside renewal this tap sends trackCloseClick.
        newConsentButton.setOnClickListener {
            if (renewing == true) {
                trackRenewNewConsentClick()
            } else {
                trackCloseClick()
            }
            goToMultipleValidationRedirect()
            clearState()
            navigateToHome()
        }

        // Unlike the other buttons, the receipt tap leaves the session renew flag set.
        consentReceiptButton.setOnClickListener {
            if (renewing == true) {
                trackRenewReceiptClick()
            } else {
                trackReceiptClick()
            }
            navigateToConsentReceipt()
        }
    }

    private fun navigateToConsentReceipt() {
        // The argument lambda builds the bundle at navigation time with status fixed to "RECEIVED"
        // and the consentId read from this screen's arguments.
        navigateToDestinationWithLazyArgs(
            destinationId = getReceiptActionId(),
            argument = {
                ConsentReceiptFragment.createArguments(
                    consentId = consentId,
                    status = "RECEIVED",
                    context = requireContext()
                )
            }
        )
    }

    private fun setupAccessibility() {
        // Without a logo the brand name is empty and the description is formatted with an empty
        // string.
        institutionsGroup.contentDescription =
            getString(
                R.string.management_accessibility_institution_success,
                getBrandName()
            )
        textTitleAllReady.announceAccessibility()
        closeButton.contentDescription = getString(R.string.close)
        closeButton.focusAccessibility()
    }

    private fun getBrandName() = institutionLogo?.brand.orEmpty()

    private fun bindContent() {
        textTitleAllReady.text = getString(R.string.all_ready)
        textSubtitleAllReady.text = getString(R.string.all_ready_success_description)
        // Renewal texts replace the defaults set just above.
        if (renewing == true) {
            textTitleAllReady.text = getString(R.string.renew_consent_success_title)
            textSubtitleAllReady.text = getString(R.string.renew_consent_success_message)
        }
        institutionLogo?.let { institutionImage.setBrandLogo(it, brandLogo) }
        // With a consent id from the view model the label is formatted with it; otherwise the
        // generic back-to-Open-Finance text is used.
        viewModel.getConsentId()?.let {
            goToButton.text = getString(R.string.go_to_context, it)
        } ?: run {
            goToButton.text = getString(R.string.go_back_to_open_finance)
        }
    }

    /**
     * Depends only on the view model having no consent id, not on the session renew flag.
     */
    fun isRenewFlow(): Boolean = viewModel.hasNoConsentId()

    override fun goToMultipleValidationRedirect() {
        // Resets the shared session flag so later screens do not treat the next flow as a renewal.
        sessionRenewConsent.isFromRenewConsent = false
    }
}
