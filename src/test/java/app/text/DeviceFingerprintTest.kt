/*
 * Checks that two device security entry points end in a LinkageError under Robolectric:
 * DeviceFingerprint when its tag is read after loadBsmData, and EDetect when it collects signals.
 * Both tests expect that error, so a change that lets these calls finish will turn them red.
 */
package app.text

import android.content.Context
import br.com.daldadex.security.se.ed.EDetect
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceFingerprintTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `the fingerprint is one per process and its tag stops at the hidden key table`() {
        val fingerprint = DeviceFingerprint.getInstance(context, ScanConfig())
        // assertSame compares references, so a second getInstance call must return the very first
        // object.
        assertSame(fingerprint, DeviceFingerprint.getInstance(context, ScanConfig()))

        fingerprint.loadBsmData()
        // The tag's key comes from StringTable, whose static block decodes strings the file holds empty.
        assertThrows(LinkageError::class.java) { fingerprint.tag }
    }

    @Test
    fun `root and emulator detection stops at its hidden path tables`() {
        assertThrows(LinkageError::class.java) { EDetect(context).collectSignals() }
    }
}
