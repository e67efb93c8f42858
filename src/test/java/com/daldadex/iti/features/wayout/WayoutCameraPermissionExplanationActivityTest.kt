/*
 * Launches WayoutCameraPermissionExplanationActivity on its own and follows its camera permission
 * paths. The allow button requests CAMERA with request code 100, and the permission result handed
 * back decides the result code before the screen finishes. A CAMERA flag stored in the activity's
 * shared preferences makes the allow button open the system app settings instead. Results are
 * delivered by calling onRequestPermissionsResult directly.
 */
package com.daldadex.iti.features.wayout

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.Button
import br.com.daldadex.iti.sdk.customviews.header.OnboardHeader
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.features.wayout.consent.WayoutCameraPermissionExplanationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WayoutCameraPermissionExplanationActivityTest {

    private fun launch() =
        Robolectric.buildActivity(WayoutCameraPermissionExplanationActivity::class.java).setup().get()

    @Test
    fun allowAsksForTheCameraAndAGrantFinishesOk() {
        val activity = launch()
        // The header's title must come from the module's string resource.
        assertEquals(
            activity.getString(R.string.module_wayout_camera_permission_header),
            activity.findViewById<OnboardHeader>(R.id.permissionExplanationHeader).headerTitle
        )

        activity.findViewById<Button>(R.id.btnAllowAccess).performClick()
        // Robolectric records the last permission request, so its code and permissions are checked
        // before a result is fed back.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // The grant is delivered by hand with the same request code, 100.
        activity.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusalFinishesCanceled() {
        val activity = launch()
        // There is no click first: the DENIED result with code 100 alone decides the outcome.
        activity.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCameraRefusedForGoodOpensTheAppSettings() {
        val activity = launch()
        // commit writes synchronously, so the flag is stored before the click. The key is the
        // permission name itself.
        activity.sharedPreferences().edit().putBoolean(Manifest.permission.CAMERA, true).commit()

        activity.findViewById<Button>(R.id.btnAllowAccess).performClick()

        // The settings intent is started, and the screen also finishes.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
