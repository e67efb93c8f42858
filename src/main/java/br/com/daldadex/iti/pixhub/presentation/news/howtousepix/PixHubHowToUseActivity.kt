/*
 * Shows the screen that explains how to use Pix and offers a shortcut for creating a key. On
 * creation it wires the two buttons, moves accessibility focus to the explanatory text, observes
 * the user's keys and then starts loading them through the view model. The create-key button is
 * revealed from the key observer. Back closes the screen, and create-key opens the intent that
 * externalRoutes builds.
 */
package br.com.daldadex.iti.pixhub.presentation.news.howtousepix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import br.com.daldadex.iti.pixhub.R
import br.com.daldadex.iti.pixhub.base.BaseInjectActivity
import br.com.daldadex.iti.pixhub.databinding.PixHubActivityHowToUseBinding
import br.com.daldadex.iti.pixhub.extensions.show
import br.com.daldadex.iti.pixhub.presentation.userkeys.PixUserKeysViewModel
import br.com.daldadex.iti.pixhub.presentation.userkeys.observeKeys
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class PixHubHowToUseActivity : BaseInjectActivity() {

    private val viewModel: PixUserKeysViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return createBinding(inflater)
    }

    /**
     * Casts the binding to the concrete type; this holds because inflateBinding returns what
     * createBinding inflates, so the two must stay in step.
     */
    private val activityBinding get() = binding as PixHubActivityHowToUseBinding

    fun createBinding(inflater: LayoutInflater): PixHubActivityHowToUseBinding {
        return PixHubActivityHowToUseBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupHowToUseText()
        // Offer key creation only when the user has no Pix keys yet
        observeKeys(viewModel, this) {
            // The button is only ever revealed here, never hidden, so once shown it stays visible
            // even if a later emission reports keys.
            if (viewModel.hasKeys().not())
                activityBinding.btnCreateKey.show()
        }
        viewModel.loadKeys()
    }

    private fun setupViews() {
        setStatusBarColor(R.color.iti_c_light_gray)
        activityBinding.btnBack.apply {
            setOnClickListener(::closeOnClick)
            setButtonAccessibility()
        }
        activityBinding.btnCreateKey.apply {
            setOnClickListener(::openRoutesOnClick)
            setButtonAccessibility()
        }
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun openRoutesOnClick(view: View) {
        openExternalRoute()
    }

    /**
     * This screen is not finished, so returning from the opened route lands back here.
     */
    private fun openExternalRoute() {
        startActivity(externalRoutes.getExternalIntent(this))
    }

    private fun setupHowToUseText() {
        // Moves accessibility focus to the explanatory text when the screen opens.
        activityBinding.tvHowToUse.apply { this.setAccessibilityFocus() }
    }
}
