/*
 * Tests `SDKLocationManager`'s permission and location answers on a Robolectric
 * `ComponentActivity`. The manager is attached while the activity is only created, and then the
 * activity is started and resumed. The `requestGpsPermission` helper starts the request, checks
 * that fine and coarse location were asked for as a pair, and answers the system dialog by calling
 * `onRequestPermissionsResult` directly. On a grant, it first grants both permissions in the
 * shadow application, so that `hasLocationPermission` agrees afterwards.
 */
package br.com.daldadex.iti.geolocation.core

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.ComponentActivity
import br.com.daldadex.iti.geolocation.data.GPSPermissionResult
import br.com.daldadex.iti.geolocation.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SDKLocationManagerTest {

    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    /**
     * `attach` runs before `start().resume()`, so the manager is bound to the activity while it is
     * still only created.
     */
    private val manager = SDKLocationManager.Builder().build().also {
        it.attach(activity)
        controller.start().resume()
    }

    /** Asks for the location permissions and answers the system dialog with [grant]. */
    private fun requestGpsPermission(grant: Int): GPSPermissionResult? {
        // Stays null unless the manager calls back while the dialog answer is being handled, since
        // the helper returns right after dispatching it.
        var result: GPSPermissionResult? = null
        manager.requestGpsPermission { result = it }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // Dispatching the result alone does not change the permission check, so without this grant
        // `hasLocationPermission` would stay false after a grant answer.
        if (grant == PERMISSION_GRANTED) shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // The same answer goes to both permissions, in the order they were asked for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(grant, grant))
        return result
    }

    @Test
    fun `granting the location permissions answers Granted`() {
        assertFalse(manager.hasLocationPermission(activity))

        assertEquals(GPSPermissionResult.Granted, requestGpsPermission(PERMISSION_GRANTED))
        assertTrue(manager.hasLocationPermission(activity))
    }

    @Test
    fun `a refusal is Denied once the app may explain why it asks, NotAsk before`() {
        // With no rationale flags set, a refusal reads as NotAsk.
        assertEquals(GPSPermissionResult.NotAsk, requestGpsPermission(PERMISSION_DENIED))

        val packageManager = shadowOf(activity.packageManager)
        // Both permissions must report that a rationale may be shown before a refusal turns into
        // Denied.
        packageManager.setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        packageManager.setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true)
        assertEquals(GPSPermissionResult.Denied, requestGpsPermission(PERMISSION_DENIED))
    }

    @Test
    fun `without the permissions fetching the location answers NoGPSLocation`() {
        var result: Result? = null
        // No permission has been granted here, so the answer arrives at once, without draining the
        // looper.
        manager.fetchLocation(activity) { result = it }

        assertEquals(Result.NoGPSLocation, result)
    }
}
