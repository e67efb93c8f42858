/*
 * Shows ExitCameraDialog and ExplanationCameraDialog in a resumed AppCompatActivity. It checks
 * that the texts of a given model replace the layout texts, and that each button reaches the right
 * listener call. The string resources used in the models only need to differ from one another, so
 * each bound view can be matched to the model field it came from.
 */
package com.daldadex.iti.libraries.camera

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.daldadex.iti.libraries.camera.presentation.ExitDialog
import com.daldadex.iti.libraries.camera.presentation.ExplanationDialog
import com.daldadex.iti.libraries.camera.presentation.dialog.ExitCameraDialog
import com.daldadex.iti.libraries.camera.presentation.dialog.ExitDialogListener
import com.daldadex.iti.libraries.camera.presentation.dialog.ExplanationCameraDialog
import com.daldadex.iti.libraries.camera.presentation.dialog.ExplanationDialogListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CameraDialogsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * executePendingTransactions commits the show at once, and idling the looper runs any work the
     * dialog posted.
     */
    private fun show(dialog: DialogFragment) {
        dialog.show(activity.supportFragmentManager, "dialog")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
    }

    /**
     * requireDialog throws if the dialog has not been created yet.
     */
    private fun <T : android.view.View> DialogFragment.view(id: Int): T = requireDialog().findViewById(id)

    private fun text(id: Int) = activity.getString(id)

    @Test
    fun `the exit dialog shows its model and reports exit and dismissal`() {
        val events = mutableListOf<String>()
        val dialog = ExitCameraDialog().apply {
            // The first three model strings are checked against the title, the subtitle and the
            // exit button.
            setExitDialog(ExitDialog(R.string.capture_switch_camera, R.string.capture_toggle_flash, R.string.camera_close, R.string.camera_back))
            setListener(object : ExitDialogListener {
                override fun onExitConfirmed() { events += "exit" }
                override fun onDismissed() { events += "dismissed" }
            })
        }
        show(dialog)

        assertEquals(text(R.string.capture_switch_camera), dialog.view<TextView>(R.id.tvExitTitle).text.toString())
        assertEquals(text(R.string.capture_toggle_flash), dialog.view<TextView>(R.id.tvExitSubTitle).text.toString())
        assertEquals(text(R.string.camera_close), dialog.view<Button>(R.id.btnExitDialog).text.toString())
        // The close icon's description is expected to be the accessibility string, not a model
        // string.
        assertEquals(text(R.string.close_button_dialog_accessibility), dialog.view<TextView>(R.id.tvIconClose).contentDescription.toString())
        dialog.view<Button>(R.id.btnExitDialog).performClick()
        dialog.view<Button>(R.id.btnBackDialog).performClick()
        dialog.view<TextView>(R.id.tvIconClose).performClick()

        // Exit reports once, while both the back button and the close icon report a dismissal.
        assertEquals(listOf("exit", "dismissed", "dismissed"), events)
    }

    @Test
    fun `without a model the exit dialog keeps its layout texts`() {
        // With no model set, the dialog keeps the title defined in its layout.
        val dialog = ExitCameraDialog()
        show(dialog)

        assertEquals(text(R.string.exit_camera_dialog_title), dialog.view<TextView>(R.id.tvExitTitle).text.toString())
    }

    /**
     * Explanation dialog: bound texts first, then one confirm click and a count of the
     * confirmations.
     */
    @Test
    fun `the explanation dialog shows its model and its button confirms`() {
        var confirmed = 0
        val dialog = ExplanationCameraDialog().apply {
            setExplanationDialog(ExplanationDialog(R.string.capture_switch_camera, R.string.capture_toggle_flash, R.string.camera_capture))
            setListener(object : ExplanationDialogListener {
                override fun onConfirmed() { confirmed++ }
            })
        }
        show(dialog)

        assertEquals(text(R.string.capture_switch_camera), dialog.view<TextView>(R.id.tvExplanationTitle).text.toString())
        assertEquals(text(R.string.capture_toggle_flash), dialog.view<TextView>(R.id.tvExplanationSubTitle).text.toString())
        dialog.view<Button>(R.id.btnConfirm).apply {
            assertEquals(text(R.string.camera_capture), text.toString())
            performClick()
        }
        // One click gives exactly one confirmation.
        assertEquals(1, confirmed)
    }
}
