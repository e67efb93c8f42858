/*
 * Shows a paged onboarding walkthrough and restyles the whole screen for whichever page is
 * selected. Views are bound once. The pager gets its adapter and change callback, and the first
 * page is styled before any selection arrives. After that, onPageSelected drives everything: it
 * updates the 1-based currentPosition used by every tracked event, reapplies the colours, header
 * icons, arrow buttons and main button, and moves the page counter. When scrolling comes to rest,
 * onPageSettled makes the accessibility announcements, and the first such settle also reports the
 * screen as shown.
 */
package br.com.daldadex.iti.mybusiness.presentation.onboard.walktrough

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.IconInfoVO
import br.com.daldadex.iti.mybusiness.presentation.customviews.HeaderView
import br.com.daldadex.iti.mybusiness.presentation.customviews.PagerCounter
import br.com.daldadex.iti.mybusiness.presentation.customviews.extensions.showBackButton
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigateTo
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigateToItiHome
import br.com.daldadex.iti.mybusiness.presentation.extensions.notifyShown
import br.com.daldadex.iti.mybusiness.presentation.extensions.setOnBackPressed
import br.com.daldadex.iti.mybusiness.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.mybusiness.presentation.extensions.trackEvent
import br.com.daldadex.iti.mybusiness.presentation.extensions.trackPageEvent
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreFragment
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announce
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeFocusable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import com.elrerix.core.extensions.clearAccessibilityFocus
import com.elrerix.ititextviewicon.ItiTextViewIcon

class OnBoardWalkThroughFragment : BaseComponentCoreFragment(R.layout.my_business_fragment_on_board_walk_through) {

    private lateinit var header: HeaderView
    private lateinit var btnNextPage: ItiTextViewIcon
    private lateinit var btnBackPage: ItiTextViewIcon
    private lateinit var btOnboardWalkThrough: Button
    private lateinit var clBackground: ConstraintLayout
    private lateinit var counter: PagerCounter
    private lateinit var vpOnboardWalkThrough: ViewPager2

    /**
     * 1-based index of the selected page, set to position + 1 in onPageSelected. Click handlers
     * read it at click time, so pager position 1 is tracked as 2.
     */
    private var currentPosition = 1
    /**
     * Until the first settle, the first page's counter selector update and the accessibility focus
     * move are both skipped.
     */
    private var isFirstRun = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupPager()
        // Styled up front so the screen has its colours before the pager reports a selection.
        // isLast is fixed to false here, and onPageSelected restyles with the real flag.
        applyPage(onBoardPages.first(), false)

        // System back leaves for the home screen from any page, without a tracked event.
        setOnBackPressed {
            navigateToItiHome()
        }

        setupAccessibility()
    }

    private fun bindViews(view: View) {
        header = view.findViewById(R.id.header_onboard_walk_through)
        clBackground = view.findViewById(R.id.cl_onboard_walk_through)
        vpOnboardWalkThrough = view.findViewById(R.id.vp_onboard_walk_through)
        btOnboardWalkThrough = view.findViewById(R.id.bt_onboard_walk_through)
        counter = view.findViewById(R.id.counter_onboard_walk_through)
        btnNextPage = view.findViewById(R.id.btn_icon_right)
        btnBackPage = view.findViewById(R.id.btn_icon_left)
    }

    /**
     * Restyles the status bar, header, background, arrow buttons and main button from one page's
     * resources. The status bar gets the light flag only when the background is white, as on the
     * first page.
     */
    private fun applyPage(page: WalkThroughPage, isLast: Boolean) {
        setStatusBarColor(
            colorRes = page.backgroundColor,
            lightMode = (page.backgroundColor == R.color.iti_c_white)
        )
        setupHeader(page.headerColor, isLast)
        setBackground(page.backgroundColor)
        setupNavButtons(isLast)
        setupButton(page.buttonText, page.buttonTextColor, page.buttonBackground, isLast)
    }

    private fun setupHeader(color: Int, isLast: Boolean) {
        val closeIcon = IconInfoVO(
            icon = getString(R.string.iti_icon_itaufonts_fechar),
            contentDescription = getString(R.string.my_business_close_icon_accessibility),
            action = {
                trackEvent(closeEvent(currentPosition))
                navigateToItiHome()
            },
            color = color
        )

        // The header back button skips the rest of the walkthrough. The close icon is set only on
        // the last page and removed on every other page.
        header.showBackButton(color) {
            trackEvent(skipEvent(currentPosition))
            navigateToItiHome()
        }

        if (isLast) {
            header.setIconRight(closeIcon)
        } else {
            header.hideIconRight()
        }
    }

    /**
     * With two pages, selecting position 1 gives currentPosition 2 and isLastPage true, so the
     * last page's styling, the dark counter selector and the close icon apply.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition = position + 1
            val isLastPage = position == onBoardPages.size - 1
            trackPageEvent(pageViewEvent(currentPosition))
            applyPage(onBoardPages[position], isLastPage)
            // Stored here so that onPageSettled can announce the same text once scrolling stops.
            counter.contentDescription = counter.describeIndex(position)
            updateCounterSelector(isLastPage)
            counter.setIndexSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            //Foco de acessibilidade ao fim da rolagem
            if (state == ViewPager2.SCROLL_STATE_IDLE) onPageSettled()
            super.onPageScrollStateChanged(state)
        }
    }

    private fun setupPager() {
        vpOnboardWalkThrough.adapter = OnboardWalkThroughPageAdapter(onBoardPages)
        vpOnboardWalkThrough.registerOnPageChangeCallback(pageListener)
    }

    private fun setupNavButtons(isLast: Boolean) {
        // The back arrow is dark and enabled only on the last page, so with two pages it only ever
        // goes from page 2 to page 1. The next arrow is hidden there. Both listeners are replaced
        // on every restyle.
        val color = if (isLast) R.color.my_business_dark else R.color.my_business_white_off
        btnBackPage.setTextColor(getColorCompat(color))
        btnBackPage.setOnClickListener { goToPreviousPage() }
        btnBackPage.setEnabled(isLast)
        btnNextPage.setVisible(!isLast)
        btnNextPage.setOnClickListener { goToNextPage() }
    }

    private fun setBackground(colorRes: Int) {
        clBackground.setBackgroundColor(getColorCompat(colorRes))
    }

    private fun updateCounterSelector(isDark: Boolean) {
        // Not applied to the first page on the first run, so it keeps the counter's default selector.
        if (!isFirstRun || currentPosition > 1) {
            counter.setDarkSelector(isDark)
        }
    }

    private fun setupButton(@StringRes textRes: Int, @ColorRes colorRes: Int, @DrawableRes bgRes: Int, isLast: Boolean) {
        btOnboardWalkThrough.text = getString(textRes)
        btOnboardWalkThrough.setTextColor(getColorCompat(colorRes))
        btOnboardWalkThrough.background = getDrawableCompat(bgRes)
        btOnboardWalkThrough.isAllCaps = false
        // On a page that is not last, a click records buttonEvent and then, through goToNextPage,
        // nextEvent as well. On the last page it navigates home instead.
        btOnboardWalkThrough.setOnClickListener {
            trackEvent(buttonEvent(isLast, currentPosition))

            if (isLast) {
                findNavController().navigateTo(
                    OnBoardWalkThroughFragmentDirections.toItiHome()
                )
            } else {
                goToNextPage()
            }
        }
    }

    private fun goToNextPage() {
        // Tracked before the move, so the event carries the page being left; for example, on the
        // first page it sends nextEvent(1).
        trackEvent(nextEvent(currentPosition))
        vpOnboardWalkThrough.currentItem = vpOnboardWalkThrough.currentItem + 1
    }

    private fun goToPreviousPage() {
        trackEvent(backEvent(currentPosition))
        vpOnboardWalkThrough.currentItem = vpOnboardWalkThrough.currentItem - 1
    }

    /***
     * Acessibility Handling
     */

    private fun setupAccessibility() {
        btnNextPage.makeFocusable()
        btnBackPage.makeFocusable()
    }

    private fun onPageSettled() {
        // Later settles clear accessibility focus, announce the counter text set in
        // onPageSelected, and then focus the title view found in the pager's hierarchy.
        if (!isFirstRun) {
            context?.clearAccessibilityFocus()
            context?.announce(counter.contentDescription.toString())
            vpOnboardWalkThrough
                .findViewById<View>(R.id.tv_onboard_walk_through_title)
                .requestAccessibilityFocus()
        } else {
            // The first settle only announces and reports the screen as shown. It then ends the
            // first run, so the counter selector is updated from then on.
            context?.announce(counter.contentDescription.toString())
            notifyShown()
            isFirstRun = false
        }
    }
}
