package com.daldadex.iti.features.recharge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeRechargePayment
import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.domain.models.business.RechargeLimitBO
import com.daldadex.iti.domain.models.business.RechargeProductBO
import com.daldadex.iti.domain.models.data.recharge.RechargeType
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.cellphone.RechargeActivity
import com.daldadex.iti.features.recharge.cellphone.carrieroffers.RechargeCarrierOfferActivity
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersActivity
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsActivity
import com.daldadex.iti.features.recharge.cellphone.contacts.ContactsFragment
import com.daldadex.iti.features.recharge.cellphone.contacts.PermissionContactFragment
import com.daldadex.iti.features.recharge.cellphone.contacts.SearchContactActivity
import com.daldadex.iti.features.recharge.cellphone.dialog.CarriersDialog
import com.daldadex.iti.features.recharge.model.RechargeCarrierOffersRulesVO
import com.daldadex.iti.features.recharge.rechargetypelist.RechargeTypeListActivity
import com.daldadex.iti.flows.limits.transaction.LimitsTransferTransactionActivity
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = RechargeTestApplication::class)
class RechargeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication() as RechargeTestApplication

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()) =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()
            .also { ShadowLooper.idleMainLooper() }

    @Test
    fun `the type list keeps the limits of an active cellphone recharge and opens the recharge`() {
        val screen = start(RechargeTypeListActivity::class.java)

        val next = shadowOf(screen).nextStartedActivity
        assertEquals("recharge.success", next.action)
        assertEquals(RechargeLimitBO(5, 2, 3), next.getParcelableExtra<RechargeLimitBO>("BUNDLE_LIMIT"))
        assertEquals(RechargeLimitBO(5, 2, 3), app.infoRepository.getRechargeLimits().blockingGet())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `an inactive cellphone product shows the disabled error without asking for limits, a failure the system error`() {
        app.products = Single.just(listOf(RechargeProductBO(RechargeType.RECHARGE_CELLPHONE, false)))
        val disabled = shadowOf(start(RechargeTypeListActivity::class.java)).nextStartedActivity
        assertEquals(GenericErrorActivity::class.java.name, disabled.component?.className)
        assertEquals("Tv subtitle error recharge disable", disabled.getStringExtra("keyDescription"))
        // The title's extra key is a hidden string whose data the router holds empty: it stands under "".
        assertEquals("Tv title error recharge disable", disabled.getStringExtra(""))
        assertEquals(0, app.limitsAsked)

        app.products = Single.error(IOException("offline"))
        val failed = shadowOf(start(RechargeTypeListActivity::class.java)).nextStartedActivity
        assertEquals(GenericErrorActivity::class.java.name, failed.component?.className)
        assertEquals("Description error recharge payment", failed.getStringExtra("keyDescription"))
    }

    @Test
    fun `the number screen shows the recharges left, takes a whole mobile number and opens the carriers`() {
        app.infoRepository.setRechargeLimits(RechargeLimitBO(5, 2, 3))
        val screen = start(RechargeActivity::class.java)
        val continueButton = screen.findViewById<Button>(R.id.btContinue)

        assertEquals("Tv limit available 3", screen.findViewById<TextView>(R.id.tvValueAllowed).text.toString())
        val phone = screen.findViewById<EditText>(R.id.ietPhoneNumber)
        phone.setText("1191234567")
        assertEquals(View.GONE, continueButton.visibility)
        phone.setText("11912345678")
        assertEquals("(11) 91234-5678", phone.text.toString())
        assertEquals(View.VISIBLE, continueButton.visibility)

        continueButton.performClick()
        ShadowLooper.idleMainLooper()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(CarriersActivity::class.java.name, next.component?.className)
        assertEquals("(11) 91234-5678", next.getStringExtra("CELL_PHONE"))
        assertEquals(app.carriers, next.getParcelableExtra("LIST_CARRIERS"))
        assertEquals("Ana Souza", app.infoRepository.getContact().blockingGet().contactName)
    }

    @Test
    fun `the number screen without kept limits goes to the system error and closes`() {
        val screen = start(RechargeActivity::class.java)

        assertEquals(GenericErrorActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the number screen opens the contacts and takes the number they send back`() {
        app.infoRepository.setRechargeLimits(RechargeLimitBO(5, 2, 3))
        val screen = start(RechargeActivity::class.java)

        screen.findViewById<TextView>(R.id.tvSearchContacts).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ContactsActivity::class.java.name, request.intent.component?.className)

        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("CELL_PHONE", "(21) 99876-5432"))
        assertEquals("(21) 99876-5432", screen.findViewById<EditText>(R.id.ietPhoneNumber).text.toString())
    }

    private fun startCarriers() = start(
        CarriersActivity::class.java,
        Intent().putExtra("CELL_PHONE", "(11) 91234-5678").putExtra("LIST_CARRIERS", app.carriers)
    )

    @Test
    fun `a picked carrier asks its offers for the number's DDD, keeps the number and opens the offers`() {
        val screen = startCarriers()
        val grid = screen.findViewById<RecyclerView>(R.id.rvCarriers).laidOut()
        assertEquals(2, grid.adapter?.itemCount)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("11" to "1"), app.offerRequests)
        assertEquals("(11) 91234-5678", app.infoRepository.getCellphoneNumber().blockingGet())
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(RechargeCarrierOfferActivity::class.java.name, next.component?.className)
        assertEquals("Vivo", next.getStringExtra("CARRIER"))
        assertEquals("1", next.getStringExtra("CARRIER_ID"))
        val rules = next.getParcelableExtra<RechargeCarrierOffersRulesVO>("LIST_RECHARGE_VALUES")!!
        assertEquals(listOf(app.offer), rules.offerList)
        assertEquals(100.0, rules.limitAmount, 0.0)
    }

    @Test
    fun `the other carriers entry opens the list of carriers without a logo, and back hands the number back`() {
        val screen = startCarriers()
        screen.findViewById<RecyclerView>(R.id.rvCarriers).laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(screen.supportFragmentManager.fragments.any { it is CarriersDialog })
        assertTrue(app.offerRequests.isEmpty())

        screen.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("(11) 91234-5678", shadowOf(screen).resultIntent.getStringExtra("CELL_PHONE"))
    }

    @Test
    fun `an offer starts the recharge payment and the limit box opens the limits`() {
        val rules = RechargeCarrierOffersRulesVO(listOf(app.offer), true, 100.0, null)
        val screen = start(
            RechargeCarrierOfferActivity::class.java,
            Intent().putExtra("LIST_RECHARGE_VALUES", rules).putExtra("CELL_PHONE", "(11) 91234-5678")
                .putExtra("CARRIER", "Vivo").putExtra("CARRIER_ICON", R.drawable.vivo).putExtra("CARRIER_ID", "1")
        )
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clLimitsInfo).visibility)

        screen.findViewById<RecyclerView>(R.id.rvRechargeValues).laidOut().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val payment = (app.payments.single() as TransferTypeRechargePayment).paymentDTO
        assertEquals(15.0, payment.amount)
        assertEquals("(11) 91234-5678", payment.senderCode)
        assertEquals("Vivo", payment.recharge?.carrier)
        assertEquals("1", payment.recharge?.carrierId)
        assertEquals("10", payment.recharge?.offerId)

        screen.findViewById<View>(R.id.clLimitsInfo).performClick()
        assertEquals(LimitsTransferTransactionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun `the contacts ask for the permission first, then list the contacts and send the picked number back`() {
        val asking = start(ContactsActivity::class.java)
        assertTrue(asking.supportFragmentManager.fragments.single() is PermissionContactFragment)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val screen = asking.apply {
            onRequestPermissionsResult(100, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        ShadowLooper.idleMainLooper()
        val fragment = screen.supportFragmentManager.fragments.single() as ContactsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvContacts).laidOut()
        assertEquals(2, list.adapter?.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("(21) 99876-5432", shadowOf(screen).resultIntent.getStringExtra("CELL_PHONE"))
        assertEquals("Bruno Lima", app.infoRepository.getContact().blockingGet().contactName)
        assertEquals("(21) 99876-5432", app.infoRepository.getCellphoneNumber().blockingGet())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `the contact search keeps the contacts whose name holds every typed word and sends the picked one back`() {
        val controller = Robolectric.buildActivity(SearchContactActivity::class.java).setup()
        val screen = controller.get()
        ShadowLooper.idleMainLooper()
        screen.findViewById<EditText>(R.id.etFilter).setText("souza ana")
        controller.pause().resume()
        ShadowLooper.idleMainLooper()

        val list = screen.findViewById<RecyclerView>(R.id.rvContacts).laidOut()
        assertEquals(1, list.adapter?.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals("(11) 91234-5678", shadowOf(screen).resultIntent.getStringExtra("CELL_PHONE"))
        assertEquals("Ana Souza", app.infoRepository.getContact().blockingGet().contactName)
    }
}
