/*
 * Shows AdjustedLimitsDialog on a bare AppCompatActivity and checks that it cannot be cancelled.
 * Its close icon is the only way to dismiss it, and after that no fragment is left under its tag.
 */
package com.daldadex.iti.features.pixkey.ui.mypixlimits

import androidx.appcompat.app.AppCompatActivity
import com.daldadex.iti.features.pixkey.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdjustedLimitsDialogTest {

    @Test
    fun closeIconIsTheOnlyWayOut() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = AdjustedLimitsDialog()
        dialog.show(activity.supportFragmentManager, "adjusted")
        // show() commits its fragment transaction asynchronously, so the main looper is run before
        // the dialog counts as added, and again after the click for the removal.
        ShadowLooper.idleMainLooper()

        assertFalse(dialog.isCancelable)
        assertTrue(dialog.isAdded)

        dialog.requireView().findViewById<android.view.View>(R.id.icCloseAdjustLimitDialog).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("adjusted"))
    }
}
