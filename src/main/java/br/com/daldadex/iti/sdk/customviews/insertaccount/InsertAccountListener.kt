/*
 * Callbacks that a host supplies to the insert-account form; isPF has an empty default, so
 * implementers may leave it out.
 */
package br.com.daldadex.iti.sdk.customviews.insertaccount

import androidx.appcompat.widget.AppCompatEditText

interface InsertAccountListener {
    fun governmentIdClick(button: Boolean)
    fun governmentIdInfoClick(button: Boolean)
    fun accountTypeClick(button: Boolean)
    fun isPF(button: Boolean) {}
    fun inputMask(editText: AppCompatEditText)
}
