/*
 * Shows the onboarding terms-of-use screen: it greets the user by first name, offers two links
 * that open other screens through the router, and has an agree button that asks UseTermsViewModel
 * for the next onboarding screen. The agree result does not come back from the click handler. It
 * arrives later through screenLiveData, which the activity passes to the base class's
 * observeScreen. Every view is a lazy lookup, so none may be touched before setContentView runs in
 * onCreate.
 */
package com.daldadex.iti.features.onboarding.useterms

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader

import com.daldadex.iti.core.extensions.contextColor
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R

import javax.inject.Inject

class UseTermsActivity : BaseOnboardActivity() {

    /**
     * Nullable lookup of the same header view as useTermsHeader, used only to hand the back button
     * to the base class.
     */
    private val header: OnboardHeader? by lazy {
        findViewById<OnboardHeader>(R.id.useTermsHeader)
    }

    /**
     * No primary button here; the agree button is wired by hand in setupClickListeners.
     */
    override fun getPrimaryButton(): Button? = null

    override fun getScreenName(): String = "TermoUso"

    @Inject
    lateinit var viewModel: UseTermsViewModel

    override fun getHeaderIconView(): View? = header?.backButton

    override fun getFocusView(): View = findViewById<View>(R.id.rootView)

    private val useTermsHeader: OnboardHeader by lazy {
        findViewById<OnboardHeader>(R.id.useTermsHeader)
    }

    private val useTermsTitle: TextView by lazy {
        findViewById<TextView>(R.id.tvUseTermsTitle)
    }

    private val useTermsSubtitle: TextView by lazy {
        findViewById<TextView>(R.id.tvUseTermsSubtitle)
    }

    private val readTerms: TextView by lazy {
        findViewById<TextView>(R.id.tvReadTerms)
    }

    private val readTermsScr: TextView by lazy {
        findViewById<TextView>(R.id.tvReadTermsScr)
    }

    private val buttonAgreeUseTerms by lazy {
        findViewById<Button>(R.id.btnAgreeUseTerms)
    }

    /**
     * Order matters: setContentView must run before populateTexts, setupClickListeners and
     * setButtonBackground, because their lazy findViewById calls would otherwise fail on non-null
     * properties.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationEnabled = false
        setStatusBarColor(R.color.white_FFFFFF)
        setContentView(R.layout.activity_use_terms)
        populateTexts()
        setupClickListeners()
        bindScreen()
        setButtonBackground()
    }

    private fun populateTexts() {
        useTermsHeader.apply {
            headerTitle = getString(R.string.title_use_terms)
            updateTitle()
            hideCloseButton()
        }
        // The string resource receives the first name from the view model as its format argument.
        useTermsTitle.text = getString(R.string.tv_terms_of_use_title,
            viewModel.getFirstName()
        )

        useTermsSubtitle.text = getString(R.string.tv_terms_of_use_subtitle)
        readTerms.setTextColor(this.contextColor(R.color.pink_california_FE3386))
        readTermsScr.setTextColor(this.contextColor(R.color.pink_california_FE3386))
    }

    private fun bindScreen() {
        observeScreen(viewModel.screenLiveData)
    }

    override fun onContinue() {

    }

    private fun openNextScreen() {
        (router.nextScreenIntent(this))
            .apply { startActivity(this) }
    }
    private fun openOtherScreen() {
        (router.otherScreenIntent(this))
            .apply { startActivity(this) }
    }

    private fun setupClickListeners() {
        readTerms.setOnClickListener {
            openNextScreen()
            onboardingTracker.trackReadTerms()
        }
        // Agreeing only starts the request; navigation follows from the screenLiveData value
        // observed in bindScreen.
        buttonAgreeUseTerms.setOnClickListener {
            onboardingTracker.trackAgree()
            viewModel.loadNextScreen()
        }
        readTermsScr.setOnClickListener{
            openOtherScreen()
            onboardingTracker.trackReadTermsScr()
        }
    }

    private fun setButtonBackground() {
        // Any client type other than exactly "PF" gets the pj button selector; only "PF" gets the
        // default one.
        if (SessionUtil.clientType() != "PF") {
            buttonAgreeUseTerms.background =
                ContextCompat.getDrawable(this, R.drawable.selector_button_background_pj)
        } else {
            buttonAgreeUseTerms.background =
                ContextCompat.getDrawable(this, R.drawable.selector_button_background)

        }
    }
}
