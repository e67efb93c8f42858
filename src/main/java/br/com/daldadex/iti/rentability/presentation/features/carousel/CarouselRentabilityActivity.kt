/*
 * Shows a three-page introductory carousel and then hands off to the rentability hub, or skips the
 * carousel entirely when the stored start flag is already set. onCreate checks that flag first,
 * then wires the pager, buttons and close-button accessibility, and records the first page view.
 * onPageSelected updates the counter, the continue label, accessibility focus and per-page
 * analytics. The continue button either advances one page or, on the last page, stores the flag
 * and leaves for the hub.
 */
package br.com.daldadex.iti.rentability.presentation.features.carousel

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager
import br.com.daldadex.iti.rentability.R
import br.com.daldadex.iti.rentability.analytics.RentabilityCarouselAnalytics
import br.com.daldadex.iti.rentability.di.RentabilityKoinComponent
import br.com.daldadex.iti.rentability.navigation.openHubRentability
import br.com.daldadex.iti.rentability.presentation.customviews.casousel.PagerCounter
import br.com.daldadex.iti.rentability.presentation.features.model.CarouselRentabilityDataV0
import br.com.daldadex.iti.rentability.utils.CarouselStartDataSource
import br.com.daldadex.iti.rentability.utils.ComposePageChangeListener
import br.com.daldadex.iti.sdk.analytics.core.provideAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.onClickWithDebounce
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import com.elrerix.core.extensions.addCustomAccessibility
import com.elrerix.core.extensions.focusToTalkBackLiveRegion
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon
import org.koin.android.ext.android.inject

class CarouselRentabilityActivity :
    BaseComponentCoreActivity(R.layout.activity_carousel_rentability), RentabilityKoinComponent {

    /**
     * Resolved lazily on the first track call; the cast throws ClassCastException if the provided
     * analytics is not an ItauAnalytics.
     */
    private val analytics: ItauAnalytics by lazy { provideAnalytics(this) as ItauAnalytics }

    private val startDataSource: CarouselStartDataSource by inject()
    /**
     * These view lookups are lazy, so each findViewById runs on first access, which in this class
     * happens only after super.onCreate.
     */
    private val btnContinue: ItiButton by lazy { findViewById(R.id.btn_continue) }
    private val viewPager: ViewPager by lazy { findViewById(R.id.view_pager) }
    private val pagerCounter: PagerCounter by lazy { findViewById(R.id.pager_counter) }
    private val btnClose: ItiTextViewIcon by lazy { findViewById(R.id.btn_close) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        redirectIfNeeded()
        // redirectIfNeeded may have called finish(); returning here keeps the pager, listeners and
        // first-page analytics from being set up for an activity that is already closing.
        if (isFinishing) return

        setStatusBarColor(R.color.itimalia_pink_califoria, true)

        setupPager()
        setupButtonListeners()
        setupCloseButtonAccessibility()
        trackFirstPageView()
    }

    private fun setupCloseButtonAccessibility() {
        btnClose.addCustomAccessibility(
            actionButtonAccessibility =
            getString(R.string.rentability_accessibility_close_button),
            className = "android.widget.Button"
        )
    }

    private fun redirectIfNeeded() {
        // The flag is written as true only after the user presses continue on the last page, so a
        // set flag bypasses the carousel and opens the hub directly.
        if (startDataSource.isFirstRunCarousel()) {
            openHubRentability()
            finish()
        }
    }

    private fun setupButtonListeners() {
        btnContinue.onClickWithDebounce {
            // Index 2 is the last of the three items built in setupPager. On pages 0 and 1 a press
            // animates forward one step, so from page 1 the pager moves to page 2. Only a press on
            // page 2 stores the flag and leaves, so changing the item count also means changing
            // this bound.
            if (viewPager.currentItem < 2) {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            } else {
                startDataSource.setFirstRunCarousel(true)
                analytics.track(RentabilityCarouselAnalytics.getIncomeTaxAction())
                openHubRentability()
                finish()
            }
        }
        btnClose.setOnClickListener {
            onCloseButtonClick(it)
        }
    }

    private fun onCloseButtonClick(view: View) {
        // Analytics is recorded before leaving, while currentItem still reflects the page the user
        // closed from.
        trackBackAnalytics(viewPager.currentItem)
        onBackPressed()
        finish()
    }

    private fun setupPager() {
        val items =
            listOf<CarouselRentabilityDataV0>(
                CarouselRentabilityDataV0(
                    R.string.carousel_rentability_title_pager_1,
                    "carousel_coin.json"
                ),
                CarouselRentabilityDataV0(
                    R.string.carousel_rentability_title_pager_2,
                    "carousel_celebrate.json"
                ),
                CarouselRentabilityDataV0(
                    R.string.carousel_rentability_title_pager_3,
                    "carousel_coin_shake.json"
                ),
            )

        // The adapter also receives this activity as the Context it uses to inflate each page.
        val adapter = CarouselRentabilityPagerAdapter(items, this)

        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(
            object : ComposePageChangeListener {
                // This is not called for the initial page when the adapter is attached, so
                // trackFirstPageView records page 0 separately in onCreate.
                override fun onPageSelected(position: Int) {
                    pagerCounter.setIndexSelected(position)
                    pagerCounter.setAccessibility(position)

                    focusToTalkBackLiveRegion(pagerCounter)

                    // Foca para dar update acessibilidade do botao de continuar
                    focusToTalkBackLiveRegion(btnContinue)
                    when (position) {
                        0 -> {
                            btnContinue.setText(R.string.carousel_rentability_button_text)
                            analytics.track(RentabilityCarouselAnalytics.getPageState("Argumento1Rendimento"))
                        }

                        1 -> {
                            // The argument is a child index within the ViewPager, not a page
                            // number. On page 1, with pages 0 and 2 attached as neighbours, page 1
                            // sits at child index 1.
                            sendPageAccessibilityEvent(position)
                            btnContinue.setText(R.string.carousel_rentability_button_text)
                            analytics.track(RentabilityCarouselAnalytics.getPageState("Argumento2Rendimento"))
                        }

                        2 -> {
                            // The first page is no longer attached, so the last page sits one child earlier
                            sendPageAccessibilityEvent(position - 1)
                            btnContinue.setText(R.string.carousel_rentability_button_text_final)
                            analytics.track(RentabilityCarouselAnalytics.getPageState("Argumento3Rendimento"))
                        }
                    }
                }
            },
        )
    }

    private fun sendPageAccessibilityEvent(position: Int) {
        try {
            // The index-based get throws IndexOutOfBoundsException when fewer children are
            // attached than the index needs; that case is logged and no event is sent.
            val view: View = viewPager[position]
            view
                .findViewById<TextView>(R.id.rentability_carousel_pager_title)
                .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("errorAcessibility", e.message ?: "")
        }
    }

    private fun trackBackAnalytics(currentItem: Int) {
        // Positions outside 0 to 2 track nothing.
        when (currentItem) {
            0 -> analytics.track(
                RentabilityCarouselAnalytics.getClickAction(
                    "Argumento1Rendimento",
                    "VoltarArgumento1"
                )
            )

            1 -> analytics.track(
                RentabilityCarouselAnalytics.getClickAction(
                    "Argumento2Rendimento",
                    "VoltarArgumento2"
                )
            )

            2 -> analytics.track(
                RentabilityCarouselAnalytics.getClickAction(
                    "Argumento3Rendimento",
                    "VoltarArgumento3"
                )
            )
        }
    }

    private fun trackFirstPageView() {
        analytics.track(RentabilityCarouselAnalytics.getPageState("Argumento1Rendimento"))
    }
}
