package br.com.daldadex.iti.personupdate.features.common.utils

import android.view.inputmethod.EditorInfo
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput

/** The common setup of the person-update text inputs: one line, the keyboard's "done" closes it. */
object TextFieldUtils {
    fun configureInput(input: ItiMaterialTextInput) {
        input.isSingleLine = true
        input.imeOptions = EditorInfo.IME_ACTION_DONE
    }
}
