/*
 * Shows a four-page social name onboarding carousel in a ViewPager2, with previous and next text
 * buttons, a page indicator, a help link and a header back icon. Page changes flow through
 * pageListener: a selected page updates the indicator and button visibility, and a settled scroll
 * moves accessibility focus to that page's title. onCreate must run setupViewPager before anything
 * reads socialNameAdapter, and views are found lazily, so they are valid only after
 * setContentView. The view model records a page view on creation and an action when the header
 * back icon is tapped.
 */
package br.com.daldadex.iti.feature.ui.socialname

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.feature.routes.OnboardExternalRoutes
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.focusForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAnimationDisabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupButtonAccessibility
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itipageindicator.ItiPageIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class SocialNameActivity : AppCompatActivity(), OnboardComponent {

    /**
     * Assigned in setupViewPager; updateNavigation and the next button read its itemCount, so
     * neither may run before the adapter exists.
     */
    private lateinit var socialNameAdapter: SocialNamePageAdapter
    private val externalRoutes: OnboardExternalRoutes by inject()
    private val viewModel: SocialNameViewModel by viewModel()

    /**
     * Lazy lookups resolve on first use, which must come after setContentView, or findViewById
     * finds nothing for these non-null properties.
     */
    private val header: ItiHeaderView by lazy { findViewById(R.id.social_name_header) }
    private val indexTracker: ItiPageIndicator by lazy { findViewById(R.id.index_tracker) }
    private val tvHelp by lazy { findViewById<TextView>(R.id.tv_help) }
    private val tvNext by lazy { findViewById<TextView>(R.id.tv_next) }
    private val tvPrevious by lazy { findViewById<TextView>(R.id.tv_previous) }
    private val viewPager: ViewPager2 by lazy { findViewById(R.id.view_pager_social_name) }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {

        // Called on every scroll frame, so only a settled page (offset 0) moves accessibility focus
        // to the current page's title.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // ViewPager2 keeps its pages in an internal RecyclerView at child 0; the null-safe
            // chain skips focusing when that page's holder is not laid out yet.
            if (positionOffset == 0f) (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(viewPager.currentItem)
                ?.itemView?.findViewById<TextView>(R.id.tv_social_name_title)?.focusForAccessibility()
        }

        override fun onPageSelected(position: Int) {
            indexTracker.selectPage(position)
            updateNavigation(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ob_activity_social_name)

        setupViewPager()
        setupBackButton()
        setupNavigationListeners()
        setupHelpButton()

        // A light status bar colour is paired with dark status bar icons so they stay readable
        // against it.
        window.apply {
            statusBarColor = ContextCompat.getColor(this@SocialNameActivity, R.color.white_F9F9F9)
            WindowInsetsControllerCompat(this, header).setAppearanceLightStatusBars(true)
        }

        setupAccessibility()
        // Runs on every onCreate, so a recreated activity records the page view again.
        viewModel.trackPageView()
    }

    override fun onBackPressed() {
        // Custom result code reported when leaving this screen
        setResult(20)
        super.onBackPressed()
    }

    private fun setupViewPager() {
        socialNameAdapter = SocialNamePageAdapter(createPages())

        viewPager.adapter = socialNameAdapter

        viewPager.registerOnPageChangeCallback(pageListener)
    }

    /**
     * Page order is fixed here; only the second page passes a highlight and isShowPhoneList, and
     * only the fourth passes a complement.
     */
    private fun createPages() = listOf(
        SocialNamePageView(
            title = getString(R.string.ob_social_name_first_card_view_title),
            description = getString(R.string.ob_social_name_first_card_view_description)
        ),
        SocialNamePageView(
            title = getString(R.string.ob_social_name_second_card_view_title),
            description = getString(R.string.ob_social_name_second_card_view_description),
            descriptionHighlight = getString(R.string.ob_social_name_second_card_view_description_highlight),
            isShowPhoneList = true
        ),
        SocialNamePageView(
            title = getString(R.string.ob_social_name_third_card_view_title),
            description = getString(R.string.ob_social_name_third_card_view_description)
        ),
        SocialNamePageView(
            title = getString(R.string.ob_social_name_fourth_card_view_title),
            description = getString(R.string.ob_social_name_fourth_card_view_description),
            complement = getString(R.string.ob_social_name_fourth_card_view_complement)
        )
    )

    /**
     * With four pages, position 3 hides next, position 0 hides previous, and positions 1 and 2
     * show both; INVISIBLE keeps their layout space so nothing shifts.
     */
    private fun updateNavigation(position: Int) {
        tvNext.visibility = if (position == socialNameAdapter.itemCount - 1) View.INVISIBLE else View.VISIBLE
        tvPrevious.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
    }

    private fun setupBackButton() {
        header.setOnIconLeftClickListener {
            viewModel.trackPageAction()
            // Going through onBackPressed makes the back icon set the same result code as the
            // system back action.
            onBackPressed()
        }
    }

    private fun setupNavigationListeners() {
        tvPrevious.setOnClickListener {
            val page = viewPager.currentItem
            // Scrolls smoothly only when animations are enabled; there is no lower-bound check, as
            // the button is hidden on page 0.
            viewPager.setCurrentItem(page - 1, !this.isAnimationDisabled())
        }

        tvNext.setOnClickListener {
            val page = viewPager.currentItem
            // With four pages, a tap on page 3 does nothing, keeping the target within the last
            // index.
            if (page < socialNameAdapter.itemCount - 1) {
                viewPager.setCurrentItem(viewPager.currentItem + 1)
            }
        }
    }

    private fun setupHelpButton() {
        tvHelp.setOnClickListener {
            // The help screen's intent comes from the injected routes, so this activity needs no
            // knowledge of its target.
            startActivity(externalRoutes.getHelpIntent(this))
        }
    }

    private fun setupAccessibility() {
        tvNext.setupButtonAccessibility()
        tvPrevious.setupButtonAccessibility()
        tvHelp.setupButtonAccessibility()
    }

    companion object
}
