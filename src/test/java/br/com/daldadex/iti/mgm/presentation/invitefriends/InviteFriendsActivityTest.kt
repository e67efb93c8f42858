/*
 * Tests the invite-friends screen under Robolectric, with the mgm Koin modules built from routes
 * that only record: the content list, the share chooser, the help deeplink, the error flow when
 * the feature is off, and back behaviour. setUp starts a global Koin before each test, and
 * tearDown stops it and clears SessionUtil.features, so the flag set by open does not carry into
 * the next test. open sets the flag, builds the activity and idles the main looper so the list and
 * shimmer are settled.
 */
package br.com.daldadex.iti.mgm.presentation.invitefriends

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import br.com.daldadex.iti.mgm.R
import br.com.daldadex.iti.mgm.di.MgmKoinModule
import br.com.daldadex.iti.mgm.presentation.common.error.MgmErrorActivity
import br.com.daldadex.iti.mgm.routes.MgmExternalRoutes
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.components.ids_simple_list.R as ListR
import com.daldadex.ids.components.navigationHeader.navigationBar.IdsNavigationBar
import com.daldadex.iti.data.session.SessionUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InviteFriendsActivityTest {

    /** The app's routes as it hands them in. */
    private val routes = object : MgmExternalRoutes {
        // Each route returns an intent whose action names it, and the deeplink extra carries the
        // string passed in, so tests can read which deeplink was asked for.
        override fun deeplinkIntent(context: Context, deeplink: String) = Intent(DEEPLINK).putExtra(DEEPLINK, deeplink)
        override fun homeIntent(context: Context) = Intent(HOME)
    }

    @Before
    fun setUp() {
        // startKoin is global, so stopKoin in tearDown is needed before the next test can start it
        // again.
        startKoin { modules(MgmKoinModule(routes).getModules()) }
    }

    @After
    fun tearDown() {
        stopKoin()
        SessionUtil.features.clear()
    }

    private fun open(featureOn: Boolean): InviteFriendsActivity {
        // Set before the activity is built, so the launch already sees it.
        SessionUtil.features[FEATURE] = featureOn
        val activity = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheInviteContentAndSharesTheInviteTextThroughAChooser() {
        val activity = open(featureOn = true)

        val list = activity.findViewById<RecyclerView>(R.id.rv_info_invite_friends_mgm)
        val buttons = activity.findViewById<IdsFixedButtonLayout>(R.id.ids_fbl_invite_friends_mgm)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.shimmer_invite_friend_mgm).visibility)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(3, list.adapter!!.itemCount)
        // Every row but the last carries a divider.
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(activity.getString(R.string.info_invite_friends_mgm_first), rows[0].findViewById<TextView>(ListR.id.ids_slc_label).text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(ListR.id.ids_slc_divider).visibility })
        assertEquals(activity.getString(R.string.button_invite_friends_mgm), buttons.primaryButton.text.toString())

        buttons.primaryButton.performClick()

        // The share goes through a chooser; its title extra and its wrapped SEND intent carry the
        // text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.title_dialog_invite_friends), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The untyped getParcelableExtra is deprecated on newer API levels in favour of the
        // overload that takes a class.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(activity.getString(R.string.invite_friends_content_description), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun helpIconOpensTheFaqDeeplinkThroughTheAppsRoutes() {
        val activity = open(featureOn = true)

        activity.findViewById<IdsNavigationBar>(com.daldadex.ids.components.header.R.id.collapsed).firstIconButton.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DEEPLINK, started.action)
        assertEquals(activity.getString(R.string.deeplink_iti_faq), started.getStringExtra(DEEPLINK))
    }

    @Test
    fun withTheFeatureOffOpensTheErrorScreenAndFinishes_whichBackCloses() {
        val activity = open(featureOn = false)

        // With the feature off, the activity starts the error screen and finishes itself.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MgmErrorActivity::class.java.name, started.component!!.className)
        assertTrue(activity.isFinishing)

        // Built from the captured intent, so the error screen gets the same extras it was sent.
        val error = Robolectric.buildActivity(MgmErrorActivity::class.java, started).setup().get()
        assertEquals(View.VISIBLE, error.findViewById<View>(R.id.subtitle_error_screen).visibility)
        error.findViewById<IdsNavigationBar>(com.daldadex.ids.components.header.R.id.collapsed).backButton.performClick()
        assertTrue(error.isFinishing)
    }

    @Test
    fun backAsTaskRootOpensHome_elseOnlyCloses() {
        val root = open(featureOn = true)
        // Robolectric reports an activity as task root by default, so back starts the home route
        // and then finishes.
        root.onBackPressed()
        assertEquals(HOME, shadowOf(root).nextStartedActivity.action)
        assertTrue(root.isFinishing)

        val inner = open(featureOn = true)
        // Once it is marked as not task root, back only finishes and starts nothing.
        shadowOf(inner).setIsTaskRoot(false)
        inner.onBackPressed()
        assertEquals(null, shadowOf(inner).nextStartedActivity)
        assertTrue(inner.isFinishing)
    }

    private companion object {
        const val FEATURE = "feat_refer_a_friend"
        const val DEEPLINK = "deeplink"
        const val HOME = "home"
    }
}
