/*
 * Renders a GenericInformationModel taken from the intent: an image, or a Lottie animation in its
 * place when one is given, then a title, a subtitle, a primary button and an optional secondary
 * button. Each button sets its result code and finishes, so the launcher learns from the activity
 * result which one was pressed.
 */
package br.com.daldadex.iti.debitcardmigration.presentation.genericinformation

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.debitcardmigration.domain.model.GenericInformationModel
import br.com.daldadex.iti.debitcardmigration.presentation.base.BaseInjectActivity
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.databinding.ViewImageGenericInformationBinding
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.gone
import com.daldadex.ids.components.extension.visible

// The result codes registerActivityResultLauncher dispatches on.
private const val CONFIRM_ACTION = 10
private const val SECONDARY_ACTION = 20

/**
 * Shows the GenericInformationModel launchGenericInformation puts in; the primary button returns
 * CONFIRM_ACTION, the secondary SECONDARY_ACTION, back RESULT_CANCELED.
 */
class GenericInformationActivity : BaseInjectActivity(R.layout.activity_generic_information) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no model under this key nothing is bound and the buttons get no listener, so only
        // back closes the screen; the key must match the one the launcher puts in.
        intent.getParcelableExtra<GenericInformationModel>("GENERIC_INFORMATION_MODEL")?.let { bind(it) }
    }

    private fun bind(model: GenericInformationModel) {
        // The image is set first even when an animation follows; the animation then hides it and
        // shows the Lottie view instead.
        ViewImageGenericInformationBinding.bind(findViewById<View>(R.id.dcm_generic_info_image)).run {
            imageView.setImageResource(model.image)
            model.animation?.let {
                lottieView.setAnimation(it)
                lottieView.visible()
                imageView.gone()
            }
        }
        findViewById<IdsText>(R.id.dcm_generic_info_title).setText(getString(model.title))
        findViewById<IdsText>(R.id.dcm_generic_info_subtitle).setText(getString(model.subtitle))
        bindButton(findViewById(R.id.dcm_generic_info_primary_button), model.primaryButton, CONFIRM_ACTION)
        // The secondary button is made visible only when the model has one; otherwise it stays as
        // the layout left it.
        model.secondaryButton?.let {
            bindButton(findViewById<IdsMainButton>(R.id.dcm_generic_info_secondary_button).apply { visible() }, it, SECONDARY_ACTION)
        }
    }

    private fun bindButton(button: IdsMainButton, model: GenericInformationModel.GenericInformationButtonModel, resultCode: Int) {
        button.setText(getString(model.title))
        button.setOnClickListener {
            // The result is set before finish so that it is delivered to the launcher.
            setResult(resultCode)
            finish()
        }
    }
}
