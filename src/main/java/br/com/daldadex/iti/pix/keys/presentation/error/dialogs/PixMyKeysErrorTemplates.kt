/*
 * Defines a sealed set of Pix key error dialogs, each subclass supplying its own
 * ErrorTemplateData. show() first reports the template instance to the tracker and then passes
 * that data to the activity's error dialog. Every exit from the dialog records a tracking event
 * before it calls back into the screen that opened it.
 */
package br.com.daldadex.iti.pix.keys.presentation.error.dialogs

import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.customviews.ErrorDialogWrapper
import br.com.daldadex.iti.pix.keys.customviews.model.UiText
import br.com.daldadex.iti.pix.keys.extensions.showErrorDialog
import br.com.daldadex.iti.pix.keys.presentation.PixMyKeysComponent
import br.com.daldadex.iti.pix.keys.tracker.PixMyKeysTracker
import org.koin.core.component.inject

sealed class PixMyKeysErrorTemplates(
    private val activity: AppCompatActivity
) : PixMyKeysComponent {

    /**
     * Resolved lazily through Koin on first access, so PixMyKeysTracker must be registered before
     * show() or any button action runs.
     */
    protected val tracker by inject<PixMyKeysTracker>()

    abstract val errorData: ErrorDialogWrapper.ErrorTemplateData

    fun show() {
        tracker.trackErrorTemplate(this)
        activity.showErrorDialog(errorData)
    }

    /**
     * The confirm button, cancel and dismiss each call the caller's onDismiss after tracking.
     * Confirm reports trackMaxKeysErrorConfirm, while the other two report trackMaxKeysErrorClose.
     */
    internal class MaxCreatedKeysLimitReached(
        activity: AppCompatActivity,
        private val onDismiss: () -> Unit
    ) : PixMyKeysErrorTemplates(activity) {

        /**
         * Built eagerly when the object is constructed. Inside the lambdas, this is the template
         * instance, which is passed to the tracker. The id is the subclass's simple name,
         * MaxCreatedKeysLimitReached.
         */
        override val errorData: ErrorDialogWrapper.ErrorTemplateData = ErrorDialogWrapper.ErrorTemplateData(
            title = UiText.ResourceText(R.string.pix_my_keys_key_created_limit_reached_title),
            image = R.attr.ids_illustration_hero_feedbackPixKeyError_onLight,
            buttons = ErrorDialogWrapper.TemplateErrorButton.PrimaryButton(
                ErrorDialogWrapper.ButtonData(
                    text = R.string.pix_my_keys_key_created_limit_reached_primary_button,
                    action = { tracker.trackMaxKeysErrorConfirm(this); onDismiss() }
                )
            ),
            id = this.javaClass.simpleName,
            description = UiText.ResourceText(
                R.string.pix_my_keys_key_created_limit_reached_description,
                // key limit shown in the description
                listOf(5)
            ),
            onCancel = { tracker.trackMaxKeysErrorClose(this); onDismiss() },
            onDismiss = { tracker.trackMaxKeysErrorClose(this); onDismiss() }
        )

    }
}
