/*
 * Covers the card presentation, advantages, loading dialog and success screens under Robolectric,
 * each test on a fresh MultipleCardTestFeature. Clicks are checked through the next started intent
 * and content through the views' text after setup. The advantages list is checked by polling until
 * its adapter is attached.
 */
package br.com.daldadex.iti.multiplecard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import br.com.daldadex.iti.multiplecard.presentation.advantages.CardAdvantagesActivity
import br.com.daldadex.iti.multiplecard.presentation.cardpresentation.CardPresentationActivity
import br.com.daldadex.iti.multiplecard.presentation.dialog.LoadingLottieFullScreen
import br.com.daldadex.iti.multiplecard.presentation.model.CardSuccessVO
import br.com.daldadex.iti.multiplecard.presentation.success.SuccessActivity
import com.daldadex.ids.components.IdsText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultipleCardScreensTest {

    private lateinit var feature: MultipleCardTestFeature

    @Before
    fun setUp() {
        feature = MultipleCardTestFeature()
    }

    @After
    fun tearDown() = feature.close()

    @Test
    fun presentationOpensTheAdvantagesOfThePresentationFlow() {
        // The presentation screen needs no extras; the click alone must start
        // CardAdvantagesActivity.
        val activity = Robolectric.buildActivity(CardPresentationActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.btn_primary_button).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CardAdvantagesActivity::class.java.name, next.component?.className)
        // The origin flow is read back as a parcelable extra under origin_flow.
        assertEquals(AdvantageOrigenFlow.PRESENTATION_ACTIVITY, next.getParcelableExtra<AdvantageOrigenFlow>("origin_flow"))
    }

    @Test
    fun advantagesListTheOriginsAdvantages() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CardAdvantagesActivity::class.java)
            .putExtra("origin_flow", AdvantageOrigenFlow.SUCCESS_ACTIVITY as Parcelable)
        val activity = Robolectric.buildActivity(CardAdvantagesActivity::class.java, intent).setup().get()
        MultipleCardTestFeature.waitUntil {
            activity.findViewById<RecyclerView>(R.id.rv_advantages_list).adapter != null
        }

        // For the success origin the list holds exactly two advantages.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rv_advantages_list).adapter?.itemCount)
    }

    @Test
    fun loadingFullScreenShowsTheTitleItIsGiven() {
        val activity = Robolectric.buildActivity(CardPresentationActivity::class.java).setup().get()
        // The title is set before show, so it is already in place when the dialog builds its view.
        val loading = LoadingLottieFullScreen().apply { title = "Preparing your card" }

        loading.show(activity.supportFragmentManager, "loading")
        // Idling runs the pending show transaction, so requireView no longer throws.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Preparing your card", loading.requireView().findViewById<IdsText>(R.id.ids_dialog_title).text.toString())
    }

    @Test
    fun successShowsTheCardSuccessContent() {
        // Title and subtitle travel in the card_success_data extra and appear unchanged.
        val intent = Intent(RuntimeEnvironment.getApplication(), SuccessActivity::class.java)
            .putExtra("card_success_data", CardSuccessVO(title = "Card requested", subtitle = "On its way"))
        val activity = Robolectric.buildActivity(SuccessActivity::class.java, intent).setup().get()

        assertEquals("Card requested", activity.findViewById<IdsText>(R.id.ids_success_title).text.toString())
        assertEquals("On its way", activity.findViewById<IdsText>(R.id.ids_success_subtitle).text.toString())
    }
}
