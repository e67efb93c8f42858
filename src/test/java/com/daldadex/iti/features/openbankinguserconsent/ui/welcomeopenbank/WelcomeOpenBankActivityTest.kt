/*
 * Starts the welcome activity from a VIEW intent whose query carries its options, clicks its
 * buttons and inspects the next started activity. The source name is passed on to the consent
 * flow. The close target comes from a deep link parameter, with a fixed fallback. The screen is
 * expected to finish after let's go and after close with a link.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.welcomeopenbank

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.ui.OpenBankingUserConsentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The open banking welcome deep-link screen: its tips, "let's go" into the consent flow, close to a deep link. */
@RunWith(RobolectricTestRunner::class)
class WelcomeOpenBankActivityTest {

    /**
     * setup carries the activity through resume, so its views are ready to click.
     */
    private fun start(data: String) = Robolectric.buildActivity(
        WelcomeOpenBankActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WelcomeOpenBankActivity::class.java)
            .setAction(Intent.ACTION_VIEW).setData(Uri.parse(data))
    ).setup().get()

    @Test
    fun letsGoOpensTheConsentFlowWithTheLinksSourceName() {
        val activity = start("iti://welcome?keySourceName=Home")
        val tips = activity.findViewById<RecyclerView>(R.id.rvFirstAccessTips)
        // Measured at a fixed size so the tips list lays out its rows; the count itself comes from
        // the adapter.
        tips.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        tips.layout(0, 0, 1000, 2000)
        assertEquals(4, tips.adapter!!.itemCount)

        activity.findViewById<View>(R.id.btnActionLetsGo).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OpenBankingUserConsentActivity::class.java.name, next.component!!.className)
        // keySourceName=Home from the link's query reaches the consent flow as a string extra with
        // the same key.
        assertEquals("Home", next.getStringExtra("keySourceName"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeOpensTheLinksBackDeepLinkOrHome() {
        val withLink = start("iti://welcome?deepLinkBackClose=iti%3A%2F%2Fpixlimit")
        withLink.findViewById<TextView>(R.id.tvFirstAccessClose).performClick()
        val back = shadowOf(withLink).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, back.action)
        assertEquals("iti://pixlimit", back.dataString)
        assertTrue(withLink.isFinishing)

        val withoutLink = start("iti://welcome")
        withoutLink.findViewById<TextView>(R.id.tvFirstAccessClose).performClick()
        assertEquals("iti://homelg", shadowOf(withoutLink).nextStartedActivity.dataString)
    }
}
