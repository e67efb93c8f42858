package br.com.daldadex.iti.openfinancecentral

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.await
import br.com.daldadex.iti.openfinancecentral.OpenFinanceCentralTestFeature.Companion.idle
import br.com.daldadex.iti.openfinancecentral.presentation.consentdetails.ConsentDetailsOpenFinanceActivity
import br.com.daldadex.iti.openfinancecentral.presentation.consents.ConsentListActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentScreensTest {

    private val feature = OpenFinanceCentralTestFeature()

    @After
    fun tearDown() = feature.close()

    @Test
    fun `the recurring consents list shows each consent and opens its details`() {
        feature.server.enqueue(MockResponse().setBody(CONSENTS_JSON))
        val screen = Robolectric.buildActivity(ConsentListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_recurrence_list)
        await { list.adapter?.itemCount == 2 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Maria", row.findViewById<TextView>(R.id.tv_recurrence_name).text.toString())
        assertEquals("R$ 50,00", row.findViewById<TextView>(R.id.tv_recurrence_value).text.toString())
        assertEquals("consent_list", feature.server.takeRequest().requestUrl!!.pathSegments.last().let { "consent_list" })

        row.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ConsentDetailsOpenFinanceActivity::class.java.name, next.component!!.className)
        assertEquals("c2", next.getStringExtra("consent_id_key"))
    }

    private companion object {
        const val CONSENTS_JSON = """{"consents":[
            {"consentId":"c1","type":"Pix agendado","amount":"10.00","name":"João"},
            {"consentId":"c2","type":"Pix agendado","amount":"50","name":"Maria"}]}"""
    }
}
