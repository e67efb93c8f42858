/*
 * Builds the preferences screen in onCreate. The injected toggles decide which sections are shown.
 * The positive registry and communication preference sections are fragments from other consent
 * modules and are added only on first creation. The geolocation list and the help list are filled
 * from the LiveData of ConsentMyPreferencesViewModel. A switch change goes through
 * onConsentToggled to the view model, which can undo it on failure. requestPermission is a
 * standalone helper that any Activity can use to ask for fine location.
 */
package com.daldadex.iti.features.consent.ui.preferences

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.communicationconsent.init.CommunicationConsent
import br.com.daldadex.iti.positiveregistrationconsent.init.PositiveRegistrationConsent
import com.daldadex.iti.core.base.BaseCoreActivity
import com.daldadex.iti.core.di.DaggerViewModelFactory
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.consent.R
import com.daldadex.iti.features.consent.extensions.observeValues
import com.daldadex.iti.features.consent.ui.preferences.adapter.CommunicationPreferencesHelpAdapter
import com.daldadex.iti.features.consent.ui.preferences.adapter.ConsentMyPreferencesAdapter
import javax.inject.Inject
import javax.inject.Named

/**
 * The user's data-use preferences: the geolocation consent switch, the positive credit registry
 * status and the communication preferences (each behind its toggle), the WhatsApp terms and the
 * help entries (attendance, FAQ).
 */
class ConsentMyPreferencesActivity : BaseCoreActivity(R.layout.activity_consent_my_preferences, true) {

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory<ConsentMyPreferencesViewModel>

    @JvmField
    @field:[Inject Named("feat_geolocation_consent")]
    var consentToggleIsEnable: Boolean = false

    @JvmField
    @field:[Inject Named("feat_consent_cadastro_positivo")]
    var positiveRegistryToggleIsEnable: Boolean = false

    @JvmField
    @field:[Inject Named("feat_my_preferences_communication_preferences")]
    var communicationPreferencesFeatureToggleIsEnable: Boolean = false

    @JvmField
    @field:[Inject Named("feat_my_preferences_communication_preferences_whatsapp")]
    var whatsappCommunicationPreferenceFeatureToggleIsEnable: Boolean = false

    private val viewModel by viewModels<ConsentMyPreferencesViewModel> { viewModelFactory }

    private val preferencesAdapter = ConsentMyPreferencesAdapter()

    /**
     * helpAdapter holds a reference to onHelpItemClick, which reads the injected router only when
     * an item is clicked.
     */
    private val helpAdapter = CommunicationPreferencesHelpAdapter(::onHelpItemClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val consentList = findViewById<RecyclerView>(R.id.rvConsentPreferences)
        val helpList = findViewById<RecyclerView>(R.id.rvPreferencesHelp)
        val loading = findViewById<ProgressBar>(R.id.pbPreferencesLoading)
        val error = findViewById<TextView>(R.id.tvPreferencesError)
        val whatsappTerms = findViewById<TextView>(R.id.tvWhatsappTerms)

        preferencesAdapter.setOnPreferenceToggled(::onConsentToggled)
        consentList.layoutManager = LinearLayoutManager(this)
        // With the geolocation toggle off, the list stays hidden, though items are still set on
        // its adapter.
        consentList.visibility = if (consentToggleIsEnable) View.VISIBLE else View.GONE
        helpList.layoutManager = LinearLayoutManager(this)
        helpList.adapter = helpAdapter

        whatsappTerms.visibility = if (whatsappCommunicationPreferenceFeatureToggleIsEnable) View.VISIBLE else View.GONE
        whatsappTerms.setOnClickListener { startActivity(Intent(this, WhatsappTermsActivity::class.java)) }

        // After recreation the FragmentManager restores the added fragments itself, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) showFeatureSections()

        observeValues(this, viewModel.getPreferenceItems()) { items ->
            preferencesAdapter.setItems(items)
            // The adapter is attached only once, on the first items, so later emissions update it
            // in place instead of resetting the list.
            if (consentList.adapter == null) consentList.adapter = preferencesAdapter
        }
        // Help items are fetched from the view model only when the help section becomes visible.
        observeValues(this, viewModel.getConsentCheckedLive()) { helpEnabled ->
            helpList.visibility = if (helpEnabled) View.VISIBLE else View.GONE
            if (helpEnabled) helpAdapter.setItems(viewModel.getHelpItems())
        }
        observeValues(this, viewModel.getLoading()) { loading.visibility = if (it) View.VISIBLE else View.GONE }
        observeValues(this, viewModel.getFailure()) { error.visibility = View.VISIBLE }
    }

    private fun showFeatureSections() {
        if (positiveRegistryToggleIsEnable) {
            // Both fragments go into fixed containers of this layout, and each section is added
            // only if its toggle is on.
            PositiveRegistrationConsent.getRoutes().showStatusFragment(
                supportFragmentManager, R.id.flPositiveRegistryContainer, SessionUtil.entityType(), true, null
            )
        }
        if (communicationPreferencesFeatureToggleIsEnable) {
            CommunicationConsent.getRoutes().showPreferences(
                supportFragmentManager, false, false, R.id.flCommunicationPreferencesContainer
            )
        }
    }

    /** The geolocation switch: registers the new answer; a failed update puts the switch back. */
    private fun onConsentToggled(id: String, isChecked: Boolean, revert: (() -> Unit)?) {
        // onAccept or onRevoke runs first, then updateConsent with the new value. When revert is
        // null, a failure leaves the switch as it is.
        if (isChecked) viewModel.onAccept() else viewModel.onRevoke()
        viewModel.updateConsent(isChecked) { revert?.invoke() }
    }

    private fun onHelpItemClick(position: Int) {
        // Position 0 opens the chat; every other position opens the attendance FAQ.
        startActivity(
            if (position == 0) router.openChat(this, null) else router.openMainAttendanceFaq(this)
        )
    }

    companion object {
        private const val PERMISSION_KEY = "consent_location_permission"

        /** Asks for the location permission from [activity]; [result] gets whether it was granted. */
        fun requestPermission(activity: Activity, result: (granted: Boolean) -> Unit) {
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            // A plain Activity cannot register for results, so it gets false without a prompt.
            when {
                // If the permission is already granted, this answers true at once without showing
                // any dialog.
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ->
                    result(true)
                activity is ComponentActivity -> {
                    // Declared before register so that the callback can reach the launcher and
                    // unregister it.
                    var launcher: ActivityResultLauncher<String>? = null
                    // Registering through the registry directly, without a LifecycleOwner, is not
                    // tied to the lifecycle but needs the manual unregister in the callback.
                    // Unregistering also frees PERMISSION_KEY for the next request.
                    launcher = activity.activityResultRegistry.register(
                        PERMISSION_KEY,
                        ActivityResultContracts.RequestPermission()
                    ) { granted ->
                        launcher?.unregister()
                        result(granted)
                    }
                    // Launches the system permission request; result runs later, when the user
                    // answers.
                    launcher.launch(permission)
                }
                else -> result(false)
            }
        }
    }
}
