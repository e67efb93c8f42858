/*
 * Shows a paged introduction to goals and then hands off to the start screen. The view model
 * supplies the pager items, and their count sizes the dot indicator. Every page selection, whether
 * by swiping, tapping a dot or pressing continue, goes through one listener that tracks analytics,
 * restyles the screen and relabels the button. Pressing continue from the third page on marks the
 * introduction as seen and launches the start screen. Every exit path ends through
 * `finishWithResult`: close, back, and the return from the start screen.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.introduction

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.viewpager.widget.ViewPager

import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.analytics.MyGoalsIntroductionAnalytics
import br.com.daldadex.iti.mygoals.presentation.MyGoalsComponent
import br.com.daldadex.iti.mygoals.presentation.extensions.changeStatusBarColor
import br.com.daldadex.iti.mygoals.presentation.mygoals.base.MyGoalsBaseActivity
import br.com.daldadex.iti.mygoals.presentation.mygoals.introduction.viewmodel.MyGoalsIntroductionViewModel
import br.com.daldadex.iti.mygoals.presentation.mygoals.start.MyGoalsStartActivity
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSafeOnClickListener

import com.elrerix.core.extensions.setAccessibilityInfo
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.dotIndicator.IdsDotIndicator
import com.daldadex.ids.components.extension.hide
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import org.koin.androidx.viewmodel.ext.android.viewModel

class MyGoalsIntroductionActivity :
    MyGoalsBaseActivity(R.layout.activity_mygoals_introduction),
    MyGoalsComponent {
    private val viewModel: MyGoalsIntroductionViewModel by viewModel()
    /**
     * View lookups are lazy and nullable, so every use goes through a safe call and a missing view
     * turns that call into a no-op.
     */
    private val viewPager by lazy { findViewById<ViewPager?>(R.id.mygoals_intro_view_pager) }
    private val continueButton by lazy { findViewById<IdsMainButton?>(R.id.mygoals_button_confirm_wn) }
    private val headerView by lazy { findViewById<IdsNavigationHeader?>(R.id.header_mygoals_introduction) }
    private val pageCounter by lazy { findViewById<IdsDotIndicator?>(R.id.mygoals_dot_indicator) }
    /**
     * Resolves the same id as `pageCounter`, so both properties refer to one view.
     */
    private val dotIndicator by lazy { findViewById<IdsDotIndicator?>(R.id.mygoals_dot_indicator) }
    /**
     * The cast throws `ClassCastException` on first use if the provider returns another analytics
     * type.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.attr.ids_color_bg_brand_primary)

        // The result's content is ignored, so whatever the start screen returns, this screen
        // closes with its own result code.
        setActivityResultCallback { result ->
            finishWithResult()
        }
        setupPager()
        setupListeners()
        setupAccessibility()
        // `ViewPager` does not call `onPageSelected` for the initial page, so the first page's
        // state is tracked here.
        analytics.track(MyGoalsIntroductionAnalytics.getIntroOneState())
    }

    private fun setupAccessibility() {
        headerView?.run {
            setFirstIconContentDescription(getString(R.string.mygoals_accessibility_close_button))
        }
        // Starts the spoken pagination at page 1 of the indicator length, for example "1" of "3"
        // when three items were built.
        pageCounter?.let { setPaginationDescription(1, it.length) }
        headerView?.setAccessibilityFocus()
    }

    private fun setupPager() {
        val items = viewModel.buildPagerItems()

        with(pageCounter) {
            // Sizing the indicator to the item count keeps one dot per page.
            this?.length = items.size
            this?.setPreviousContentDescription(getString(R.string.mygoals_acessibility_dots_previous_page))
            this?.setNextContentDescription(getString(R.string.mygoals_acessibility_dots_next_page))
        }

        val adapter = MyGoalsIntroductionPagerAdapter(items, this)
        viewPager?.adapter = adapter

        viewPager?.addOnPageChangeListener(object : MyGoalsPageChangeListener {
            override fun onPageSelected(position: Int) {
                pageCounter?.let {
                    it.selectedIndex = position
                    // `position` is zero-based, so selecting index 1 announces page "2" of the
                    // total.
                    setPaginationDescription(position + 1, it.length)
                }
                // Index 2 changes only analytics and the button label, so it keeps the status bar
                // and styles of the previously selected page. Indices above 2 change nothing here.
                when (position) {
                    0 -> {
                        analytics.track(MyGoalsIntroductionAnalytics.getIntroOneState())
                        setStatusBarColor(R.attr.ids_color_bg_brand_primary)
                        applyStyles(
                            R.style.Ids_MainButton_Icon_Fill_OnDark_Primary,
                            R.style.Ids_NavigationHeader_TitleLargeAvatar_OnDark,
                            R.style.Ids_DotIndicator_OnDark
                        )
                        updateContinueButton(R.string.mygoals_introducion_button_continue)
                    }
                    1 -> {
                        analytics.track(MyGoalsIntroductionAnalytics.getIntroTwoState())
                        setStatusBarColor(R.attr.ids_color_bg_variant_01)
                        applyStyles(
                            R.style.Ids_MainButton_Icon_Fill_Default_Primary,
                            R.style.Ids_NavigationHeader_TitleLargeAvatar_OnLight,
                            R.style.Ids_DotIndicator_Default
                        )
                        updateContinueButton(R.string.mygoals_introducion_button_continue)
                    }
                    2 -> {
                        analytics.track(MyGoalsIntroductionAnalytics.getIntroThreeState())
                        updateContinueButton(R.string.mygoals_introducion_button_continue_final_step)
                    }
                }

                // Runs after any restyle above, so the header's right icon is hidden again on
                // every selection.
                headerView?.run {
                    val view = this.findViewById<View>(R.id.right_iti_icon)
                    view?.hide()
                }
            }
        })
    }

    private fun setPaginationDescription(current: Int, total: Int) {
        // Both numbers are passed as strings into the format resource.
        pageCounter?.setIndicatorContentDescription(
            getString(R.string.mygoals_dots_indicator_pagination, current.toString(), total.toString()))
    }

    private fun updateContinueButton(@StringRes text: Int) {
        // The visible text, the content description and the accessibility override all come from
        // one resource, so screen readers speak the same label that is shown.
        continueButton?.setText(text)
        continueButton?.contentDescription = getString(text)
        continueButton?.setAccessibilityInfo(overrideContentDescription = getString(text))
    }

    private fun setStatusBarColor(@AttrRes color: Int) = changeStatusBarColor(color)

    private fun applyStyles(
        @StyleRes buttonStyle: Int,
        @StyleRes headerStyle: Int,
        @StyleRes indicatorStyle: Int
    ) {
        continueButton?.setIdsStyle(buttonStyle)
        headerView?.setIdsStyle(headerStyle)
        // The previous and next descriptions are set again after restyling, with the same strings
        // used in `setupPager`.
        dotIndicator?.run {
            this.setIdsStyle(indicatorStyle)
            this.setPreviousContentDescription(getString(R.string.mygoals_acessibility_dots_previous_page))
            this.setNextContentDescription(getString(R.string.mygoals_acessibility_dots_next_page))
        }
    }

    private fun setupListeners() {
        // Tapping a dot only moves the pager. The resulting `onPageSelected` call then handles
        // analytics and styling, so they follow a single path.
        dotIndicator?.onPageChangeListener = object : com.daldadex.ids.components.listener.OnPageChangeListener<View> {
            override fun onPageChanged(page: View, position: Int) {
                viewPager?.setCurrentItem(position)
            }
        }

        continueButton?.setSafeOnClickListener {
            viewPager?.run {
                // A null action for the current index means nothing is tracked.
                MyGoalsIntroductionAnalytics.getContinueAction(this.currentItem)?.let {
                    analytics.track(it)
                }

                // Indices 0 and 1 advance with a smooth scroll. From index 2 on, the introduction
                // is marked seen before the start screen is launched.
                if (currentItem > 1) {
                    viewModel.markIntroductionSeen()
                    resultLauncher.launch(Intent(this@MyGoalsIntroductionActivity, MyGoalsStartActivity::class.java))
                } else {
                    setCurrentItem(currentItem + 1, true)
                }
            }
        }

        headerView?.apply {
            setFirstIconClick {
                viewPager?.run {
                    // The close event is tracked with the page index the user was on.
                    MyGoalsIntroductionAnalytics.getCloseAction(this.currentItem)?.let {
                        analytics.track(it)
                    }
                }

                finishWithResult()
            }
        }
    }

    /**
     * Back ends the same way as the close icon, but without tracking a close action.
     */
    override fun onBackPressed() = finishWithResult()

    private fun finishWithResult() {
        // The same fixed result code is set on every exit path.
        setResult(102105109)
        finish()
    }
}
