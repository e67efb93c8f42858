/*
 * Checks that FaceDetectorWrapper.create, given the Robolectric app's cache directory path, fails
 * with UnsatisfiedLinkError, which the JVM raises when native code cannot be linked.
 */
package io.fotoapparat.facedetector

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FaceDetectorWrapperTest {

    @Test
    fun `creating the detector stops at its native library, which the app does not ship`() {
        val cacheDir = RuntimeEnvironment.getApplication().cacheDir.absolutePath

        assertThrows(UnsatisfiedLinkError::class.java) { FaceDetectorWrapper.create(cacheDir) }
    }
}
