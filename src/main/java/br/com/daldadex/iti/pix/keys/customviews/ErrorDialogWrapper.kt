/*
 * Builds an error dialog from an ErrorTemplateData and shows it through an activity's fragment
 * manager, tagged with the template id. The template describes buttons as none, one primary
 * button, or a primary plus secondary pair, and its getters flatten that choice into nullable
 * texts and actions.
 */
package br.com.daldadex.iti.pix.keys.customviews

import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.pix.keys.customviews.model.UiText
import com.daldadex.ids.components.IdsTemplateError

class ErrorDialogWrapper(private val errorTemplate: ErrorTemplateData) {
    fun show(activity: FragmentActivity) {
        val errorDialog = IdsTemplateError.create(
            model = PixMyKeysErrorTemplateAdapter(activity, errorTemplate)
        )
        // The template id becomes the fragment tag.
        errorDialog.show(activity.supportFragmentManager, errorTemplate.id)
    }

    data class ButtonData(val text: Int, val action: () -> Unit)

    class ErrorTemplateData(
        val title: UiText,
        val image: Int,
        val buttons: TemplateErrorButton,
        val id: String,
        val description: UiText?,
        val onDismiss: () -> Unit ={},
        val onCancel: () -> Unit ={}
    ) {
        // Only PiledButtons carries a secondary button, so PrimaryButton and None both give null
        // here.
        fun getSecondaryAction(): (() -> Unit)? {
            return (buttons as? TemplateErrorButton.PiledButtons)?.secondaryData?.action
        }

        fun getSecondaryText(): Int? {
            return (buttons as? TemplateErrorButton.PiledButtons)?.secondaryData?.text
        }

        // The when is exhaustive over the sealed class, so a new TemplateErrorButton subtype will
        // not compile until each of these getters handles it.
        fun getButtonAction(): (() -> Unit)? = when (buttons) {
            is TemplateErrorButton.PrimaryButton -> buttons.data.action
            is TemplateErrorButton.PiledButtons -> buttons.primaryData.action
            TemplateErrorButton.None -> null
        }

        fun getButtonText(): Int? = when (buttons) {
            is TemplateErrorButton.PrimaryButton -> buttons.data.text
            is TemplateErrorButton.PiledButtons -> buttons.primaryData.text
            TemplateErrorButton.None -> null
        }
    }

    sealed class TemplateErrorButton {
        data class PrimaryButton(val data: ButtonData) : TemplateErrorButton()

        data class PiledButtons(
            val primaryData: ButtonData,
            val secondaryData: ButtonData
        ) : TemplateErrorButton()

        object None : TemplateErrorButton()
    }
}
