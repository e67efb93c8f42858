/*
 * Robolectric tests for the loading fragment. Each test builds the fragment with step texts, adds
 * it to a bare activity and reads its two main text slots. It then advances the main looper's
 * clock so the steps run before the outcome is checked. The second test also sends the fragment's
 * view to the back stack during a run, to check that the run starts again from the first step once
 * the view returns.
 */
package com.daldadex.ids.templates

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsLoadingCircle
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.templates.idsLoading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IdsLoadingFragmentTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity. setup()
     * takes it to the resumed state so fragments can be added to it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Both text slots are read and the assertions only check membership, so they pass whichever
     * slot currently holds the text.
     */
    private fun View.texts() = listOf(R.id.loading_main_text1, R.id.loading_main_text2).map { findViewById<IdsText>(it).text.toString() }

    @Test
    fun `the loading screen shows its first step, then the error once the steps have run`() {
        val fragment = IdsLoadingFragment.Builder().apply {
            addStep("Enviando seus dados")
            addStep("Quase lá")
        }.build()
        // commitNow attaches the fragment synchronously, so requireView below already returns a
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()

        assertTrue("Enviando seus dados" in view.texts())
        assertEquals(View.VISIBLE, view.findViewById<IdsLoadingCircle>(R.id.loading_circle).visibility)
        assertEquals(View.GONE, view.findViewById<IdsFixedButtonLayout>(R.id.loading_fixed_button).visibility)

        fragment.showError("Não foi possível enviar")
        // The error is not shown at once. It appears only after nine seconds of main-looper time,
        // by which point both steps have run.
        assertTrue("Não foi possível enviar" !in view.texts())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))

        assertTrue("Não foi possível enviar" in view.texts())
        assertEquals(View.VISIBLE, view.findViewById<IdsFixedButtonLayout>(R.id.loading_fixed_button).visibility)
        assertEquals(View.VISIBLE, view.findViewById<IdsIconButton>(R.id.loading_btn_close).visibility)
    }

    @Test
    fun `a run whose view went to the back stack stops there, and starts over when it comes back`() {
        val fragment = IdsLoadingFragment.Builder().apply { addStep("Enviando seus dados") }.build()
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.showSuccess("Pronto")
        // Replacing the fragment with a back-stack entry destroys its view while the success is
        // still pending, so the nine idle seconds pass without a view.
        manager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        manager.executePendingTransactions()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9))
        manager.popBackStackImmediate()

        // After the pop, the view is recreated and shows the first step again instead of the
        // success text.
        assertTrue("Enviando seus dados" in fragment.requireView().texts())
    }
}
