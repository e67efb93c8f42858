/*
 * Shows each of DialogRouter's blocking dialogs on a real AppCompatActivity and checks the
 * argument bundle of the fragment it adds, not the rendered views. shown() runs the given show
 * call with the activity as receiver and idles the main looper so the fragment transaction is
 * applied. It then looks the fragment up under the activity's localClassName tag and returns its
 * arguments.
 */
package com.daldadex.iti.features.onboarding.dialog

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.sdk.customviews.error.MessageDialogListener
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.features.onboarding.dialog.DialogRouter.showFraudBlockDialog
import com.daldadex.iti.features.onboarding.dialog.DialogRouter.showTokenBlockedDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The onboarding's blocking dialogs (DialogRouter): the texts and buttons each one is shown with. */
@RunWith(RobolectricTestRunner::class)
class DialogRouterTest {

    /**
     * Both callbacks do nothing, because the tests only read arguments and never press a button.
     */
    private val listener = object : MessageDialogListener {
        override fun onConfirmClicked() {}
        override fun onCancelClicked() {}
    }

    private fun shown(show: AppCompatActivity.() -> Unit): android.os.Bundle {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.show()
        // Pending main-thread work, including a queued fragment commit, runs here; without it
        // findFragmentByTag finds nothing and the !! throws.
        ShadowLooper.idleMainLooper()
        // requireArguments throws if the dialog fragment was added without a bundle.
        return activity.supportFragmentManager.findFragmentByTag(activity.localClassName)!!.requireArguments()
    }

    @Test
    fun `a blocked token in the onboarding offers the access page and got-it`() {
        val args = shown { showTokenBlockedDialog(listener, supportFragmentManager, isOnboard = true) }

        assertEquals(R.string.title_token_blocked_onboard, args.getInt("keyMessageDialogTitle"))
        assertEquals(R.string.tv_token_blocked_onboard, args.getInt("keyMessageDialogSubtitle"))
        assertEquals(R.string.btn_page_access, args.getInt("keyMessagePrimaryButtonTitle"))
        assertEquals(R.string.got_it, args.getInt("keyMessageSecondaryButtonTitle"))
        assertFalse(args.getBoolean("keyShowCloseButton"))
    }

    @Test
    fun `a fraud block has only got-it, with the close icon`() {
        val args = shown { showFraudBlockDialog(listener, supportFragmentManager) }

        assertEquals(R.string.fraud_block_error_title, args.getInt("keyMessageDialogTitle"))
        assertEquals(R.string.got_it, args.getInt("keyMessagePrimaryButtonTitle"))
        // The missing secondary button shows up as an absent key, not as a zero resource id.
        assertFalse(args.containsKey("keyMessageSecondaryButtonTitle"))
        assertTrue(args.getBoolean("keyShowCloseButton"))
    }
}
