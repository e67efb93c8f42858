/*
 * Shows a two-page onboarding carousel on first access and then opens the renegotiation home
 * screen, handing on the sections-and-messages parcelable it was launched with. onCreate builds
 * the pages and adapter, registers the page callback, then wires the continue button. Each page
 * selection updates the button label, the indicator and the tracker, and every scroll reapplies
 * accessibility to the title and button. The button advances one page at a time; on the last page
 * it navigates and finishes this activity.
 */
package br.com.daldadex.iti.reinsertion.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import br.com.daldadex.iti.reinsertion.R
import br.com.daldadex.iti.reinsertion.analytics.ReinsertionTracker
import br.com.daldadex.iti.reinsertion.domain.model.response.SectionsAndMessagesResponse
import br.com.daldadex.iti.reinsertion.ui.adapters.PageView
import br.com.daldadex.iti.reinsertion.ui.adapters.ReinsertionAdapter
import br.com.daldadex.iti.reinsertion.ui.base.BaseReinsertionCoreActivity
import br.com.daldadex.iti.reinsertion.ui.base.loading.BaseReinsertionLoadingActivity
import com.elrerix.ititutorial.pageindicator.ViewPageIndicator
import br.com.daldadex.iti.reinsertion.ui.home.RenegotiationHomeActivity
import br.com.daldadex.iti.reinsertion.util.extensions.putPairs
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.core.extensions.findAccessibility

import org.koin.core.component.inject

class FirstAccessOnboardingActivity : BaseReinsertionCoreActivity(R.layout.activity_first_access_onboarding) {

    private lateinit var adapter: ReinsertionAdapter
    private val tracker: ReinsertionTracker by inject()

    /**
     * These views are looked up on first access rather than at construction.
     */
    private val continueTextView: TextView by lazy { findViewById(R.id.text_view_onboarding_continue) }
    private val viewPager: ViewPager2 by lazy { findViewById(R.id.view_pager_onboarding_content) }
    private val pageIndicator: ViewPageIndicator by lazy {
        findViewById(R.id.view_page_indicator_onboarding)
    }

    /**
     * Re-read from the launching intent on each access; when the extra is absent this yields null,
     * which is still forwarded to the home screen.
     */
    private val sectionsAndMessages: SectionsAndMessagesResponse?
        get() = intent.getParcelableExtra("sectionsAndMessagesExtra")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewPager()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // The slide animation is only applied when the launching intent carries no data URI.
        if (intent.data == null) {
            overridePendingTransition(R.anim.iti_ktx_slide_in_top, R.anim.iti_ktx_slide_out_bottom)
        }
    }

    private fun setupViewPager() {
        val pages = createPages()

        // The adapter must be assigned before the callback is registered, because onPageSelected
        // reads adapter.itemCount and an uninitialized lateinit would throw.
        adapter = ReinsertionAdapter(pages)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(onPageChangeListener)

        // The indicator count comes from the constant, not from the page list, so adding a page
        // means changing both.
        pageIndicator.createIndicators(NUMBER_OF_STEPS)
    }

    private fun createPages() = listOf(
        PageView(
            image = R.drawable.ic_calculator_illustration,
            title = getString(R.string.reinsertion_onboard_step_one_title),
            description = getString(R.string.reinsertion_onboard_step_one_description)
        ),
        PageView(
            image = R.drawable.ic_payoffdebt_illustration,
            title = getString(R.string.reinsertion_onboard_step_two_tittle),
            description = getString(R.string.reinsertion_onboard_step_two_description)
        )
    )

    /**
     * Created at construction time, so it already exists when setupViewPager registers it in
     * onCreate.
     */
    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@FirstAccessOnboardingActivity.onPageSelected(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Called on every scroll frame, so accessibility is reapplied repeatedly while a swipe
            // is in progress.
            setupAccessibility()
        }
    }

    private fun onPageSelected(position: Int) {
        // With two pages, position 1 equals itemCount - 1 and gets the final label; position 0
        // gets the step-one label.
        continueTextView.text =
            if (adapter.itemCount - 1 == position) {
                getString(R.string.reinsertion_onboard_step_two_button)
            } else {
                getString(R.string.reinsertion_onboard_step_one_button)
            }
        pageIndicator.selectIndicator(position)

        // Only the first two positions are tracked; any further page would send no event.
        when (position) {
            0 -> tracker.onboardingScreen1()
            1 -> tracker.onboardingScreen2()
        }
    }

    private fun setupViews() {
        continueTextView.setOnClickListener { onContinue() }
        setStatusBarColor(R.color.iti_c_sec_pink)
    }

    private fun onContinue() {
        // With two pages, a tap on page 0 moves to page 1, and a tap on page 1 opens home.
        if (viewPager.currentItem == adapter.itemCount - 1) {
            navigateToHome()
        } else {
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }

    private fun setupAccessibility() {
        viewPager.findViewById<View>(R.id.text_view_item_onboarding_title).findAccessibility()
        continueTextView.applyAccessibility()
    }

    private fun navigateToHome() {
        val context: Context = this
        val intent = Intent(context, RenegotiationHomeActivity::class.java)
        intent.putPairs("sectionsAndMessagesExtra" to sectionsAndMessages)
        // The reinsertion base activities open the screen themselves; any other context starts it directly
        when (context) {
            is BaseReinsertionLoadingActivity<*> -> context.openScreen(intent, false)
            is BaseReinsertionCoreActivity -> context.openScreen(intent, false)
            else -> context.startActivity(intent)
        }
        // Finishing removes the onboarding from the back stack, so pressing back from home does
        // not return here.
        finish()
    }

    companion object {
        private const val NUMBER_OF_STEPS = 2
    }
}
