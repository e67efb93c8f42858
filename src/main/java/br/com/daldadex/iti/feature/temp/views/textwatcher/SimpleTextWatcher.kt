/*
 * Empty TextWatcher base whose three callbacks do nothing, so subclasses override only the
 * callbacks they need.
 */
package br.com.daldadex.iti.feature.temp.views.textwatcher

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {

  override fun afterTextChanged(editable: Editable) {}

  override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

  override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

}
