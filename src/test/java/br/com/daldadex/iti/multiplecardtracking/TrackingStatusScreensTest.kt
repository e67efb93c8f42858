/*
 * Robolectric tests of the delivery tracking screens, each running under the SignedInSession rule
 * and on a fresh harness. The status screen is started with card id 42, and its content is pushed
 * through TrackingStatusCollector rather than fetched, so no server response is needed. The other
 * screens are started with their data passed as intent extras. Two tests assert that their confirm
 * clicks throw ArrayIndexOutOfBoundsException and that no screen is started afterwards.
 */
package br.com.daldadex.iti.multiplecardtracking

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.component.tracking.CardAlertView
import br.com.daldadex.iti.component.tracking.bottomsheet.address.AddressBottomSheet
import br.com.daldadex.iti.component.tracking.bottomsheet.address.AddressBottomSheetBuilder
import br.com.daldadex.iti.multiplecard.MultipleCardTestFeature
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.di.MultiplecardKoinContext
import br.com.daldadex.iti.multiplecard.presentation.cardunlockflow.UnlockingDoubleCheckActivity
import br.com.daldadex.iti.multiplecard.presentation.loading.LoadingActivity
import br.com.daldadex.iti.multiplecard.result.Result
import br.com.daldadex.iti.multiplecard.routes.MultipleCardInternalRoutes
import br.com.daldadex.iti.multiplecardtracking.domain.entity.AddressNotDeliverableBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CepValidationBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAlertBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingStatusBO
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.AddressNotDeliverableActivity
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.EditDeliveryAddressActivity
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingCustodyCepActivity
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingStatusActivity
import br.com.daldadex.iti.multiplecardtracking.presentation.tracking.TrackingStatusCollector
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.inputTextField.IdsInputTextField
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import br.com.daldadex.sdk.android.core.SignedInSession

/** The delivery tracking's status screen and the address change it leads to, on the feature's own start. */
@RunWith(RobolectricTestRunner::class)
class TrackingStatusScreensTest {

    @get:Rule
    val signedIn = SignedInSession()

    private lateinit var feature: MultipleCardTestFeature
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        feature = MultipleCardTestFeature()
    }

    @After
    fun tearDown() = feature.close()

    /**
     * Card id 42 is the value that the unlock test reads back from the started intent.
     */
    private fun statusScreen(): TrackingStatusActivity {
        val intent = Intent(app, TrackingStatusActivity::class.java).putExtra("card_id", 42L)
        return Robolectric.buildActivity(TrackingStatusActivity::class.java, intent).setup().get()
    }

    /**
     * emit is a suspend call, so runBlocking is needed here. The looper is drained afterwards so
     * UI updates posted by the emission are applied before assertions.
     */
    private fun show(activity: TrackingStatusActivity, status: TrackingStatusBO) = runBlocking {
        TrackingStatusCollector(activity).emit(Result.Success(status))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun statusShowsItsStepsAndAlert() {
        val activity = statusScreen()
        // Two steps, of which only the second has a button title. A delivery-failure alert is set,
        // and the status itself has no button title.
        show(
            activity, TrackingStatusBO(
                title = "Your card is on its way",
                steps = listOf(
                    TrackingStatusBO.Steps(order = 1, title = "Requested"),
                    TrackingStatusBO.Steps(order = 2, title = "With the courier", buttonTitle = "Details", buttonLink = "x")
                ),
                alertDeliveryFail = TrackingAlertBO(description = "We could not deliver it")
            )
        )

        assertEquals("Your card is on its way", activity.findViewById<IdsText>(R.id.tracking_status_ids_title).text.toString())
        val recycler = activity.findViewById<RecyclerView>(R.id.tracking_status_recycler)
        assertEquals(2, recycler.adapter?.itemCount)
        // A RecyclerView creates no view holders until it is measured and laid out: here, exactly
        // 1080 wide with unbounded height, then laid out in a 1080 by 2000 box. Without this,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        recycler.layout(0, 0, 1080, 2000)
        val first = recycler.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Requested", first.findViewById<IdsText>(R.id.ids_tracking_status_title).text.toString())
        // The first step has no button title, so its button area is hidden.
        assertEquals(View.GONE, first.findViewById<View>(R.id.view_tracking_status_btn_infos).visibility)
        assertTrue(activity.findViewById<CardAlertView>(R.id.tracking_status_card_alert).visibility == View.VISIBLE)
        // The status has no button title, so the bottom card button stays hidden.
        assertEquals(View.GONE, activity.findViewById<IdsMainButton>(R.id.tracking_status_btn_card).visibility)
    }

    @Test
    fun statusButtonOpensTheUnlockOfTheCard() {
        val activity = statusScreen()
        // With button title "Unlock" and link "iti/flow/v1/unlock-card", the card button leads to
        // UnlockingDoubleCheckActivity, as asserted below.
        show(activity, TrackingStatusBO(title = "Arrived", buttonTitle = "Unlock", buttonLink = "iti/flow/v1/unlock-card"))

        activity.findViewById<IdsMainButton>(R.id.tracking_status_btn_card).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UnlockingDoubleCheckActivity::class.java.name, next.component?.className)
        // getLongExtra falls back to 0 when the extra is missing, so a missing card id fails this
        // check rather than passing silently.
        assertEquals(42L, next.getLongExtra("card_id", 0))
    }

    @Test
    fun statusWithoutACardOrAccountLeaves() {
        // The intent has no card_id extra, and the screen finishes itself during setup.
        val activity = Robolectric.buildActivity(TrackingStatusActivity::class.java, Intent(app, TrackingStatusActivity::class.java)).setup().get()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun internalRouteOpensTheStatusThroughTheLoadingScreen() {
        // These routes come from the Koin container that MultipleCard.initialize filled when the
        // harness was built.
        val routes = MultiplecardKoinContext.koinApp.koin.get<MultipleCardInternalRoutes>()
        // The card id is added to the route's intent. The loading screen passes it on to
        // TrackingStatusActivity and finishes itself, as the assertions below check.
        val intent = routes.trackingStatusLoadingIntent(app).putExtra("card_id", 42L)

        val loading = Robolectric.buildActivity(LoadingActivity::class.java, intent).setup().get()

        val next = shadowOf(loading).nextStartedActivity
        assertEquals(TrackingStatusActivity::class.java.name, next.component?.className)
        assertEquals(42L, next.getLongExtra("card_id", 0))
        assertTrue(loading.isFinishing)
    }

    @Test
    fun custodyCepEnablesContinueOnlyForAFullCep() {
        val intent = Intent(app, TrackingCustodyCepActivity::class.java).putExtra("card_id", 42L)
        val activity = Robolectric.buildActivity(TrackingCustodyCepActivity::class.java, intent).setup().get()
        val input = activity.findViewById<IdsInputTextField>(R.id.iitf_custody_cep_input)
        val button = activity.findViewById<IdsMainButton>(R.id.imb_continue_btn)

        // "0100" has four digits and must leave continue disabled; "01001000" has all eight digits
        // of a CEP and enables it.
        input.setText("0100")
        val partial = button.isEnabled
        input.setText("01001000")

        assertFalse(partial)
        assertTrue(button.isEnabled)
    }

    private fun editScreen(address: TrackingAddressBO): EditDeliveryAddressActivity {
        // The found address travels inside this validation object, under the
        // "edit_delivery_address_object" extra.
        val validation = CepValidationBO(true, "Confirm address", "", address, null)
        val intent = Intent(app, EditDeliveryAddressActivity::class.java)
            .putExtra("card_id", 42L)
            .putExtra("edit_delivery_address_object", validation)
        return Robolectric.buildActivity(EditDeliveryAddressActivity::class.java, intent).setup().get()
    }

    @Test
    fun editAddressFillsTheFoundAddressAndStopsAtItsHiddenAnalyticsOnConfirm() {
        // The address has a street but no house number. The test expects the found street to be
        // shown and locked, while the number field stays editable.
        val activity = editScreen(TrackingAddressBO(street = "Rua A", neighborhood = "Centro", city = "Sao Paulo", state = "SP", postalCode = "01001000"))
        val street = activity.findViewById<IdsInputTextField>(R.id.tf_street)
        val number = activity.findViewById<IdsInputTextField>(R.id.tf_house_number)

        assertEquals("Rua A", street.text)
        assertFalse(street.isEnabled)
        assertTrue(number.isEnabled)
        number.setText("10")
        // The confirm action is tracked first, and its name is a hidden string.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<IdsFixedButtonLayout>(R.id.buttons).primaryButton.performClick()
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * cardId and reissueReasonId go into the extras unchanged; the test passes 42 and 7.
     */
    private fun notDeliverableScreen(cardId: Long, reissueReasonId: Long): AddressNotDeliverableActivity {
        val intent = Intent(app, AddressNotDeliverableActivity::class.java)
            .putExtra("card_id", cardId)
            .putExtra("address_not_deliverable_object", AddressNotDeliverableBO(reissueReasonId, title = "We don't deliver there", description = "We can't reach that street"))
        return Robolectric.buildActivity(AddressNotDeliverableActivity::class.java, intent).setup().get()
    }

    @Test
    fun notDeliverableShowsTheReasonAndStopsAtItsHiddenAnalyticsOnEachChoice() {
        val activity = notDeliverableScreen(42L, 7L)

        assertEquals("We can't reach that street", activity.findViewById<IdsText>(R.id.it_addr_not_deliverable_subtitle).text.toString())
        // Each choice throws the same exception as the confirm in the test above, and the null
        // check below shows neither started a screen.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<IdsMainButton>(R.id.idm_addr_not_deliverable_primary_button).performClick()
        }
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.findViewById<IdsMainButton>(R.id.idm_addr_not_deliverable_secondary_button).performClick()
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun addressSheetShowsItsBuilderContent() {
        val intent = Intent(app, TrackingCustodyCepActivity::class.java).putExtra("card_id", 42L)
        val activity = Robolectric.buildActivity(TrackingCustodyCepActivity::class.java, intent).setup().get()
        // The builder is set before show, and the title appearing in the sheet's view below
        // confirms the sheet uses it.
        val sheet = AddressBottomSheet().apply { builder = AddressBottomSheetBuilder(title = "Confirm the address") }

        // show only commits a fragment transaction. Draining the looper runs it, so that isAdded
        // and requireView work.
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(sheet.isAdded)
        assertEquals("Confirm the address", sheet.requireView().findViewById<IdsText>(R.id.it_bs_address_title).text.toString())
    }
}
