package com.daldadex.iti.features.recharge

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity
import com.daldadex.iti.features.recharge.model.RechargeCarrierOffersRulesVO
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The rules the recharge screens rest on: the number check, offer cards, failed offers and empty searches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RechargeTestApplication::class)
class RechargeRulesTest {

    private val app get() = RuntimeEnvironment.getApplication() as RechargeTestApplication

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun `a whole number that is no mobile number shows the number error instead of the continue button`() {
        app.infoRepository.setRechargeLimits(RechargeLimitBO(5, 2, 3))
        val screen = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        screen.findViewById<EditText>(R.id.ietPhoneNumber).setText("11812345678")

        assertEquals("Tv error number", screen.findViewById<TextView>(R.id.tvValueAllowed).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btContinue).visibility)
    }

    @Test
    fun `offers that failed to load end on the system error screen`() {
        app.offersAnswer = Single.error(IOException("offline"))
        val screen = Robolectric.buildActivity(
            CarriersActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CarriersActivity::class.java)
                .putExtra("CELL_PHONE", "(11) 91234-5678").putExtra("LIST_CARRIERS", app.carriers)
        ).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.rvCarriers).laidOut()

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(GenericErrorActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `one offer without validity hides the validity of every card, and a disabled offer's card is disabled`() {
        val disabled = RechargeCarrierOfferBO(id = "11", amount = "20.00", validity = null, enable = false)
        val rules = RechargeCarrierOffersRulesVO(listOf(app.offer, disabled), false, 100.0, null)
        val screen = Robolectric.buildActivity(
            RechargeCarrierOfferActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RechargeCarrierOfferActivity::class.java)
                .putExtra("LIST_RECHARGE_VALUES", rules)
        ).setup().get()
        val grid = screen.findViewById<RecyclerView>(R.id.rvRechargeValues).laidOut()

        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        val second = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("", first.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertTrue(first.isEnabled)
        assertFalse(second.isEnabled)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.clLimitsInfo).visibility)
    }

    @Test
    fun `a search that matches no contact shows the empty state`() {
        val controller = Robolectric.buildActivity(SearchContactActivity::class.java).setup()
        val screen = controller.get()
        ShadowLooper.idleMainLooper()
        screen.findViewById<EditText>(R.id.etFilter).setText("carla")
        controller.pause().resume()
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.gEmptyState).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.gResultLocalContacts).visibility)
    }
}
