/*
 * Checks the profile's feature routers: where delete account sends the user, and how the income
 * report builds its FAQ link. Apart from the return to the profile screen, every route starts an
 * intent whose data is a deep link, and the test compares the data string of each started intent.
 */
package br.com.daldadex.it.router

import android.app.Activity
import br.com.daldadex.it.features.profile.ProfileActivity
import br.com.daldadex.iti.incomereport.data.models.FaqData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile's feature routers: delete account goes back to the profile or to deep links, the income report opens its FAQ. */
@RunWith(RobolectricTestRunner::class)
class ProfileRoutersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun `delete account goes back to the profile, or to the contacts and home deep links`() {
        val router = DeleteAccountRouterImpl()
        // Only navigateToMain opens a screen class directly. The other steps open deep links.
        router.navigateToMain(activity)
        assertEquals(ProfileActivity::class.java.name, started().component?.className)
        router.navigateToStart(activity)
        assertEquals("iti://paynowcontacts", started().dataString)
        router.navigateToPendencies(activity)
        assertEquals("iti://homelg", started().dataString)
        // The given path is appended to the app's scheme, so "creditcard" yields the link checked
        // below.
        router.navigateToWebView(activity, "creditcard")
        assertEquals("iti://creditcard", started().dataString)
    }

    @Test
    fun `the income report's FAQ item opens the attendance FAQ link with the item's id and subject`() {
        // The FAQ item's id and number are concatenated with no separator: id "42" and number 3
        // give "423" at the end of the link.
        IncomeReportRouterImpl().openFaq(activity, FaqData("42", 3))
        assertEquals("iti://attendancefaqitem423", started().dataString)
    }
}
