/*
 * Shows a three-page walkthrough in a ViewPager2 with a page indicator, a back button, a continue
 * button and a close icon. onCreate sets up the pager first, then the click listeners and
 * accessibility. The page-change callback drives everything after a page switch: onPageSelected
 * updates the button label, back-button visibility, the indicator and the tracking event, and
 * onPageScrolled triggers screen-reader announcements. Continue moves forward, or closes the
 * screen through onBackPressed on the last page.
 */
package br.com.daldadex.iti.addmoney.presentation.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinComponent
import br.com.daldadex.iti.addmoney.presentation.adapters.AddMoneyInfoAdapter
import br.com.daldadex.iti.addmoney.presentation.adapters.PageView
import br.com.daldadex.iti.addmoney.tracker.AddMoneyTracker
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceTitle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isRtl
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sendAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setHiddenVisibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.icon.ItiIcon
import com.elrerix.ititutorial.pageindicator.ViewPageIndicator
import org.koin.android.ext.android.inject

class AddMoneyInfoActivity :
    BaseComponentCoreActivity(
        R.layout.activity_add_money_info
    ),
    AddMoneyKoinComponent {

    /**
     * Assigned in setupViewPager and read by updateForPage and showNextPage, so setupViewPager
     * must run first in onCreate.
     */
    private lateinit var adapter: AddMoneyInfoAdapter

    private val tracker: AddMoneyTracker by inject()

    /**
     * Set to false after the first settled scroll, so the close icon is announced once.
     */
    private var firstFocusPending = true

    /**
     * Each view is found on first access, which happens during onCreate after super.onCreate.
     */
    private val closeIcon: ItiIcon by lazy { findViewById(R.id.add_money_tvClose) }
    private val viewPager: ViewPager2 by lazy { findViewById(R.id.add_money_walkthroughViewPager) }
    private val backButton: TextView by lazy { findViewById(R.id.addmoney_tvBack) }
    private val indicator: ViewPageIndicator by lazy { findViewById(R.id.addmoney_walkthroughIndexTracker) }
    private val continueButton: TextView by lazy { findViewById(R.id.addmoney_tvContinue) }

    companion object {

    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // This runs on every scroll frame, so only settled frames announce: the close icon gets
            // the first announcement and every later settled page announces the step title.
            if (positionOffset == 0f) {
                updateAccessibilityFocus()
            }
        }

        override fun onPageSelected(position: Int) {
            updateForPage(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
        setupClickListeners()
        setupAccessibility()
    }

    private fun setupViewPager() {
        adapter = AddMoneyInfoAdapter(createPages())
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(pageListener)
        // The count 3 matches the three pages from createPages; the two must change together.
        indicator.createIndicators(3)
    }

    private fun updateForPage(position: Int) {
        // With three pages, lastPosition is 2, so page 2 shows the "got it" label and pages 0 and
        // 1 show "next".
        val lastPosition = adapter.itemCount - 1
        continueButton.text = if (lastPosition == position) {
            getString(R.string.am_got_it)
        } else {
            getString(R.string.am_btn_next)
        }
        // The argument is false only on page 0, where there is no previous page.
        backButton.setHiddenVisibility(position != 0)
        indicator.selectIndicator(position)

        // Positions 0 and 1 have their own events; any other position, including 2, falls through
        // to the third event.
        when (position) {
            0 -> tracker.trackWalkOne()
            1 -> tracker.trackWalkTwo()
            else -> {
                tracker.trackWalkThree()
            }
        }
    }

    private fun setupClickListeners() {
        setStatusBarColor(R.color.iti_c_white)
        backButton.setOnClickListener { onSecondaryClick() }
        continueButton.setOnClickListener { showNextPage() }
        closeIcon.setOnClickListener { onBackPressed() }
    }

    private fun onSecondaryClick() {
        // The back button is hidden on page 0, so this normally stays at 0 or above.
        val position = viewPager.currentItem - 1
        // In right-to-left layouts the page jumps without animation; otherwise it scrolls
        // smoothly.
        if (isRtl()) {
            viewPager.setCurrentItem(position, false)
        } else {
            viewPager.setCurrentItem(position)
        }
    }

    private fun showNextPage() {
        val lastPosition = adapter.itemCount - 1
        // On the last page, continue leaves the screen the same way the close icon does.
        if (viewPager.currentItem == lastPosition) {
            onBackPressed()
        } else {
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        }
    }

    // The first scroll focuses the close icon; later ones focus the current step title.
    private fun updateAccessibilityFocus() {
        if (firstFocusPending) {
            firstFocusPending = false
            closeIcon.announceTitle()
        } else {
            (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(viewPager.currentItem)
                ?.itemView?.findViewById<View>(R.id.addmoney_tvTitleStep)?.announceTitle()
        }
    }

    private fun setupAccessibility() {
        // Sends accessibility focus to the three controls, in order: close, back, then continue.
        closeIcon.sendAccessibilityFocus()
        backButton.sendAccessibilityFocus()
        continueButton.sendAccessibilityFocus()
    }

    /**
     * List order sets page positions 0 to 2, which updateForPage uses to choose the tracking
     * event.
     */
    private fun createPages(): List<PageView> {
        val first = PageView(
            R.drawable.am_img_info_step_one,
            getString(R.string.info_first_step_title),
            getString(R.string.info_first_step_subtitle)
        )
        val second = PageView(
            R.drawable.am_ic_info_step_two,
            getString(R.string.info_second_step_title),
            getString(R.string.info_second_step_subtitle)
        )
        val third = PageView(
            R.drawable.am_img_info_step_three,
            getString(R.string.info_third_step_title),
            getString(R.string.info_third_step_subtitle)
        )
        return listOf(first, second, third)
    }
}
