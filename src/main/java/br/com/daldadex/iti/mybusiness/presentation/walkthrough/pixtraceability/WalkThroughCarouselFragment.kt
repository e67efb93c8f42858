/*
 * Shows a two-page walkthrough carousel, reports page views and button taps to analytics, and
 * exits by clearing the show flag through WalkThroughViewModel before navigating on. onViewCreated
 * fills the ViewPager first, then wires clicks and accessibility, which read the pager's current
 * page, and finally reports the first screen. Page changes drive icon visibility, button text,
 * accessibility and analytics. The continue and close buttons both end in finishWalkthrough and
 * differ only in the action they track. The status bar color is set on resume and restored on
 * pause.
 */
package br.com.daldadex.iti.mybusiness.presentation.walkthrough.pixtraceability

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager

import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.walkthrough.CarouselMyBusinessDataVO
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent
import br.com.daldadex.iti.mybusiness.observability.trackException
import br.com.daldadex.iti.mybusiness.presentation.carousel.MyBusinessCarouselPagerAdapter
import br.com.daldadex.iti.mybusiness.presentation.customviews.PagerCounter
import br.com.daldadex.iti.mybusiness.presentation.extensions.itauAnalytics
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigateAfterWalkThrough
import br.com.daldadex.iti.mybusiness.presentation.extensions.restoreStatusBarColor
import br.com.daldadex.iti.mybusiness.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.mybusiness.presentation.walkthrough.WalkThroughViewModel
import br.com.daldadex.iti.mybusiness.utils.MyBusinessComposePageChangeListener
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnSafeClickListener

import com.elrerix.core.extensions.requestAccessibilityFocus
import com.elrerix.core.extensions.setAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

import org.koin.androidx.viewmodel.ext.android.viewModel

class WalkThroughCarouselFragment :
    BaseComponentCoreFragment(R.layout.my_business_fragment_walk_through),
    MyBusinessKoinComponent {

    private val viewModel: WalkThroughViewModel by viewModel()

    /**
     * Each view is looked up once on first access and then cached. view!! throws if that first
     * access comes before onCreateView or after the view is destroyed, so these fields are touched
     * only from view callbacks and click handlers.
     */
    private val continueButton by lazy { view!!.findViewById<View>(R.id.btn_continue) as Button }
    private val iconRightButton by lazy { view!!.findViewById<View>(R.id.btn_icon_right) as ItiTextViewIcon }
    private val iconLeftButton by lazy { view!!.findViewById<View>(R.id.btn_icon_left) as ItiTextViewIcon }
    private val viewPager by lazy { view!!.findViewById<View>(R.id.view_pager) as ViewPager }
    private val pagerCounter by lazy { view!!.findViewById<View>(R.id.pager_counter) as PagerCounter }
    private val closeButton by lazy { view!!.findViewById<View>(R.id.btn_close) as ItiTextViewIcon }
    private val buttonsPageCounterLayout by lazy {
        view!!.findViewById<View>(R.id.llViewButtonsPageCounter) as LinearLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCarousel()
        setupClickListeners()
        setupAccessibility()
        trackLastPageShown()
    }

    private fun setupAccessibility() {
        // Uses the page shown at creation, because setupCarousel has already attached the adapter
        // by the time this runs.
        pagerCounter.setAccessibility(buttonsPageCounterLayout, viewPager.currentItem)
        closeButton.setAccessibility(
            contentDescription = getString(
                R.string.my_business_accessibility_close_button
            ),
            className = "android.widget.Button"
        )
    }

    private fun setupClickListeners() {
        // Continue tracks walkthroughStateAction and then ends the walkthrough the same way close
        // does.
        continueButton.setOnSafeClickListener {
            trackFinishAndNavigate()
        }

        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // trackCarouselPage reports the page on screen before the walkthrough is ended.
                trackCarouselPage(viewPager.currentItem)
                trackSkipAndNavigate()
            }
        })

        // The arrow area switches pages; see onNavigationClicked.
        buttonsPageCounterLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onNavigationClicked()
            }
        })

        iconLeftButton.apply {
            setTextColor(ContextCompat.getColor(context, R.color.iti_c_white))
        }

        iconRightButton.apply {
            setTextColor(ContextCompat.getColor(context, R.color.iti_c_white))
        }
    }

    private fun trackFinishAndNavigate() {
        this.itauAnalytics()?.track(walkthroughStateAction)
        finishWalkthrough()
    }

    private fun trackSkipAndNavigate() {
        this.itauAnalytics()?.track(closeWalkthroughAction)
        finishWalkthrough()
    }

    private fun finishWalkthrough() {
        // Both exits go through skipWalkThrough, so the flag is cleared before navigation
        // whichever button was tapped.
        viewModel.skipWalkThrough()
        this.navigateAfterWalkThrough()
    }

    private fun setupCarousel() {
        val carouselItemsList =
            listOf(
                CarouselMyBusinessDataVO(
                    R.string.my_business_carousel_title_pager_1,
                    R.drawable.my_business_img_walkthrough_page_1
                ),
                CarouselMyBusinessDataVO(
                    R.string.my_business_carousel_title_pager_2,
                    R.drawable.my_business_img_walkthrough_page_2
                )
            )
        // The adapter receives the two title and image pairs in page order, so page index 0 is the
        // first entry.
        val carouselAdapter = MyBusinessCarouselPagerAdapter(carouselItemsList, requireContext())
        viewPager.adapter = carouselAdapter

        viewPager.addOnPageChangeListener(object : MyBusinessComposePageChangeListener {
            override fun onPageSelected(position: Int) {
                pagerCounter.setIndexSelected(position)
                pagerCounter.requestAccessibilityFocus()
                continueButton.requestAccessibilityFocus()
                // skipWalkthroughAction is sent on every page change, in addition to the screen
                // state tracked below.
                this@WalkThroughCarouselFragment.itauAnalytics()?.track(skipWalkthroughAction)

                // Only positions 0 and 1 are handled; any other index leaves icons, button text
                // and screen tracking unchanged.
                when (position) {
                    0 -> {
                        pagerCounter.setAccessibility(position)
                        showRightIcon()
                        continueButton.setText(R.string.my_business_carousel_button_text)
                        this@WalkThroughCarouselFragment.itauAnalytics()?.track(walkthroughScreen1State)
                    }
                    1 -> {
                        pagerCounter.setAccessibility(view = buttonsPageCounterLayout, position = position)
                        showLeftIcon()
                        // Only the second page sends a focus event for its title.
                        announcePageTitle(position)
                        continueButton.setText(R.string.my_business_carousel_button_text)
                        this@WalkThroughCarouselFragment.itauAnalytics()?.track(walkthroughScreen2State)
                    }
                }
            }
        })
    }

    private fun announcePageTitle(position: Int) {
        try {
            // viewPager[position] takes the pager's child view at that index and throws
            // IndexOutOfBoundsException when no such child exists; the exception is reported
            // through trackException instead of crashing.
            viewPager[position].findViewById<TextView>(R.id.my_business_carousel_pager_title)
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } catch (e: IndexOutOfBoundsException) {
            trackException(e)
        }
    }

    private fun trackCarouselPage(currentItem: Int) {
        // Page indices other than 0 and 1 send nothing.
        when (currentItem) {
            // Page 1.
            0 -> {
                this.itauAnalytics()?.track(closeWalkthroughAction)
            }
            // Page 2.
            1 -> {
                this.itauAnalytics()?.track(closeWalkthroughAction)
            }
        }
    }

    private fun trackLastPageShown() {
        // Reports screen 1 when the view is created, because the page-change listener does not
        // fire for the page shown first.
        this.itauAnalytics()?.track(walkthroughScreen1State)
    }

    override fun onResume() {
        super.onResume()
        // Paired with restoreStatusBarColor in onPause, so the pink color applies only while this
        // fragment is resumed.
        setStatusBarColor(R.color.my_business_dark_pink)
    }

    override fun onPause() {
        super.onPause()
        restoreStatusBarColor()
    }

    private fun onNavigationClicked() {
        // With two pages this toggles. On page 0 it moves to page 1 and shows the left icon; on
        // page 1 it goes back to page 0 and shows the right icon.
        if (viewPager.currentItem != 0) goToPreviousPage() else goToNextPage()
    }

    private fun goToPreviousPage() {
        showRightIcon()
        // Changing the page also fires onPageSelected, which sets the same icon again along with
        // the button text and tracking.
        viewPager.setCurrentItem(viewPager.currentItem - 1)
    }

    private fun showRightIcon() {
        iconLeftButton.visibility = View.GONE
        iconRightButton.visibility = View.VISIBLE
    }

    private fun goToNextPage() {
        showLeftIcon()
        viewPager.setCurrentItem(viewPager.currentItem + 1)
    }

    private fun showLeftIcon() {
        iconRightButton.visibility = View.GONE
        iconLeftButton.visibility = View.VISIBLE
    }
}
