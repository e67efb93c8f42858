/*
 * Shows a swipeable summary of the use terms: four fixed pages in a ViewPager2, with previous and
 * next buttons, an index tracker and a link to the detailed terms. onCreate disables the primary
 * (agree) button, wires the header, the buttons and the pages, and then observes the view model's
 * screen LiveData. onContinue hands the move to the next screen over to the view model. One
 * page-change callback is registered in setupPages and unregistered in onDestroy. It keeps button
 * visibility and the tracker in step with the selected page, and it moves accessibility focus to
 * each page's title once a swipe settles.
 */
package com.daldadex.iti.features.onboarding.useterms

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import br.com.daldadex.iti.sdk.customviews.tracker.IndexTrackerView
import com.daldadex.iti.core.extensions.hideView
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.requestAccessibilityFocus
import com.daldadex.iti.core.extensions.showView
import com.daldadex.iti.features.onboarding.BaseOnboardActivity
import com.daldadex.iti.features.onboarding.R
import javax.inject.Inject

class DetailUseTermsActivity :
    BaseOnboardActivity(R.id.btnHeaderOnboardBack, R.layout.activity_detail_use_terms) {
    @Inject
    lateinit var viewModel: UseTermsViewModel

    private val viewPager: ViewPager2 by lazy { findViewById(R.id.vpDetailUseTerms) }
    /**
     * Nullable because findViewById returns null when the layout lacks this button, and the safe
     * call in setupDetailedButton then skips the listener.
     */
    private val buttonDetailedUseTerms: Button? by lazy { findViewById(R.id.btnDetailedUseTerms) }
    private val detailUseTermsHeader: OnboardHeader by lazy {
        findViewById(R.id.detailUseTermsHeader)
    }
    private val detailUseTermsTracker: IndexTrackerView by lazy {
        findViewById(R.id.detailUseTermsTracker)
    }
    private val btnPrevious: Button by lazy { findViewById(R.id.btnPrevious) }
    private val btnNext: Button by lazy { findViewById(R.id.btnNext) }

    /**
     * Assigned in setupPages, so getLastPageIndex, which reads it, only works after setupViews has
     * run.
     */
    private lateinit var detailUseTermsAdapter: DetailUseTermsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with the agree button disabled, and nothing in this class turns it back on.
        setPrimaryButtonEnabled(false)
        // Views and pages are set up before the screen LiveData is observed, so the adapter exists
        // before any click or page callback reads it.
        setupViews()
        setupTerms()
        onboardingTracker.trackScreenView()
    }

    override fun onResume() {
        super.onResume()
        trackResume()
    }

    override fun getPrimaryButton() = findViewById<Button>(R.id.btnAgreeDetailUseTerms)

    override fun getFocusView(): View = findViewById(R.id.rootView)

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback so the pager no longer holds a listener that refers to this destroyed
        // activity.
        viewPager.unregisterOnPageChangeCallback(pageListener)
    }

    override fun onContinue() {
        viewModel.loadNextScreen()
    }

    private fun setupTerms() {
        observeScreen(viewModel.screenLiveData)
    }

    private fun setupViews() {
        setupHeader()
        setupDetailedButton()
        setupNextButton()
        setupPreviousButton()
        setupPages()
    }

    private fun setupHeader() {
        detailUseTermsHeader.apply {
            headerTitle = getString(R.string.title_use_terms)
            updateTitle()
            hideCloseButton()
        }
    }

    private fun setupDetailedButton() {
        buttonDetailedUseTerms?.setOnClickListener {
            trackDetailedClick()
            openDetailedTerms()
        }
    }

    private fun setupNextButton() {
        btnNext.setOnClickListener {
            // Bounds check with four pages: the last index is 3, so a tap on page 3 does nothing
            // and a tap on page 2 moves to 3.
            if (viewPager.currentItem < getLastPageIndex()) {
                viewPager.currentItem += 1
            }
        }
    }

    private fun setupPreviousButton() {
        btnPrevious.setOnClickListener {
            // No lower-bound check because updatePreviousButton hides this button on page 0.
            // Smooth scrolling is turned off when accessibility is enabled, so the move happens at
            // once.
            viewPager.setCurrentItem(
                viewPager.currentItem - 1,
                !isAccessibilityEnabled(this)
            )
        }
    }

    private fun setupPages() {
        // The list order sets both the swipe order and the tracker index; each page gets its
        // title, description and icon text from string resources.
        val pages = listOf(
            DetailUseTermsPageView(
                title = resources.getString(R.string.tv_detail_use_terms_title_1),
                description = resources.getString(
                    R.string.tv_detail_use_terms_subtitle_1
                ),
                iconText = resources.getString(R.string.icon_pf)
            ),
            DetailUseTermsPageView(
                title = resources.getString(R.string.tv_detail_use_terms_title_2),
                description = resources.getString(
                    R.string.tv_detail_use_terms_subtitle_2
                ),
                iconText = resources.getString(R.string.icon_security)
            ),
            DetailUseTermsPageView(
                title = resources.getString(R.string.tv_detail_use_terms_title_3),
                description = resources.getString(
                    R.string.tv_detail_use_terms_subtitle_3
                ),
                iconText = resources.getString(R.string.icon_connection)
            ),
            DetailUseTermsPageView(
                title = resources.getString(R.string.tv_detail_use_terms_title_4),
                description = resources.getString(
                    R.string.tv_detail_use_terms_subtitle_4
                ),
                iconText = resources.getString(R.string.icon_gear)
            )
        )

        detailUseTermsAdapter = DetailUseTermsAdapter(pages)

        viewPager.adapter = detailUseTermsAdapter

        viewPager.registerOnPageChangeCallback(pageListener)
    }

    /**
     * Hides the next button only on the final page, for example index 3 of 4.
     */
    private fun updateNextButton(index: Int) {
        if (index == getLastPageIndex()) {
            btnNext.hideView()
        } else {
            btnNext.showView()
        }
    }

    /**
     * Hides the previous button on the first page, so its click can never go below index 0.
     */
    private fun updatePreviousButton(index: Int) {
        if (index == 0) {
            btnPrevious.hideView()
        } else {
            btnPrevious.showView()
        }
    }

    /**
     * For four pages this returns 3; an empty list would give -1.
     */
    private fun getLastPageIndex() = detailUseTermsAdapter.itemCount - 1

    private fun openDetailedTerms() {
        // Builds the intent for the detailed terms through the inherited router and starts it on
        // top of this screen.
        val intent = router.createIntent(this)
        startActivity(intent)
    }

    private val pageListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // onPageScrolled fires many times during a swipe. An offset of 0 means the page
                // has come to rest, so focus is requested only then.
                if (positionOffset != 0f) return
                // The first child of a ViewPager2 is its internal RecyclerView. Its holder for the
                // current item may be null before layout, and then no focus is requested.
                val title = (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(viewPager.currentItem)
                    ?.itemView?.findViewById<View>(R.id.tvDetailUseTermsTitle1)
                title?.requestAccessibilityFocus()
            }

            override fun onPageSelected(position: Int) {
                // The position is used for the next button, the previous button and the tracker,
                // so all three stay in step.
                updateNextButton(position)
                updatePreviousButton(position)
                detailUseTermsTracker.setIndexSelected(position)
            }
        }
}
