/*
 * Shows an explanatory Pix screen and decides whether to offer key registration. onCreate first
 * configures the views from the intent parameters, makes the title accessible and tracks the
 * screen view. It then subscribes to the user-keys view model before calling loadKeys, so the
 * observer is registered when loading is requested. The register button is revealed only when the
 * loaded keys turn out empty, and both buttons end by finishing this activity.
 */
package br.com.daldadex.iti.pixhub.presentation.intro.howworks

import android.os.Bundle
import android.view.LayoutInflater
import br.com.daldadex.iti.pixhub.R
import br.com.daldadex.iti.pixhub.base.BaseInjectActivity
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityHowWorksBinding
import br.com.daldadex.iti.pixhub.extensions.show
import br.com.daldadex.iti.pixhub.presentation.userkeys.PixUserKeysViewModel
import br.com.daldadex.iti.pixhub.presentation.userkeys.observeKeys
import br.com.daldadex.iti.pixhub.routes.params.PixHowItWorksParams
import br.com.daldadex.iti.pixhub.tracker.PixHubTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeAccessible
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityAsButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonLabel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

/**
 * Esta activity se destina a exibir a tela explicativa do Pix.
 */
internal class PixHubHowWorksActivity : BaseInjectActivity() {

    override val binding get() = super.binding as PixHubActivityHowWorksBinding

    override fun inflateBinding(inflater: LayoutInflater) =
        PixHubActivityHowWorksBinding.inflate(inflater)

    private val tracker: PixHubTracker by inject()
    /**
     * Read from the intent on first access, which happens inside setupViews during onCreate.
     */
    private val params by lazy { PixHowItWorksParams.fromIntent(intent) }
    private val viewModel by viewModel<PixUserKeysViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        setupTitleAccessibility()
        tracker.trackScreen()

        observeKeys(viewModel, this) {
            // The button is shown only when the user has no keys; otherwise it keeps the
            // visibility set by the layout.
            if (!viewModel.hasKeys()) {
                binding.btnRegisterKey.show()
            }
        }

        viewModel.loadKeys()
    }

    private fun setupViews() = with(binding) {
        setStatusBarColor(R.color.iti_c_light_gray)

        btnClose.setOnClickListener {
            onCloseClicked()
        }
        btnClose.setAccessibilityAsButton()
        btnRegisterKey.setOnClickListener {
            onRegisterKeyClicked()
        }
        // The button label depends on whether the parameters say the user can register.
        btnRegisterKey.setButtonLabel(params.canRegister)

        // The first step's text embeds the CPF label when isPF is true and the CNPJ label
        // otherwise.
        stepView.setDescription(
            getString(
                R.string.pix_hub_how_works_info_step_01,
                getKeyTypeLabel(params.isPF)
            )
        )
    }

    private fun onCloseClicked() {
        finish()
    }

    private fun onRegisterKeyClicked() {
        startActivity(routes.openRegisterKey(this))
        // Finishing after starting registration removes this screen, so going back from
        // registration skips it.
        finish()
    }

    private fun getKeyTypeLabel(isPF: Boolean): String = if (isPF) {
        getString(R.string.pix_hub_key_cpf)
    } else {
        getString(R.string.pix_hub_key_cnpj)
    }

    private fun setupTitleAccessibility() = with(binding) {
        tvHowWorks.makeAccessible()
    }
}
