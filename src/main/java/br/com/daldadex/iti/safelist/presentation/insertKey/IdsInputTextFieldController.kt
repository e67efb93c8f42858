/*
 * Adds a text watcher to an IdsInputTextField that passes each finished edit to a callback unless
 * the shared isSuppressed flag is set. The flag sits on the singleton, so setting it mutes every
 * watcher added through this object at once.
 */
package br.com.daldadex.iti.safelist.presentation.insertKey

import android.text.Editable
import android.text.TextWatcher

import com.daldadex.ids.components.inputTextField.IdsInputTextField

object IdsInputTextFieldController {
  // While set, text changes are not forwarded to the afterTextChanged callbacks
  var isSuppressed: Boolean = false

  fun afterTextChange(input: IdsInputTextField, afterTextChanged: (Editable) -> Unit = {}) {
    input.addTextChangeListener(
      object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
          // The flag is read on each change, not at registration, so later toggles also affect
          // watchers already attached.
          if (!isSuppressed) {
            afterTextChanged.invoke(s)
          }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
          // no op
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          // no op
        }
      }
    )
  }
}
