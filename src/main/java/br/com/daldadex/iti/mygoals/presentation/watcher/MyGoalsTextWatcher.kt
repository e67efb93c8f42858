package br.com.daldadex.iti.mygoals.presentation.watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * A text watcher for the goal inputs, which only react to onTextChanged.
 */
interface MyGoalsTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable?) = Unit
}
