/*
 * Shows a month title with previous and next buttons above a ViewPager2 of monthly income items,
 * and keeps the title, the button states and the current page in step. setItemList stores the
 * items and picks the starting index, setViewPager jumps the pager there and listens for scrolls,
 * and setAnalytics supplies the tracker the button clicks use. selectedIndex is the shared state:
 * loading a list, the scroll callback and the next button write it, while the title, the buttons
 * and the tracking read it. All three setters must run before either button is tapped, because the
 * click handlers read the lateinit pager and tracker.
 */
package br.com.daldadex.iti.rentability.presentation.customviews.hub

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.analytics.RentabilityHubAnalytics
import br.com.daldadex.iti.rentability.domain.vo.MonthlyIncomesItemVO
import br.com.daldadex.iti.rentability.presentation.extensions.formatMonthYear
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getStringRes
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityInfo
import com.elrerix.core.extensions.formatForAnalytics
import com.elrerix.ititextviewicon.ItiTextViewIcon

class MonthlyHeaderPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var monthlyViewPager: ViewPager2
    private val itemList: MutableList<MonthlyIncomesItemVO> = ArrayList()
    /**
     * Position in itemList of the month on screen; the title, the button states and the click
     * tracking all read it.
     */
    private var selectedIndex: Int = 0
    private val nextButton by lazy { findViewById<ItiTextViewIcon>(R.id.rentability_btn_next_monthly) }
    private val previousButton by lazy { findViewById<ItiTextViewIcon>(R.id.rentability_btn_previous_monthly) }
    private val textTitleMonthly by lazy { findViewById<TextView>(R.id.rentability_txt_monthly_header) }
    private lateinit var tracker: ItauAnalytics

    init {
        // Inflating must come before binding, because the lazy button lookups run on first use and
        // would search an empty layout otherwise.
        inflate(context, R.layout.hub_rentability_monthly_header, this)
        bindNextButton()
        bindPreviousButton()
    }

    fun setItemList(list: List<MonthlyIncomesItemVO>) {
        this.itemList.clear()
        this.itemList.addAll(list)
        // Recomputed for each new list so the title and buttons show the starting month rather
        // than a stale position.
        selectedIndex = findSelectedIndex()
        updateButtons(selectedIndex)
        updateTitle(selectedIndex)
    }

    fun setViewPager(viewPager: ViewPager2) {
        this.monthlyViewPager = viewPager
        // Jumps without animation to the index chosen by setItemList, so setItemList should be
        // called first; otherwise the pager starts at the previous or default index 0.
        viewPager.setCurrentItem(selectedIndex, false)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fires repeatedly while a page moves, with position being the leftmost visible
                // page, so the title and buttons follow swipes as well as button taps.
                selectedIndex = position
                updateButtons(selectedIndex)
                updateTitle(selectedIndex)
            }
        })
    }

    private fun updateButtons(pos: Int) {
        // Enablement comes from each item's own hasNext and hasPrevious flags, not from comparing
        // the index with the list size.
        setButtonEnabled(nextButton, itemList[pos].hasNext)
        setButtonEnabled(previousButton, itemList[pos].hasPrevious)
    }

    private fun updateTitle(pos: Int) {
        textTitleMonthly.text = itemList[pos].titleYearMonth.formatMonthYear()
    }

    private fun bindNextButton() {
        // The month being left is read for tracking before the pager moves, then the pager
        // advances one page with the default smooth scroll.
        nextButton.setOnClickListener {
            // tracker next button
            tracker.track(
                RentabilityHubAnalytics.getNextAction(
                    itemList[selectedIndex].titleYearMonth.formatMonthYear().formatForAnalytics()
                )
            )
            monthlyViewPager.setCurrentItem(monthlyViewPager.currentItem + 1)
            selectedIndex = monthlyViewPager.currentItem
        }
    }

    private fun bindPreviousButton() {
        previousButton.setOnClickListener {
            // tracker previous button
            tracker.track(
                RentabilityHubAnalytics.getPreviousAction(
                    itemList[selectedIndex].titleYearMonth.formatMonthYear()
                        .formatForAnalytics()
                )
            )
            // selectedIndex is not set here; the scroll callback updates it as the pager moves
            // back.
            monthlyViewPager.setCurrentItem(monthlyViewPager.currentItem - 1)

        }
    }

    private fun findSelectedIndex(): Int {
        if (itemList.size == 1) return 0
        // With several items, the start is the first one flagged startMonth; a single item always
        // starts at 0.
        return itemList.indexOfFirst { it.startMonth }
    }

    private fun setButtonEnabled(button: ItiTextViewIcon, isEnabled: Boolean) {
        button.isEnabled = isEnabled

        // accessibility
        updatePreviousAccessibility()
        updateNextAccessibility()

        // Enabled buttons take the pink colour and disabled ones the muted header colour, so the
        // colour always matches the button's state.
        if (isEnabled) {
            button.setTextColor(
                ContextCompat.getColor(
                    button.context,
                    R.color.itimalia_pink_califoria
                )
            )
        } else {
            button.setTextColor(
                ContextCompat.getColor(
                    button.context,
                    R.color.rentability_monthly_header_disabled
                )
            )
        }
    }

    private fun updatePreviousAccessibility() {
        previousButton.setAccessibilityInfo(
            role = "android.widget.Button",
            announcement = getStringRes(R.string.rentability_accessibility_previous_button)
        )
    }

    private fun updateNextAccessibility() {
        nextButton.setAccessibilityInfo(
            role = "android.widget.Button",
            announcement = getStringRes(R.string.rentability_accessibility_next__button)
        )
    }

    /**
     * Must be called before either button is clicked, because the click handlers read this
     * lateinit field.
     */
    fun setAnalytics(tracker: ItauAnalytics) {
        this.tracker = tracker
    }
}
