/*
 * Shows a three-page withdrawal walkthrough in a ViewPager2, driven by back, continue and close
 * buttons. onCreate builds the pages from intent extras and string resources, gives them to
 * WalkthroughPageAdapter and registers a page callback. The callback keeps the continue label, the
 * back button's visibility and the index tracker in step with the selected page, and moves
 * accessibility focus once a page settles. The adapter is a lateinit set in setupPager, so
 * updateControls and goNext depend on setupPager having run. On the last page, continue closes the
 * screen instead of advancing.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.walkthrough

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.extensions.formatValueToMonetary
import com.daldadex.iti.core.extensions.isReduceMotionEnabled
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.setAccessibilityHint
import com.daldadex.iti.core.extensions.setStatusBarColor
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.digitalwithdrawal.R
import kotlinx.android.synthetic.main.activity_withdrawal_walkthrough.*

class WithdrawalWalkthroughActivity : BaseCoreActivity(R.layout.activity_withdrawal_walkthrough) {

    // Read lazily on first use in createPages; it is 0.0 when the intent carries no such extra.
    private val withdrawalTax: Double by lazy {
        intent.getDoubleExtra("withdrawalTax", 0.0)
    }

    private val taxFreeWithdrawals: Int by lazy {
        // Defaults to 1 when absent; it fills the first page's tip text together with the
        // formatted tax.
        intent.getIntExtra("taxFreeWithdrawals", 1)
    }

    private lateinit var adapter: WalkthroughPageAdapter
    // Cleared on the first settled page, so only that first announcement targets the close button
    // and later ones target the page title.
    private var firstAnnouncement = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPager()
        setupListeners()
        setupAccessibility()
    }

    private fun setupPager() {
        val pages = createPages()
        adapter = WalkthroughPageAdapter(pages)
        walkthroughViewPager.adapter = adapter
        walkthroughViewPager.registerOnPageChangeCallback(pageListener)
    }

    // region SettingUp
    private fun updateControls(position: Int) {
        // With the three pages from createPages, lastIndex is 2: position 2 shows got_it, and
        // positions 0 and 1 show walkthrough_continue.
        val lastIndex = adapter.itemCount - 1
        tvContinue.text = if (lastIndex == position)
            getString(R.string.got_it) else
            getString(R.string.walkthrough_continue)

        // Hidden on page 0, so the button reaches goBack only from later pages, where currentItem
        // minus 1 is at least 0.
        tvBack.setVisible(position != 0)

        walkthroughIndexTracker.setIndexSelected(position)
    }

    private fun setupListeners() {
        setStatusBarColor(R.color.white_FFFFFF)
        tvBack.setOnClickListener {
            goBack()
        }
        tvContinue.setOnClickListener {
            goNext()
        }
        tvClose.setOnClickListener {
            finish()
        }
    }

    private fun goBack() {
        walkthroughViewPager.run {
            // From page 2 this targets page 1, jumping without animation when reduce motion is on.
            currentItem.minus(1).let {
                if (isReduceMotionEnabled()) setCurrentItem(it, false)
                else setCurrentItem(it)
            }
        }
    }

    private fun goNext() {
        (adapter.itemCount - 1).let {
            // On the last page continue finishes the activity; otherwise it moves one page forward
            // with the default smooth scroll, without the reduce-motion check that goBack makes.
            if (walkthroughViewPager.currentItem == it) finish()
            else walkthroughViewPager.run {
                setCurrentItem(currentItem.plus(1))
            }
        }
    }

    private fun announcePage() {
        if (firstAnnouncement) {
            firstAnnouncement = false
            tvClose.requestAccessibilityFocus()
        } else
            (walkthroughViewPager.getChildAt(0) as RecyclerView)
                .findViewHolderForAdapterPosition(walkthroughViewPager.currentItem)
                ?.itemView?.findViewById<View>(R.id.tvTitleStep)?.requestAccessibilityFocus()
    }

    private fun setupAccessibility() {
        tvClose.setAccessibilityHint()
        tvBack.setAccessibilityHint()
        tvContinue.setAccessibilityHint()
    }
    // endregion

    private fun createPages(): List<PageView> {
        // Only this tip takes format arguments: the tax-free withdrawal count and the tax as
        // monetary text.
        val step1 = PageView(
            image = R.drawable.ic_step_1_walkthrough,
            title = getString(R.string.how_do_withdrawal),
            subTitle = getString(R.string.walkthrough_step_1),
            iconTip = getString(R.string.icon_dollar_sing),
            tipSuggestion = getString(R.string.info_text_step_1,
                    taxFreeWithdrawals,
                    withdrawalTax.formatValueToMonetary())
        )
        val step2 = PageView(
            image = R.drawable.ic_step_2_walkthrough,
            title = getString(R.string.scan_qr),
            subTitle = getString(R.string.walkthrough_step_2),
            iconTip = getString(R.string.icon_wait),
            tipSuggestion = getString(R.string.info_text_step_2)
        )
        val step3 = PageView(
            image = R.drawable.ic_step_3_walkthrough,
            title = getString(R.string.now_check_data),
            subTitle = getString(R.string.walkthrough_step_3),
            iconTip = getString(R.string.icon_warning),
            tipSuggestion = getString(R.string.info_text_step_3)
        )

        // List order is page order, and updateControls and goNext take the last index from its
        // size.
        return listOf(step1, step2, step3)
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        // Runs on every scroll frame, so only a settled page (offset 0) requests focus; the first
        // call moves focus to the close button.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (positionOffset == 0f) announcePage()
        }

        override fun onPageSelected(position: Int) {
            updateControls(position)
        }
    }

    companion object

}
