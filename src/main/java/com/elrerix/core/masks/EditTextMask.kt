package com.elrerix.core.masks

import android.text.Editable
import android.text.TextWatcher

/**
 * Formats the digits typed into a field with [mask]: each '#' takes a digit, any other character is written
 * as it stands once a digit follows it. A watcher made by [createWatcher] gets its mask from the field that
 * takes it ([br.com.daldadex.iti.feature.temp.views.EditTextOnboard.setUpEditText]).
 */
class EditTextMask(var mask: String = "") : TextWatcher {

    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (isUpdating || mask.isEmpty()) return
        val masked = br.com.daldadex.iti.sdk.customviews.utils.mask.EditTextMask.apply(mask, editable.toString())
        if (masked != editable.toString()) {
            isUpdating = true
            editable.replace(0, editable.length, masked)
            isUpdating = false
        }
    }

    /** The zip code mask, "00000-000". */
    object MASKPADRAONE {
        fun instance(): EditTextMask = EditTextMask("#####-###")
    }

    companion object {
        fun createWatcher(): EditTextMask = EditTextMask()
    }
}
