package com.daldadex.iti.features.tedtef

import android.app.Activity
import com.daldadex.iti.features.tedtef.ui.router.TransferPickInstitutionLauncher
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The institution picker's error screens: their title key is a hidden string, so the job stops there, before the screen opens. */
@RunWith(RobolectricTestRunner::class)
class TransferPickInstitutionLauncherTest {

    @Test
    fun `the bank list and the Pix institution errors stop at their hidden title key`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val launcher = TransferPickInstitutionLauncher()

        assertThrows(StringIndexOutOfBoundsException::class.java) { launcher.showInstitutionError(activity) }
        assertThrows(StringIndexOutOfBoundsException::class.java) { launcher.showPixInstitutionError(activity) }
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
