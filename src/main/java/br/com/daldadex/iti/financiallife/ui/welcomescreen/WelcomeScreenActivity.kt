/*
 * Shows the welcome pages in a ViewPager2 and sends one analytics state each time a page becomes
 * selected; swiping back to a page tracks its state again.
 */
package br.com.daldadex.iti.financiallife.ui.welcomescreen

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import br.com.daldadex.iti.financiallife.analytics.WelcomeScreenAdobeTracker
import br.com.daldadex.iti.financiallife.databinding.FlWelcomeScreenActivityBinding
import br.com.daldadex.iti.financiallife.di.BaseInjectActivity
import br.com.daldadex.iti.financiallife.ui.welcomescreen.adapter.WelcomeScreenAdapter
import br.com.daldadex.iti.sdk.analytics.core.injectItiAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics

/** The welcome pages of the financial life; each page shown is tracked under its own state. */
class WelcomeScreenActivity : BaseInjectActivity() {

    private val analytics: ItauAnalytics by injectItiAnalytics()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FlWelcomeScreenActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.welcomePager.adapter = WelcomeScreenAdapter()
        binding.welcomePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                analytics.track(
                    when (position) {
                        0 -> WelcomeScreenAdobeTracker.welcomeState1
                        1 -> WelcomeScreenAdobeTracker.welcomeState2
                        else -> WelcomeScreenAdobeTracker.welcomeState3
                    }
                )
            }
        })
    }
}
