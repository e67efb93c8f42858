package com.daldadex.iti.features.onboarding.nonclient

import android.app.Activity
import android.text.InputType
import com.daldadex.iti.features.onboarding.R
import com.elrerix.core.masks.EditTextMask
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput
import com.elrerix.itimaterialtextinput.data.InputItem

/** The non-client screens' text fields, built in code for their cards. */
object TextFieldBuilder {

    /** A cellphone with area code, masked as "(11) 91234-5678". */
    fun createPhoneInput(activity: Activity): ItiMaterialTextInput = ItiMaterialTextInput(activity).apply {
        setData(
            InputItem(
                id = "phone",
                label = activity.getString(R.string.et_hint_phone_number),
                inputType = InputType.TYPE_CLASS_PHONE,
                mask = EditTextMask("(##) #####-####"),
                placeholder = activity.getString(R.string.ti_phone_placeholder)
            )
        )
    }
}
