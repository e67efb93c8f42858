/*
 * Takes BiometryMainActivity through create, start and resume with Robolectric. It then checks
 * that the layout is shown and that the fragment container sits directly inside the root
 * ConstraintLayout.
 */
package br.com.daldadex.feature.biometry.validator.view

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.feature.biometry.validator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BiometryMainActivityTest {

    @Test
    fun `shows its bound layout with the fragment container`() {
        val activity = Robolectric.buildActivity(BiometryMainActivity::class.java).setup().get()

        val root = activity.findViewById<ConstraintLayout>(R.id.main_layout)
        val container = activity.findViewById<FrameLayout>(R.id.itau_biometry_validator_fragment_container)
        assertTrue(root.isShown)
        // The container must be a direct child of main_layout, not nested any deeper.
        assertEquals(root, container.parent)
    }
}
