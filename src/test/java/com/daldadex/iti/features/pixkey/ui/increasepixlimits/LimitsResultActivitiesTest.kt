/*
 * Runs both limit-request result screens under Robolectric and checks the same contract on each.
 * The screen's txtRequestInfo must show that screen's own info string. Pressing back must start
 * MyPixLimitsActivity and finish the result screen. The two tests differ only in the activity
 * class and the string resource they expect.
 */
package com.daldadex.iti.features.pixkey.ui.increasepixlimits

import android.widget.TextView
import com.daldadex.iti.features.pixkey.R
import com.daldadex.iti.features.pixkey.ui.mypixlimits.MyPixLimitsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LimitsResultActivitiesTest {

    @Test
    fun increasedScreenTellsTheResultAndBackOpensMyLimits() {
        val activity = Robolectric.buildActivity(LimitsIncreasedActivity::class.java).setup().get()
        assertEquals(
            activity.getString(R.string.my_pix_limits_increased_info),
            activity.findViewById<TextView>(R.id.txtRequestInfo).text.toString()
        )

        activity.onBackPressed()

        // nextStartedActivity pops the oldest start the shadow recorded. If back started nothing
        // it returns null, and the test fails on .component rather than on the assertion.
        assertEquals(MyPixLimitsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun notIncreasedScreenTellsTheResultAndBackOpensMyLimits() {
        val activity = Robolectric.buildActivity(LimitsNotIncreasedActivity::class.java).setup().get()
        assertEquals(
            activity.getString(R.string.my_pix_limits_not_increased_info),
            activity.findViewById<TextView>(R.id.txtRequestInfo).text.toString()
        )

        activity.onBackPressed()

        assertEquals(MyPixLimitsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
