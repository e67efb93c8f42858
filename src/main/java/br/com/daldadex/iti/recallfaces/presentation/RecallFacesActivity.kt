/*
 * Hosts the navigation graph for the flow and owns the RecallFacesViewModel that every fragment
 * reaches through sharedViewModel. On each creation it puts the device id and the session key into
 * that view model, sets up the window, and then looks up the nav controller from the host
 * fragment.
 */
package br.com.daldadex.iti.recallfaces.presentation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.recallfaces.R
import br.com.daldadex.iti.recallfaces.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.recallfaces.presentation.viewmodels.RecallFacesViewModel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.sdkDeviceId
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupWindow
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launching intent must carry the session key as a String under this name.
 */
private const val extraSessionKey = "extraSessionKey"

internal class RecallFacesActivity : BaseInjectActivity(R.layout.activity_recall_faces) {

    private lateinit var host: NavHostFragment
    private lateinit var navController: NavController

    private val viewModel: RecallFacesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments read these values later from the same view model.
        viewModel.apply {
            deviceId.value = sdkDeviceId(this@RecallFacesActivity)
            // getStringExtra gives null when the extra is missing, so the session key is null in
            // that case.
            sessionKey.value = intent.getStringExtra(extraSessionKey)
        }
        setupWindow(this)
        setupNavController()
    }

    private fun setupNavController() {
        // The cast throws if the view with this id is not a NavHostFragment.
        host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = host.navController
    }
}
