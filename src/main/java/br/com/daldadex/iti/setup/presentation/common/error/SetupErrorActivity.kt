/*
 * Reads a HandleError from its intent, using a default one when none is there, and fills the
 * layout from it. Screen views and taps are tracked under the error's section and page tags. Every
 * exit goes through answer, so the caller always receives RESULT_OK with an action string under
 * EXTRA_ACTION.
 */
package br.com.daldadex.iti.setup.presentation.common.error

import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.setup.databinding.ActivitySetupErrorBinding
import br.com.daldadex.iti.setup.domain.common.error.model.HandleError
import br.com.daldadex.iti.setup.presentation.base.BaseSetupActivity
import br.com.daldadex.iti.setup.presentation.common.error.analytics.SetupErrorAnalytics
import org.koin.android.ext.android.inject

/**
 * The setup's error screen for a HandleError: title, text and image, a button and a close icon.
 * It answers the action of what was tapped (the button's, or the close icon's on close and back).
 */
class SetupErrorActivity : BaseSetupActivity() {

    private val binding by lazy { ActivitySetupErrorBinding.inflate(layoutInflater) }

    private val analytics: SetupErrorAnalytics by inject()

    /**
     * Lazy, so the intent is read on first use; a missing extra gives a default HandleError
     * instead of a crash.
     */
    private val error by lazy { intent.getParcelableExtra<HandleError>(EXTRA_ERROR) ?: HandleError() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.header.setTitleLarge(error.title)
        binding.header.setFirstIconClick { answer(error.iconClose.action, error.iconClose.actionTag) }
        binding.subtitle.text = error.subtitle
        binding.errorImage.setImageResource(error.imageRes)
        // When the error has no button, the fixed button bar is hidden and only the close icon or
        // back can leave the screen.
        error.button?.let { button ->
            binding.fixedButtons.setPrimaryText(button.description)
            binding.fixedButtons.setPrimaryButtonOnClickListener { answer(button.action, button.actionTag) }
        } ?: binding.fixedButtons.hide()
        analytics.trackScreen(error.subSectionTag, error.pageTag)
    }

    /**
     * Back sends the close icon's action and replaces the default back handling.
     */
    override fun onBackPressed() = answer(error.iconClose.action, error.iconClose.actionTag)

    /**
     * Tracks the tap label first, then returns the action and closes the screen.
     */
    private fun answer(action: String, label: String) {
        analytics.trackAction(label, error.subSectionTag, error.pageTag)
        // The result is RESULT_OK even on close; the caller tells the choices apart by the action
        // extra.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_ACTION, action))
        finish()
    }

    companion object {
        const val EXTRA_ERROR = "SetupOnError"
        const val EXTRA_ACTION = "SetupErrorAction"
    }
}
