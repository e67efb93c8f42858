/*
 * Runs a two-page walkthrough carousel. It fills a ViewPager with a fixed list of title and image
 * pages, keeps the page counter, arrow icons and accessibility in step with the selected page, and
 * sends analytics events on screen view, page change, continue and close. The view lookups are
 * lazy and read the fragment view, so they only work from onViewCreated onward. Continue and close
 * both hide the walkthrough through the view model and then finish the flow, while back only
 * navigates back. The status bar is tinted while the screen is resumed and reset when it pauses.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.pixtraceability

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.mybusinessmanage.R
import br.com.daldadex.iti.mybusinessmanage.data.model.walkthrough.CarouselMyBusinessDataVO
import br.com.daldadex.iti.mybusinessmanage.di.MyBusinessManageKoinComponent
import br.com.daldadex.iti.mybusinessmanage.presentation.carousel.MyBusinessManageCarouselPagerAdapter
import br.com.daldadex.iti.mybusinessmanage.presentation.customviews.PagerCounter
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.analytics
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.finishFlow
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.navigateBack
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.onBackPressedOnFragment
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.resetStatusBar
import br.com.daldadex.iti.mybusinessmanage.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.mybusinessmanage.presentation.walkthrough.WalkThroughViewModel
import br.com.daldadex.iti.mybusinessmanage.utils.MyBusinessManageComposePageChangeListener
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import com.elrerix.core.extensions.setAccessibilityInfo
import com.elrerix.core.extensions.updateAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalkThroughCarouselFragment : BaseComponentCoreFragment(R.layout.my_business_manage_fragment_walk_through), MyBusinessManageKoinComponent {

    private val viewModel: WalkThroughViewModel by viewModel()

    /**
     * Each lookup uses view!!, so first use before the view exists throws; after that the same
     * cached instance is returned.
     */
    private val continueButton by lazy { view!!.findViewById<View>(R.id.btn_continue) as Button }
    private val iconRight by lazy { view!!.findViewById<View>(R.id.btn_icon_right) as ItiTextViewIcon }
    private val iconLeft by lazy { view!!.findViewById<View>(R.id.btn_icon_left) as ItiTextViewIcon }
    private val viewPager by lazy { view!!.findViewById<View>(R.id.view_pager) as ViewPager }
    private val pagerCounter by lazy { view!!.findViewById<View>(R.id.pager_counter) as PagerCounter }
    private val closeButton by lazy { view!!.findViewById<View>(R.id.btn_close) as ItiTextViewIcon }
    private val buttonsLayout by lazy { view!!.findViewById<View>(R.id.llViewButtonsPageCounter) as LinearLayout }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the accessibility setup reads viewPager.currentItem.
        setupCarousel()
        setupClickListeners()
        setupAccessibility()
        trackScreenView()

        // Back leaves without calling hideWalkThrough, unlike the continue and close buttons.
        onBackPressedOnFragment {
            navigateBack()
        }
    }

    private fun setupAccessibility() {
        with(pagerCounter) {
            // Starts the counter's accessibility from the current page, which is 0 on a fresh
            // view.
            setAccessibility(buttonsLayout, viewPager.currentItem)
        }

        closeButton.setAccessibilityInfo(
            contentDescription = getString((R.string.my_business_manage_accessibility_close_button)),
            className = "android.widget.Button"
        )
    }

    private fun setupClickListeners() {
        continueButton.setDebouncedClickListener {
            trackContinueAndFinish()
        }

        // The close event is tracked with the page shown at tap time, before the flow is finished.
        closeButton.setOnClickListener {
            trackPageClose(viewPager.currentItem)
            finishWalkThrough()
        }

        // The whole counter row is one tap target that switches pages through
        // navigateToAdjacentPage.
        buttonsLayout.setOnClickListener {
            navigateToAdjacentPage()
        }

        iconLeft.setTextColor(ContextCompat.getColor(iconLeft.context, R.color.iti_c_white))
        iconRight.setTextColor(ContextCompat.getColor(iconRight.context, R.color.iti_c_white))
    }

    private fun trackContinueAndFinish() {
        analytics?.trackEvent(continueEvent())
        finishWalkThrough()
    }

    /**
     * The view model is told to hide the walkthrough before the flow ends, so both exits record it
     * the same way.
     */
    private fun finishWalkThrough() {
        viewModel.hideWalkThrough()
        finishFlow()
    }

    private fun setupCarousel() {
        val carouselPagerList = listOf(
            CarouselMyBusinessDataVO(
                R.string.my_business_manage_carousel_title_pager_1,
                R.drawable.my_business_manage_img_walkthrough_page_1
            ),
            CarouselMyBusinessDataVO(
                R.string.my_business_manage_carousel_title_pager_2,
                R.drawable.my_business_manage_img_walkthrough_page_2
            )
        )

        val adapter = MyBusinessManageCarouselPagerAdapter(carouselPagerList, requireContext())
        viewPager.adapter = adapter

        // Only pages 0 and 1 get page-specific handling. Any other position would still update the
        // counter and send the page-selected event, but would set no arrows, text or extra event.
        viewPager.addOnPageChangeListener(object : MyBusinessManageComposePageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageSelected(position: Int) {
                pagerCounter.setIndexSelected(position)
                pagerCounter.updateAccessibility()
                continueButton.updateAccessibility()
                analytics?.trackEvent(pageSelectedEvent())

                when (position) {
                    // Page 0 shows the right arrow and sends the screen-view event again, so
                    // returning to the first page counts as another view.
                    0 -> {
                        pagerCounter.setAccessibility(position)
                        showPreviousControls()
                        continueButton.setText(R.string.my_business_manage_carousel_button_text)
                        analytics?.trackEvent(screenViewEvent())
                    }
                    // Page 1 shows the left arrow and asks accessibility services to focus the
                    // page title.
                    1 -> {
                        pagerCounter.setAccessibility(buttonsLayout, position)
                        showNextControls()
                        announcePageTitleFor(position)
                        continueButton.setText(R.string.my_business_manage_carousel_button_text)
                        analytics?.trackEvent(secondPageEvent())
                    }
                }
            }
        })
    }

    /**
     * Takes the pager child at that index, not the adapter page. If fewer children exist, the
     * exception is caught and nothing is announced.
     */
    private fun announcePageTitleFor(position: Int) {
        try {
            viewPager[position].findViewById<TextView>(R.id.my_business_manage_carousel_pager_title)
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } catch (e: IndexOutOfBoundsException) {
            // The page view is not available in the pager
        }
    }

    /**
     * Both pages send the same close event. Any other position sends nothing.
     */
    private fun trackPageClose(position: Int) {
        when (position) {
            0 -> analytics?.trackEvent(closeEvent())
            1 -> analytics?.trackEvent(closeEvent())
        }
    }

    private fun trackScreenView() {
        analytics?.trackEvent(screenViewEvent())
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(R.color.my_business_manage_dark_pink)
    }

    override fun onPause() {
        super.onPause()
        resetStatusBar()
    }

    /**
     * With two pages this toggles: from page 1 it moves to page 0, and from page 0 it moves to
     * page 1.
     */
    private fun navigateToAdjacentPage() {
        if (viewPager.currentItem != 0) {
            goToPreviousPage()
        } else {
            goToNextPage()
        }
    }

    private fun goToPreviousPage() {
        showPreviousControls()
        // Setting currentItem fires onPageSelected, which sets the arrows again for the new page.
        viewPager.currentItem = viewPager.currentItem - 1
    }

    private fun showPreviousControls() {
        iconLeft.isGone = true
        iconRight.isVisible = true
    }

    private fun goToNextPage() {
        showNextControls()
        viewPager.currentItem = viewPager.currentItem + 1
    }

    /**
     * This is the mirror of showPreviousControls, used on the last page so only the back-pointing
     * arrow is visible.
     */
    private fun showNextControls() {
        iconRight.isGone = true
        iconLeft.isVisible = true
    }

}
