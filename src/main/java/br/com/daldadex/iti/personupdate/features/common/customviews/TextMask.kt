/*
 * TextWatcher that applies a mask in which '#' marks a typed slot. It inserts the mask's literal
 * characters while typing and drops a trailing literal after a deletion.
 */
package br.com.daldadex.iti.personupdate.features.common.customviews

import android.text.Editable
import android.text.TextWatcher

class TextMask(private val mask: String) : TextWatcher {

    private var updating: Boolean = false
    private var deleting: Boolean = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        deleting = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Guards against reentry, since append, insert and delete here trigger afterTextChanged
        // again.
        if (updating) return

        updating = true

        val length = s.length

        if (length > 0) {
            if (length < mask.length && !deleting) {
                // With "#####-###", typing the fifth character gives length 5, and mask[5] is '-',
                // so the text becomes "12345-".
                if (mask[length] != '#')
                    s.append(mask[length])
                else if (mask[length - 1] != '#')
                    s.insert(length - 1, mask, length - 1, length)
            } else if (length > 0 && deleting) {
                // Backspacing "12345-6" leaves length 6 ending on the '-' slot, which is removed
                // to give "12345".
                if (mask[length - 1] != '#')
                    s.delete(length - 1, length)
            }
        }
        updating = false
    }

    companion object {

        fun createDefault() = TextMask("#####-###")
    }
}
