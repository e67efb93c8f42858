package br.com.daldadex.iti.deleteaccount.util

/** Takes the message the user typed; null or empty clears it. */
interface InsertMessageListener {
    fun setInputText(inputText: String?)
}
