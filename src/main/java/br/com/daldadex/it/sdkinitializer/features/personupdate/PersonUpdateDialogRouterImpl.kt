package br.com.daldadex.it.sdkinitializer.features.personupdate

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import br.com.daldadex.iti.personupdate.routes.PersonUpdateDialogRouter
import br.com.daldadex.iti.sdk.customviews.dialog.ConfigDialogButtons
import br.com.daldadex.iti.sdk.customviews.dialog.ConfigDialogTexts
import br.com.daldadex.iti.sdk.customviews.dialog.showMessageDialog

/**
 * The person update's dialogs, shown as the app's bottom message dialog (title, message, one button);
 * the icon and request-code ints the feature passes have no place in it.
 */
class PersonUpdateDialogRouterImpl : PersonUpdateDialogRouter {

    override fun showDialog(activity: Activity, itemsTitle: Int, itemsMessage: Int, title: String?, message: String?, button: String?) =
        show(activity, title, message, button)

    override fun showDialogWithToggle(activity: Activity, toggleButton: Boolean, messages: Int, title: String?, message: String?, button: String?) =
        show(activity, title, message, button)

    override fun showDialogWithIds(activity: Activity, itemsTitle: Int, itemsMessage: Int, title: String?, message: String?, button: String?) =
        show(activity, title, message, button)

    // Its callers pass the title, the text and the button in this order.
    override fun showDialogWithTitle(activity: Activity, title: Int, message: String?, titleButton: String?, subtitle: String?) =
        show(activity, message, titleButton, subtitle)

    override fun showInfoDialog(activity: Activity, title: String?, message: String?, titleButton: String?) =
        show(activity, title, message, titleButton)

    // Its callers pass the message and the button's text.
    override fun showMessage(activity: Activity, title: String?, message: String?) =
        show(activity, null, title, message)

    private fun show(activity: Activity, title: String?, message: String?, button: String?) {
        (activity as? FragmentActivity)?.supportFragmentManager?.showMessageDialog(
            ConfigDialogTexts(title = title, subtitle = message.orEmpty()),
            ConfigDialogButtons(primaryButtonText = button)
        )
    }
}
