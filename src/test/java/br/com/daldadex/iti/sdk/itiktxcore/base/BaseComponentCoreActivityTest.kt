/*
 * Tests BaseComponentCoreActivity's progress overlay and back handling in Robolectric.
 * HostActivity supplies a container view with a fixed ID, and StayFragment counts back presses and
 * claims each one. A window-flag helper reports whether taps are blocked.
 */
package br.com.daldadex.iti.sdk.itiktxcore.base

import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BaseComponentCoreActivityTest {

    /**
     * Gives the base activity a container with the CONTAINER ID so fragment transactions have a
     * view to add into.
     */
    class HostActivity : BaseComponentCoreActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    class StayFragment : BaseComponentCoreFragment() {
        var backPresses = 0
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?) =
            FrameLayout(inflater.context)
        /**
         * Returning true reports the back press as handled, which the test expects to keep the
         * activity from finishing.
         */
        override fun onBackPressed(): Boolean {
            backPresses++
            return true
        }
    }

    /**
     * Reads the window's FLAG_NOT_TOUCHABLE bit, which is set while the screen ignores taps.
     */
    private fun touchBlocked(activity: HostActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0

    /**
     * showProgress sets the not-touchable flag and hideProgress clears it. The looper is idled
     * after each call so any posted work has run before the flags are read.
     */
    @Test
    fun `the progress dialog blocks the screen's taps until it is hidden`() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.showProgress()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(touchBlocked(activity))
        activity.hideProgress()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(touchBlocked(activity))
    }

    /**
     * commitNow attaches the fragment synchronously, so onBackPressed finds it at once. The
     * fragment sees the press one time, and because it returns true the activity is not finishing.
     */
    @Test
    fun `back asks the topmost fragment first, and the screen stays when it handles it`() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = StayFragment()
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        activity.onBackPressed()
        assertEquals(1, fragment.backPresses)
        assertFalse(activity.isFinishing)
    }

    companion object {
        private const val CONTAINER = 0x7f0a7001
    }
}
