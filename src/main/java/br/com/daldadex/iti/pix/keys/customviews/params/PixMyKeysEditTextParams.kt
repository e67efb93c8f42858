/*
 * Groups optional settings for an edit text, such as text, hint, length limit, input handling and
 * color; every field defaults to null, so callers set only some of them.
 */
package br.com.daldadex.iti.pix.keys.customviews.params

import android.text.TextWatcher
import android.text.method.KeyListener

data class PixMyKeysEditTextParams(
    val text: String? = null,
    val editTextHint: Int? = null,
    val maxLength: Int? = null,
    val inputType: Int? = null,
    val mask: TextWatcher? = null,
    val textListener: TextWatcher? = null,
    val keyListener: KeyListener? = null,
    val textColor: Int? = null,
    val infoText: String? = null
)
