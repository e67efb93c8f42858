/*
 * Runs a three-page setup carousel in a ViewPager2, reading its arguments from the intent extra
 * "keySetup" or falling back to defaults. Each page selection goes through onPageChanged, which
 * updates the tracker indicator, rebinds the title and icon, runs the helper animations, logs
 * analytics and moves accessibility focus. The tracker indicator's two actions either jump
 * straight to processDeepLinks or step forward one page until the last. onCreate assigns the
 * lateinit helper before setupPager, because page callbacks use it and would throw if it were
 * unset.
 */
package br.com.daldadex.iti.setup.presentation.carousel

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.requestAccessibilityFocus
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.databinding.ActivityCarouselBinding
import br.com.daldadex.iti.setup.domain.carousel.model.SetupArgs
import br.com.daldadex.iti.setup.presentation.base.BaseSetupFullScreenActivity
import br.com.daldadex.iti.setup.presentation.carousel.adapter.SetupScreenAdapter
import br.com.daldadex.iti.setup.presentation.carousel.analytics.CarouselAnalytics
import com.elrerix.ititrackerindicator.ItiTrackerViewListeners
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarouselActivity(layout: Int? = null) : BaseSetupFullScreenActivity(layout), ItiTrackerViewListeners {

    private val analytics: CarouselAnalytics by inject()

    private val binding by lazy { ActivityCarouselBinding.inflate(layoutInflater) }

    private val viewModel: CarouselViewModel by viewModel()

    private val setupScreenAdapter by lazy { SetupScreenAdapter() }

    /**
     * Missing extras yield a default SetupArgs, so later reads of setupHome never start from a
     * null intent value.
     */
    private val setupArgs by lazy {
        intent.getParcelableExtra<SetupArgs>("keySetup") ?: SetupArgs()
    }

    private val clientName by lazy { setupArgs.clientName }

    private lateinit var setupScreenHelper: SetupScreenHelper

    /**
     * Held as a field so one callback instance is registered, and it forwards every selected
     * position to onPageChanged.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageChanged(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupScreenHelper = SetupScreenHelper(binding, window)

        setContentView(binding.root)
        redirectToLogin()
        setupPager()
        replaceDeepLinks(buildPageKeys())
        analytics.trackScreenView()
    }

    private fun setupPager() {
        binding.viewPager.also { pager ->
            pager.adapter = setupScreenAdapter
            pager.registerOnPageChangeCallback(pageListener)
        }
        binding.trackerIndicator.setItiTrackerListeners(this)
    }

    /**
     * The carousel screens are passed through the view model's reorganizeProductList, and onCreate
     * hands the result to replaceDeepLinks.
     */
    private fun buildPageKeys(): List<String> {
        return viewModel.reorganizeProductList(setupArgs.setupHome.carousel.screens).toMutableList()
    }

    /**
     * The title is rebound before the final step, so accessibility focus lands on the new page's
     * text; every animation receives the same page index.
     */
    fun onPageChanged(page: Int) {
        binding.trackerIndicator.setIndexSelected(page)
        bindPageContent(page)
        setupScreenHelper.animateFullCircle(page)
        setupScreenHelper.animateFirstPage(page)
        setupScreenHelper.animateSecondPage(page)
        setupScreenHelper.animateThirdPageImage(page)
        setupScreenHelper.animateBottomCoin(page)
        setupScreenHelper.animateBadge(page)
        setupScreenHelper.animateStarLeftTop(page)
        setupScreenHelper.animateStarRightBottom(page)
        analytics.trackPageChanged(setupArgs.setupHome.carousel.screenName, page)
        binding.carouselTitle.apply {
            configureAccessibility()
            requestAccessibilityFocus()
        }
    }

    /**
     * Unknown icon keys map to 0, which bindPageContent treats as "keep the current image".
     */
    private fun getIconResource(iconName: String): Int {
        return when (iconName) {
            "REWARD" -> R.drawable.ic_gift
            "HAND_MONEY" -> R.drawable.ic_hand_money
            "PILE_COIN" -> R.drawable.ic_pile_coin
            "PILE_COIN_3X" -> R.drawable.ic_pile_coin_3x
            "VIRTUAL_CARD" -> R.drawable.ic_virtual_card
            "SECURITY" -> R.drawable.ic_security
            "ò˄ċ↠î˂ˏç˃ì↟ę" -> R.drawable.ic_hand_with_card
            "æ˄íč" -> R.drawable.ic_credit
            "PROFIT" -> R.drawable.ic_profit
            else -> 0
        }
    }

    private fun bindPageContent(page: Int) {
        // configs is indexed directly by the page, so it needs at least as many entries as pager
        // pages or this throws IndexOutOfBoundsException.
        val content = setupArgs.setupHome.carousel.configs[page]
        // The title template carries a "{name}" placeholder for the client's name
        binding.carouselTitle.text = content.title.replace("{name}", clientName)
        // The left label is hidden on index 2, so the skip action only appears on pages 0 and 1.
        binding.trackerIndicator.setLeftLabelVisible(page != 2)

        val res = getIconResource(setupArgs.setupHome.carousel.configs[page].icon)

        // Only indexes 0 to 2 have image views; any other page sets no icon.
        when (page) {
            0 -> if (res != 0) binding.ivFirstPageSetup.setImageResource(res)
            1 -> if (res != 0) binding.ivSecondPageSetup.setImageResource(res)
            2 -> if (res != 0) binding.ivThirdPageSetup.setImageResource(res)
            else -> {}
        }
    }

    override fun onLeftLabelClicked() {
        analytics.trackClick(
            setupArgs.setupHome.carousel.screenName,
            binding.viewPager.currentItem,
            "Pular"
        )
        // Skipping records the current page, then goes to deep links without visiting the
        // remaining pages.
        processDeepLinks()
    }

    override fun onDismiss() {
        analytics.trackClick(
            setupArgs.setupHome.carousel.screenName,
            binding.viewPager.currentItem,
            "Continuar"
        )

        // This advances one page with smooth scrolling: currentItem 0 goes to 1, 1 goes to 2, and
        // at 2 deep links are processed instead.
        if (binding.viewPager.currentItem < 2)
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        else
            processDeepLinks()

    }

    companion object

}
