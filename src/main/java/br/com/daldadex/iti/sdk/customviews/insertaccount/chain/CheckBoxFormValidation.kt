/*
 * A chain link that passes the value to the next link only while its checkbox is unchecked; a
 * checked box, or a missing next link, returns true.
 */
package br.com.daldadex.iti.sdk.customviews.insertaccount.chain

import androidx.appcompat.widget.AppCompatCheckBox

class CheckBoxFormValidation(
    nextChain: FormValidationChain?,
    private val checkBox: AppCompatCheckBox
) : FormValidationChain(nextChain) {

    override fun validate(value: Boolean): Boolean {
        return if (nextChain != null && checkBox.isChecked.not()) nextChain!!.validate(value) else true
    }
}
