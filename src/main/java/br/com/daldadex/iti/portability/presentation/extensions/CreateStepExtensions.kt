package br.com.daldadex.iti.portability.presentation.extensions

import android.content.Context
import android.view.Window
import androidx.annotation.IdRes
import androidx.navigation.NavController
import br.com.daldadex.iti.portability.presentation.custom.actionsheet.ActionSheetController
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

internal fun Context.actionSheetController(): ActionSheetController = ActionSheetController(this)

/** A step's button starts disabled for new data and enabled when editing stored data. */
fun IdsMainButton.applyEditFlow(isEditFlow: Boolean) {
    isEnabled = isEditFlow
}

fun IdsMainButton.enableButton() {
    isEnabled = true
}

fun IdsMainButton.disableButton() {
    isEnabled = false
}

/** A mask rule that broke shows [message] under the field. */
fun <E> E.showMaskError(view: BaseTextField, message: String) = view.showError(message)

/** The step's title: [editTitle] when editing stored data from the revision, else [title]. */
fun IdsNavigationHeader.setHeaderTitles(isEditFlow: Boolean, title: String, editTitle: String) {
    setTitleLarge(if (isEditFlow) editTitle else title)
}

/**
 * A step's continue: when editing from the revision it goes back there, else on by [destination].
 */
fun NavController.navigateTo(isEditFlow: Boolean, @IdRes destination: Int) {
    if (isEditFlow) popBackStack() else navigateTo(destination)
}

/** The soft input mode the window has now, to put back when the step leaves. */
fun Window.currentSoftInputMode(): Int = attributes.softInputMode

fun BaseTextField.enableInput() {
    isEnabled = true
}

fun BaseTextField.disableInput() {
    isEnabled = false
}
