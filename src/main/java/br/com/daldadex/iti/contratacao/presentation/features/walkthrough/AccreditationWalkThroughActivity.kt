/*
 * Shows a paged walkthrough described by a parcelable intent extra, with a title, page indicator
 * and previous/next text buttons, and sends analytics as the user moves through it. onCreate binds
 * the views and tracks the first state only when the extra is present. Each page selection stores
 * the 1-based page number in flowName, which every later event uses as its index. The
 * next/previous buttons only shift the pager's current item, and the page callback then updates
 * the indicator and the buttons' visibility.
 */
package br.com.daldadex.iti.contratacao.presentation.features.walkthrough

import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2

import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.WalkThroughAnalytics
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.presentation.model.AccreditationPageViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.contratacao.utils.extensions.toFormattedString
import br.com.daldadex.iti.contratacao.utils.extensions.withBackTag
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibilityButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibilityHeading

import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itipageindicator.ItiPageIndicator

internal class AccreditationWalkThroughActivity :
    AccreditationBaseActivity(R.layout.activity_accreditation_walk_through), AccreditationKoinComponent {

    companion object {
        const val WALK_THROUGH_STEPS_BUNDLE_KEY = "WalkThroughSteps"
    }

    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }
    private val headerView: ItiHeaderView by lazy { findViewById(R.id.header_accreditation_walk_through) }
    private val titleText: AppCompatTextView by lazy { findViewById(R.id.tv_accreditation_walk_through) }
    private val pager: ViewPager2 by lazy { findViewById(R.id.vp_accreditation_walk_through) }
    private val previousStepText: AppCompatTextView by lazy { findViewById(R.id.tv_previous_step) }
    private val pageIndicator: ItiPageIndicator by lazy { findViewById(R.id.pi_accreditation_walk_through) }
    private val nextStepText: AppCompatTextView by lazy { findViewById(R.id.tv_next_step) }
    /**
     * Null when the intent has no extra under the key; then onCreate binds nothing, tracks
     * nothing, and back presses send no event.
     */
    private val walkThroughData by lazy {
        intent?.getParcelableExtra<AccreditationPageViewData>(WALK_THROUGH_STEPS_BUNDLE_KEY)
    }
    /**
     * Formatted 1-based number of the selected page, written only in onPageSelected, so it stays
     * empty until a page is selected.
     */
    private var flowName: String = emptyString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walkThroughData?.let { data ->
            bindData(data)
            analytics.track(
                WalkThroughAnalytics.getState(
                    page = data.flow,
                    index = flowName
                )
            )
        }
    }

    override fun onBackPressed() {
        // The default back handling runs before the event is tracked, and the back index is built
        // from the current page number tagged with data.screen.
        super.onBackPressed()
        walkThroughData?.let { data ->
            analytics.track(
                WalkThroughAnalytics.backToMenuManual(
                    page = data.flow,
                    index = flowName,
                    backIndex = flowName.withBackTag(data.screen)
                )
            )
        }
    }

    private fun bindData(data: AccreditationPageViewData) {
        setupHeader()
        setupNavigation(data.flow)
        setupPager(data)
        titleText.text = getString(data.title)
        // The indicator shows one dot per page in the extra.
        pageIndicator.pageIndicatorSize = data.pages.size
        setupAccessibility()
    }

    private fun setupHeader() {
        // The header's left icon goes through onBackPressed, so it sends the same back event as
        // the system back button.
        headerView.setOnIconLeftClickListener {
            onBackPressed()
        }
    }

    private fun setupPager(data: AccreditationPageViewData) {
        pager.apply {
            adapter = AccreditationPageAdapter(data.pages)
            registerOnPageChangeCallback(pageListener)
        }
    }

    /**
     * Focus moves to the title so a screen reader announces the new page.
     */
    private fun onPageChanged(position: Int) {
        titleText.requestAccessibilityFocus()
        walkThroughData?.let { data ->
            analytics.track(
                WalkThroughAnalytics.getState(
                    page = data.flow,
                    index = flowName
                )
            )
            pageIndicator.selectPage(position)
            // With three pages, position 0 hides "previous", position 2 hides "next" and position
            // 1 shows both. A single page hides both.
            previousStepText.setVisible(position != 0)
            nextStepText.setVisible(position != data.pages.size - 1)
        }
    }

    private fun setupNavigation(pageName: String) {
        nextStepText.setOnClickListener {
            analytics.track(WalkThroughAnalytics.nextScreen(pageName, flowName))
            // The "next" button is hidden on the last page, and "previous" is hidden on the first,
            // so these clicks happen only where a neighbouring page exists.
            pager.currentItem += 1
        }

        previousStepText.setOnClickListener {
            analytics.track(WalkThroughAnalytics.previousScreen(pageName, flowName))
            pager.currentItem -= 1
        }
    }

    private fun setupAccessibility() {
        titleText.setupAccessibilityHeading()
        previousStepText.setupAccessibilityButton()
        nextStepText.setupAccessibilityButton()
    }

    /**
     * Initialised with the activity, so it already exists when setupPager registers it during
     * onCreate.
     */
    private val pageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Position 0 becomes 1 before formatting, so analytics count pages from one while the
            // pager counts from zero. flowName is set before onPageChanged so the state event
            // carries the new page.
            flowName = position.inc().toFormattedString()
            onPageChanged(position)
        }
    }
}
