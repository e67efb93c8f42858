/*
 * Puts a two-page IdsTemplateOnboarding on screen and walks it with its primary and back buttons.
 * Page changes, the primary action and the back action are recorded in one list, and the test
 * checks their order.
 */
package com.daldadex.ids.components

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.daldadex.ids.components.onboarding.LastPageButtonType
import com.daldadex.ids.components.onboarding.OnboardingData
import com.daldadex.ids.components.onboarding.OnboardingPageData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdsTemplateOnboardingTest {

    /**
     * The theme is set before setup(), so onCreate and later inflation see the Iti attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.Ids_Theme_Iti) }
        .setup().get()

    @Test
    fun `continue walks the pages, the last page's button runs the primary action and back returns before leaving`() {
        val events = mutableListOf<String>()
        val template = IdsTemplateOnboarding(activity).apply {
            setOnPageChangedAction { events += "page $it" }
            setPrimaryAction { events += "primary" }
            setOnBackAction { events += "back" }
            setOnboardingData(
                OnboardingData(
                    listOf(
                        OnboardingPageData("Seu cartão seguro", R.attr.ids_illustration_hero_feedback18Alert_onLight),
                        OnboardingPageData("Pronto", R.attr.ids_illustration_hero_feedback18Alert_onLight),
                    ),
                    LastPageButtonType.SingleAction("Começar"),
                )
            )
        }
        // Idling after setContentView lets ViewPager2 lay out and report the first page.
        activity.setContentView(template)
        shadowOf(Looper.getMainLooper()).idle()
        val primary = template.findViewById<IdsMainButton>(R.id.ids_template_onboarding_primary)
        val pager = template.findViewById<ViewPager2>(R.id.ids_template_onboarding_pager)

        // Pages before the last show "Continuar"; the last page shows the SingleAction label.
        assertEquals("Continuar", primary.text)
        primary.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        assertEquals("Começar", primary.text)
        // On the last page, the primary button runs the primary action and does not move the
        // pager.
        primary.performClick()

        val back = template.findViewById<View>(R.id.onDarkBackButton)
        // The first back goes from page 1 to page 0. The second back, at page 0, runs the back
        // action.
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        back.performClick()
        assertEquals(listOf("page 0", "page 1", "primary", "page 0", "back"), events)
    }
}
