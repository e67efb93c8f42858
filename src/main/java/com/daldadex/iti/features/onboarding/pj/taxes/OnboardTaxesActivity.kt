/*
 * Shows the taxes information step of the PJ onboarding, with a fixed title, image and header text
 * and a subtitle taken from the launching intent. onCreate sets the layout before setupViews runs,
 * because the lazy view lookups search the layout that is already set. setupViews fills the title,
 * subtitle, button, image and header in turn. The base class gets the header back button, the
 * focus root and the primary button through overrides. onContinue asks onboardRouter for a
 * progress value, builds the intent and opens OnboardLegalFormActivity.
 */
package com.daldadex.iti.features.onboarding.pj.taxes

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import com.daldadex.iti.core.extensions.makeAccessible
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.toPlainText
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.pj.legalform.OnboardLegalFormActivity

class OnboardTaxesActivity : BaseOnboardActivity() {

    /**
     * Each lookup runs on first access and its result is cached, so these views must not be read
     * before setContentView in onCreate.
     */
    private val imInfoLazy by lazy { findViewById<ImageView>(R.id.imInfo) }
    private val tvInfoTitleLazy by lazy { findViewById<TextView>(R.id.tvInfoTitle) }
    private val tvInfoSubtitleLazy by lazy { findViewById<TextView>(R.id.tvInfoSubtitle) }
    private val infoHeaderLazy by lazy { findViewById<OnboardHeader>(R.id.infoHeader) }
    private val btnInfoLazy by lazy { findViewById<Button>(R.id.btnInfo) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_info)
        setupViews()
    }

    override fun getHeaderIconView(): View? = infoHeaderLazy?.backButton

    override fun getFocusView(): View? = findViewById<View>(R.id.rootView)

    override fun getPrimaryButton(): Button = btnInfoLazy

    /**
     * Passes step 1 of TOTAL_SCREENS with the current progress values, and forwards
     * nextScreenProgress unchanged to the next screen.
     */
    override fun onContinue() {
        startActivity(
            onboardRouter.createIntent(
                activity = this,
                target = OnboardLegalFormActivity::class.java,
                currentProgress = onboardRouter.computeProgress(currentProgress, nextScreenProgress, 1, TOTAL_SCREENS),
                nextScreenProgress = nextScreenProgress
            )
        )
    }

    private fun setupViews() {
        setStatusBarColor(R.color.white_FFFFFF)
        setupTexts()
        setupButton()
        setupImage()
        setupHeader()
    }

    private fun setupImage() {
        imInfoLazy.setImageResource(R.drawable.il_taxes)
    }

    private fun setupTexts() {
        tvInfoTitleLazy.run {
            text = getString(R.string.tv_taxes_info_pj)
            makeAccessible()
            // Set after makeAccessible, from the same string passed through toPlainText.
            contentDescription = getString(R.string.tv_taxes_info_pj).toPlainText()
        }

        // If the "keyTaxes" extra is absent, the subtitle keeps whatever text the layout gives it.
        intent.getStringExtra("keyTaxes")?.run {
            tvInfoSubtitleLazy.text = this
        }

    }

    private fun setupHeader() {
        infoHeaderLazy.run {
            headerTitle = getString(R.string.title_onboard_pj_taxes)
            hideCloseButton()
            updateTitle()
        }
    }

    private fun setupButton() {
        btnInfoLazy.run {
            text = getString(R.string.got_it)
            // Any theme other than exactly "PF", including null, gets the PJ button background.
            background = if (currentTheme ==  "PF") getDrawable(R.drawable.selector_button_background) else
                getDrawable(R.drawable.selector_button_background_pj)
        }
    }

    companion object {
        /**
         * Passed as totalSteps to computeProgress.
         */
        private const val TOTAL_SCREENS = 4
    }
}
