/*
 * Opens the payment help screen under Robolectric, lays its list out by hand, and checks three
 * things: the topic count, the first topic's title, and that the close button finishes the
 * activity.
 */
package com.daldadex.iti.features.payment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentHelpActivityTest {

    @Suppress("UNCHECKED_CAST")
    private val screen = Class.forName("com.daldadex.iti.features.payment.presentation.help.PaymentHelpActivity") as Class<Activity>

    @Test
    fun `the payment help lists its topics and closes with its button`() {
        val activity = Robolectric.buildActivity(screen).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPaymentHelp)
        // RecyclerView creates no view holders until it is measured and laid out, so without these
        // calls findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        // Exactly three topics are expected, and the first row shows the Pix help title.
        assertEquals(3, list.adapter?.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(activity.getString(R.string.payment_help_pix_title), first.findViewById<TextView>(R.id.tvPaymentHelpTitle).text.toString())

        activity.findViewById<View>(R.id.btClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
