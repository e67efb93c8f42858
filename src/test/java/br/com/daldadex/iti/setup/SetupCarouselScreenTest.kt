/*
 * Starts CarouselActivity with SetupArgs in the keySetup extra and pages through it with
 * onDismiss. After each step it idles the main looper, so posted work runs. It checks the greeting
 * text on each page, the screens and actions recorded by the feature, and the deep links kept in
 * the ProductsSetup singleton.
 */
package br.com.daldadex.iti.setup

import android.content.Intent
import android.os.Looper
import br.com.daldadex.iti.setup.domain.carousel.model.CarouselBO
import br.com.daldadex.iti.setup.domain.carousel.model.CarouselConfigBO
import br.com.daldadex.iti.setup.domain.carousel.model.SetupArgs
import br.com.daldadex.iti.setup.domain.carousel.model.SetupHomeBO
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetup
import br.com.daldadex.iti.setup.presentation.carousel.CarouselActivity
import com.daldadex.ids.components.IdsText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupCarouselScreenTest {

    private val feature = SetupTestFeature()

    @After
    fun stop() = feature.close()

    @Test
    fun `the carousel greets the client page by page, then opens the first product it offers`() {
        // Three configs make three pages; the screens list holds deep links, one of which appears
        // twice.
        val args = SetupArgs(
            SetupHomeBO(
                carousel = CarouselBO(
                    screenName = "BoasVindas",
                    screens = listOf("setuppix", "setuphubcashin", "setuppix"),
                    configs = listOf(
                        CarouselConfigBO("Hi {name}", "REWARD"),
                        CarouselConfigBO("Your card, {name}", "VIRTUAL_CARD"),
                        CarouselConfigBO("All set", "unknown")
                    )
                )
            ),
            clientName = "Ana"
        )
        val activity = Robolectric.buildActivity(
            CarouselActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CarouselActivity::class.java).putExtra("keySetup", args)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val title = activity.findViewById<IdsText>(R.id.carousel_title_setup)

        // The {name} placeholder in the first config's title is replaced by clientName.
        assertEquals("Hi Ana", title.text.toString())
        // Of the three screens, the first is dropped when the carousel starts, leaving the other
        // two in order.
        assertEquals(listOf("setuphubcashin", "setuppix"), ProductsSetup.getInstance().deepLinks)

        activity.onDismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your card, Ana", title.text.toString())
        // The second page is tracked as Tela2 under the Setup section and the carousel's
        // screenName.
        assertEquals(listOf("Setup", "BoasVindas", "Tela2"), feature.screens.last())

        activity.onDismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing on the third and last page starts the first remaining deep link instead of
        // showing a new page.
        activity.onDismiss()

        assertEquals("deeplink:setuphubcashin", shadowOf(activity).nextStartedActivity.action)
        // The opened deep link is removed from the list, leaving one.
        assertEquals(listOf("setuppix"), ProductsSetup.getInstance().deepLinks)
        // The continue action is tracked with the last page's tag, Tela3.
        assertEquals(listOf("Continuar", "Setup", "BoasVindas", "Tela3"), feature.actions.last())
    }
}
