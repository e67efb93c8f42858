/*
 * Shows the picture picker bottom sheet from a host activity, then checks which options it
 * displays and what a tap reports. The host is the dialog's item-click listener and records each
 * position it receives, so a test can read back what the dialog delivered. show() attaches the
 * dialog and drains the main looper before any view is read. The session is reset after each test
 * because one case swaps in a session with pf set to false.
 */
package com.daldadex.iti.features.profilepicture

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.daldadex.iti.data.session.Session
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.profilepicture.ui.dialog.PicturePickerBottomSheetDialog
import com.daldadex.iti.features.profilepicture.ui.enum_.PicturePickerType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PicturePickerBottomSheetDialogTest {

    /**
     * Acts as the dialog's click listener and keeps the reported values in arrival order; it
     * starts empty for each new activity.
     */
    class HostActivity : AppCompatActivity(), PicturePickerBottomSheetDialog.ItemClickListener {
        val clicked = mutableListOf<Int>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so that the Material bottom sheet views inflate under a
            // Material theme.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }

        override fun onItemClick(position: Int) {
            clicked += position
        }
    }

    @After
    fun tearDown() {
        // Puts a default session back in the shared SessionUtil, because
        // defaultPictureHidesRemoveAndCompanyHidesIticon replaces it with pf = false.
        SessionUtil.session = Session()
    }

    private fun show(arguments: Bundle?): Pair<HostActivity, PicturePickerBottomSheetDialog> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = PicturePickerBottomSheetDialog().apply { this.arguments = arguments }
        dialog.show(activity.supportFragmentManager, "picker")
        // Runs the pending fragment transaction so the dialog's view exists before requireView()
        // is called.
        ShadowLooper.idleMainLooper()
        return activity to dialog
    }

    @Test
    fun optionReportsItsKeyAndCloses() {
        // With profile_picture_default false and the default session, both the remove option and
        // the icon option are expected to be visible.
        val (activity, dialog) = show(bundleOf("profile_picture_default" to false))
        val view = dialog.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvRemovePicture).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvIticon).visibility)

        view.findViewById<View>(R.id.tvCamera).performClick()
        // Lets the dismissal that follows the click run, after which the lookup by the "picker"
        // tag finds no fragment.
        ShadowLooper.idleMainLooper()

        // The reported value is the CAMERA type's key, and exactly one click was reported.
        assertEquals(listOf(PicturePickerType.CAMERA.key), activity.clicked)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("picker"))
    }

    @Test
    fun defaultPictureHidesRemoveAndCompanyHidesIticon() {
        SessionUtil.session = Session(pf = false)
        // Null arguments are expected to act like a default picture and hide the remove option,
        // while pf = false hides the icon option.
        val (_, dialog) = show(null)
        val view = dialog.requireView()

        assertEquals(View.GONE, view.findViewById<View>(R.id.tvRemovePicture).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tvIticon).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tvGallery).visibility)
    }
}
