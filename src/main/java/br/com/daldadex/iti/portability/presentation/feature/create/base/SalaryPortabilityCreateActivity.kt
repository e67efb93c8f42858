/*
 * Hosts a navigation host fragment, sets the status bar color and copies two boolean launch extras
 * into the view model. Around state saving it writes the view model's request data as a parcelable
 * under PORTABILITY_CREATE_STATE, then reads it back through fillRequestData and
 * setClientDocument.
 */
package br.com.daldadex.iti.portability.presentation.feature.create.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.portability.presentation.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SalaryPortabilityCreateActivity : BaseComponentCoreActivity(
    R.layout.activity_salary_portability_create
), SalaryPortabilityKoinComponent {

    private var navHostFragment: NavHostFragment? = null
    private var navController: NavController? = null
    private val viewModel by viewModel<SalaryPortabilityCreateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(
            R.attr.ids_color_bg_base,
            true
        )
        onSecondaryClick()
        onExit()
    }

    private fun onExit() {
        // Runs only when the intent has extras, and a missing key reads as false.
        intent.extras?.let { bundle ->
            viewModel.validated =
                bundle.getBoolean("FROM_DEEP_LINK_CREATE", false)
            viewModel.setStarted(
                bundle.getBoolean("SHOULD_RETURN_TO_ANOTHER_FLOW", false))
        }
    }

    private fun onSecondaryClick() {
        // The safe cast leaves both navigation fields null if the id finds no fragment or a
        // fragment of another type.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.salary_portability_fragment_host_create) as? NavHostFragment
        navController =
            navHostFragment?.navController
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The copy takes only these five fields from viewModel.requestData.
        val requestData = SalaryPortabilityCreateRequestData(
            bankItem = viewModel.requestData.bankItem,
            cnpj = viewModel.requestData.cnpj,
            corporate = viewModel.requestData.corporate,
            employerId = viewModel.requestData.employerId,
            documentV0 = viewModel.requestData.documentV0,
        )
        // Stored before calling super so it goes into the bundle the framework keeps.
        outState.putParcelable(PORTABILITY_CREATE_STATE, requestData)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val requestData = savedInstanceState.getParcelable<Parcelable>(PORTABILITY_CREATE_STATE)
        // A missing key returns null, which fails this check, so nothing is restored then.
        if (requestData is SalaryPortabilityCreateRequestData) {
            viewModel.fillRequestData(
                requestData.cnpj,
                requestData.corporate,
                requestData.bankItem,
                requestData.employerId
            )
            // The document is set through its own call because fillRequestData takes only the
            // other four fields.
            viewModel.setClientDocument(requestData.documentV0)
        }
    }

    companion object {
        const val PORTABILITY_CREATE_STATE = "PORTABILITY_CREATE_STATE"
    }
}
