/*
 * Shows a paged introduction before collateral creation and passes the launching intent's
 * CollateralStartVO on to CollateralCreateActivity. onCreate builds the pager and dot indicator
 * from the introduction view model's pages, wires the header, dot and button listeners, then
 * checks the intent and finishes with an error when the start data is absent. The pager's
 * page-change listener restyles the screen, updates the dot labels and tracks analytics for each
 * selected page. The dot indicator and continue button only move the pager, so their page changes
 * are handled by that listener.
 */
package br.com.daldadex.iti.collateral.presentation.collateral.introduction

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.collateral.R
import br.com.daldadex.iti.collateral.analytics.CollateralIntroductionAnalytics
import br.com.daldadex.iti.collateral.domain.vo.CollateralStartVO
import br.com.daldadex.iti.collateral.presentation.CollateralBaseInjectActivity
import br.com.daldadex.iti.collateral.presentation.collateral.create.CollateralCreateActivity
import br.com.daldadex.iti.collateral.presentation.collateral.create.viewmodel.CollateralCreateViewModel
import br.com.daldadex.iti.collateral.presentation.collateral.introduction.viewmodel.CollateralIntroductionViewModel
import br.com.daldadex.iti.collateral.presentation.extensions.finishWithError
import br.com.daldadex.iti.collateral.presentation.extensions.setBackgroundColorAttr
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.dotIndicator.IdsDotIndicator
import com.daldadex.ids.components.listener.OnPageChangeListener
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader
import com.elrerix.core.extensions.setOnThrottledClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class CollateralIntroductionActivity : CollateralBaseInjectActivity() {

    /**
     * Assigned in onCreate; every track call uses a safe call, so nothing is tracked while this is
     * null.
     */
    private var analytics: ItauAnalytics? = null

    private val introductionViewModel: CollateralIntroductionViewModel by viewModel()

    /**
     * Holds the start VO from handleIntent until the continue button hands it to
     * CollateralCreateActivity.
     */
    private val createViewModel: CollateralCreateViewModel by viewModel()

    /**
     * Lazy lookups resolve on first access, so they must not be read before setContentView; being
     * nullable, a missing view just skips its step.
     */
    private val viewPager: ViewPager? by lazy {
        findViewById(R.id.collateral_intro_view_pager)
    }

    private val continueButton: IdsMainButton? by lazy {
        findViewById<IdsMainButton?>(R.id.collateral_button_confirm_wn)
    }

    private val navigationHeader: IdsNavigationHeader? by lazy {
        findViewById<IdsNavigationHeader?>(R.id.header_collateral_introduction)
    }

    private val dotIndicator: IdsDotIndicator? by lazy {
        findViewById(R.id.collateral_dot_indicator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collateral_introduction)
        analytics = itauAnalytics(this)
        setBackgroundColorAttr(this@CollateralIntroductionActivity, R.attr.ids_color_bg_brand_primary)
        // Both calls touch the lazy views, so they follow setContentView, and they run before the
        // intent check.
        createResultLauncher()
        setupListeners()
        handleIntent(intent)
        // Tracked here because adding a page-change listener does not report the already showing
        // first page.
        analytics?.track(CollateralIntroductionAnalytics.getStartState())
    }

    // Finishes with an error when no start data was passed in the intent.
    private fun handleIntent(intent: Intent?) {
        if (intent != null && intent.extras != null) {
            intent.getParcelableExtra<CollateralStartVO>(EXTRA_COLLATERAL)?.let {
                // Kept in the view model so the continue button can read it back after the last
                // page.
                createViewModel.setStartVo(it)
            } ?: run {
                finishWithError(this@CollateralIntroductionActivity)
            }
        } else {
            finishWithError(this@CollateralIntroductionActivity)
        }

    }

    private fun createResultLauncher() {
        val pages = introductionViewModel.pages

        // One dot per page, so the dots and the pager adapter share the same count.
        dotIndicator?.length = pages.size

        viewPager?.adapter = CollateralIntroductionPagerAdapter(pages, this)
        // Sets the first page's label before any selection; later labels use the indicator's
        // length as the total.
        setDotsContentDescription(1, 3)

        viewPager?.addOnPageChangeListener(object : CollateralPageChangeListener {
            override fun onPageSelected(position: Int) {
                dotIndicator?.let {
                    it.selectedIndex = position
                    setDotsContentDescription(position + 1, it.length)
                }

                // LAST_STEP only announces and tracks, so it keeps the background and styles set
                // for SECOND_STEP, and it passes position - 1, which is 1, to announcePageTitle.
                when (position) {
                    FIRST_STEP -> {
                        analytics?.track(CollateralIntroductionAnalytics.getStartState())
                        setBackgroundColorAttr(this@CollateralIntroductionActivity, R.attr.ids_color_bg_brand_primary)

                        applyStyles(R.style.Ids_MainButton_Icon_Fill_OnDark_Secondary, R.style.Ids_NavigationHeader_NoTitle_OnDark, R.style.Ids_DotIndicator_OnDark)
                    }

                    SECOND_STEP -> {
                        announcePageTitle(position)
                        analytics?.track(CollateralIntroductionAnalytics.getMiddleState())
                        setBackgroundColorAttr(this@CollateralIntroductionActivity, R.attr.ids_color_bg_variant_01)

                        applyStyles(R.style.Ids_MainButton_Icon_Fill_Default_Secondary, R.style.Ids_NavigationHeader_NoTitle_OnLight, R.style.Ids_DotIndicator_Default)
                    }

                    LAST_STEP -> {
                        announcePageTitle(position - 1)
                        analytics?.track(CollateralIntroductionAnalytics.getEndState())
                    }
                }
            }
        })
    }

    /**
     * get is the ViewGroup child lookup by index; an index with no child throws
     * IndexOutOfBoundsException, which is logged and swallowed, so focus just stays where it was.
     */
    private fun announcePageTitle(position: Int) {
        try {
            viewPager?.get(position)?.let {
                it.findViewById<AppCompatTextView?>(R.id.collateral_idstext_pager_title)?.requestAccessibilityFocus()
            }
        } catch (exception: IndexOutOfBoundsException) {
            Log.e("INDEX", exception.message.toString())
        }
    }

    /**
     * For example, current 2 and total 3 fill the pagination string with "2" and "3".
     */
    private fun setDotsContentDescription(current: Int, total: Int) {
        dotIndicator?.setIndicatorContentDescription(
            getString(R.string.collateral_dots_indicator_pagination, current.toString(), total.toString()))
    }

    /**
     * The previous and next dot descriptions are set again after the new dot style is applied.
     */
    private fun applyStyles(@StyleRes mainButton: Int, @StyleRes header: Int, @StyleRes dotsIndicator: Int) {
        continueButton?.setIdsStyle(mainButton)
        navigationHeader?.setIdsStyle(header)
        dotIndicator?.apply {
            setIdsStyle(dotsIndicator)

            setPreviousContentDescription(getString(R.string.collateral_acessibility_dots_previous_page))
            setNextContentDescription(getString(R.string.collateral_acessibility_dots_next_page))
        }
    }

    private fun setupListeners() {
        // Tracks a close event only when the helper returns one for the current page, then
        // finishes either way.
        navigationHeader?.setSecondIconClick {
            viewPager?.let {
                CollateralIntroductionAnalytics.getCloseAction(it.currentItem)?.let { eventData ->
                    analytics?.track(eventData)
                }
            }
            finish()
        }

        dotIndicator?.onPageChangeListener = object : OnPageChangeListener<View> {
            override fun onPageChanged(itemView: View, position: Int) {
                // Moving the pager here lets the pager listener update the styles and labels; only
                // the swipe event is tracked in this method.
                viewPager?.currentItem = position

                CollateralIntroductionAnalytics.getSwipeAction(position)?.let { eventData ->
                    analytics?.track(eventData)
                }
            }
        }

        continueButton?.setOnThrottledClickListener {
            viewPager?.let {
                CollateralIntroductionAnalytics.getNextAction(it.currentItem)?.let { eventData ->
                    analytics?.track(eventData)
                }
                // Pages 0 and 1 advance with a smooth scroll, for example from 1 to 2; on page 2
                // the else branch opens creation instead.
                if (it.currentItem <= LAST_STEP - 1) {
                    it.setCurrentItem(it.currentItem.plus(1), true)
                } else {
                    startActivity(Intent(this@CollateralIntroductionActivity,
                                         CollateralCreateActivity::class.java
                    ).apply {
                        putExtra(EXTRA_COLLATERAL, createViewModel.getStartVo())
                        // Marks the creation screen as reached through this introduction.
                        putExtra(EXTRA_COLLATERAL_NAVIGATION, true)
                    })
                    // Finishing removes the introduction from the back stack once creation starts.
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Used as the key for both the incoming start VO and the one forwarded to
         * CollateralCreateActivity.
         */
        const val EXTRA_COLLATERAL = "extra_collateral"
        const val EXTRA_COLLATERAL_NAVIGATION = "extra_collateral_navigation"

        /**
         * Pager indices of the three introduction pages, matched in onPageSelected and in the
         * continue check.
         */
        private const val FIRST_STEP = 0
        private const val SECOND_STEP = 1
        private const val LAST_STEP = 2
    }
}
