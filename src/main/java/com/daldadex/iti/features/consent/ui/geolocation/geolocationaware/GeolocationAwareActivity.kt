/*
 * Shows a geolocation notice screen that the back button cannot leave, runs the location
 * permission flow, saves the result in shared preferences and then closes. Tapping continue stores
 * a view timestamp and asks the view model for the GPS permission. The observed result either
 * saves granted or denied and finishes, or, for NotAsk, offers a dialog that leads to this app's
 * system settings page. After a trip to settings, onResume rechecks the permission through the
 * view model, saves it and finishes. The injected consent object is given this activity in
 * onCreate, and the analytics calls come from GeolocationAwareAnalytics.
 */
package com.daldadex.iti.features.consent.ui.geolocation.geolocationaware

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.consent.support.features.ConsentLocation
import br.com.daldadex.iti.geolocation.data.GPSPermissionResult
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.core.extensions.formatHighlighted
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.sharedPreferences
import com.daldadex.iti.features.consent.R
import com.daldadex.iti.features.consent.extensions.observeValues
import javax.inject.Inject

class GeolocationAwareActivity : BaseCoreActivity(R.layout.activity_geolocation_aware, true),
    GeolocationAwareAnalytics {

    @Inject
    lateinit var consent: ConsentLocation

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<GeolocationAwareViewModel>

    private val screenTitle: TextView by lazy { findViewById(R.id.geolocationTitle) }

    private val descriptionSecondaryText: TextView by lazy {
        findViewById(R.id.geolocationDescriptionTextSecondary)
    }

    private val continueButton: AppCompatButton by lazy { findViewById(R.id.permissionGeoButton) }

    /**
     * Set only by the dialog's positive button, so onResume can treat the next resume as the
     * return from system settings rather than an ordinary resume.
     */
    private var settingsRequested = false

    /**
     * Resolved on first access through viewModelFactory, so it depends on that injected field
     * being set by then.
     */
    private val viewModel by viewModels<GeolocationAwareViewModel> {
        viewModelFactory
    }

    ////////////////////////////////////////////////////////////////////////////
    // region - Activity Lifecycle
    ////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        consent.attachActivity(this)
        setDescription()
        trackConsentAcknowledged()
        observePermissionResult()
        // The timestamp is saved on every tap, before the permission request, so it records the
        // latest attempt even if no result ever arrives.
        continueButton.setOnClickListener {
            saveConsentViewTimestamp()
            viewModel.requestGpsPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Without this flag the first normal resume would close the screen at once. With it, the
        // permission state read on return is saved and the screen closes, for example false if the
        // user left location off.
        if (settingsRequested) {
            saveGeolocationPermission(viewModel.checkGeolocationPermission(this))
            finish()
        }
    }

    // endregion

    // region- Back Press
    override fun onBackPressed() {
        // Back is blocked on this screen
    }
    // endregion

    // region - Private Methods
    private fun setDescription() {
        screenTitle.setAccessibilityHeading()
        descriptionSecondaryText.text = formatHighlighted(
            getString(R.string.geolocation_aware_description_secondary),
            getString(R.string.geolocation_aware_description_span),
            ContextCompat.getColor(this, R.color.iti_c_dark_blue)
        )
    }
    // endregion

    // region - Preferences
    private fun saveConsentViewTimestamp() {
        sharedPreferences().edit()
            .putLong(
                "consent_view_geolocation_aware_timestamp",
                System.currentTimeMillis()
            )
            .apply()
    }
    // endregion

    // region - Preferences
    private fun saveGeolocationPermission(isGranted: Boolean) {
        sharedPreferences().edit()
            .putBoolean(
                "consent_view_geolocation_permission_granted",
                isGranted
            )
            .apply()
    }

    // endregion

    // region - Permission Logic
    private fun observePermissionResult() {
        // Results are compared by equality against three GPSPermissionResult values, and any other
        // value leaves the screen open. In the two closing branches the saved flag works out to
        // true for Granted and false for Denied.
        observeValues(this, viewModel.getPermissionResult()) { permissionResult ->
            if (permissionResult == GPSPermissionResult.Granted) {
                trackPermissionAccepted()
                saveGeolocationPermission(permissionResult is GPSPermissionResult.Granted)
                finish()
            } else if (permissionResult == GPSPermissionResult.Denied) {
                trackPermissionDenied()
                saveGeolocationPermission(permissionResult is GPSPermissionResult.Granted)
                finish()
            } else if (permissionResult == GPSPermissionResult.NotAsk) {
                showSettingsAlert()
            }
        }
    }

    private fun showSettingsAlert() {
        // Skips the dialog when the activity is already finishing, since a dialog cannot be
        // attached to a window that is going away.
        if (!this.isFinishing) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setMessage(getString(R.string.geolocation_alert_message))
            alertDialog.setPositiveButton(getString(R.string.geolocation_alert_positive_button)) { _, _ ->
                settingsRequested = true
                trackSettingsButtonTapped()
                openAppSettings(this)
            }
            // Cancel counts as a refusal: false is saved and the screen closes without visiting
            // settings.
            alertDialog.setNegativeButton(R.string.geolocation_alert_negative_button) { _, _ ->
                trackSettingsCancelled()
                saveGeolocationPermission(false)
                finish()
            }
            alertDialog.create().show()
            // Fires only when the dialog is actually built and shown, because it sits inside the
            // isFinishing check.
            trackSettingsAccess()
        }
    }

    private fun openAppSettings(activity: AppCompatActivity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package-scheme URI points the settings intent at this app's own details page, where
        // the user can grant location by hand.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
    // endregion

    companion object
}
