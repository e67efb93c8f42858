/*
 * Gives the TextWatcher callbacks onTextChanged and beforeTextChanged empty default bodies, so
 * implementers only need afterTextChanged.
 */
package br.com.daldadex.iti.rentability.presentation.components.base

import android.text.TextWatcher

interface RentabilityTextWatcher : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
