/*
 * One label and value string pair in a status card's detail rows, both nullable.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model

data class CardStatusListDetailVO(
    private var label: String? = null,
    private var value: String? = null
    ) {
    fun getValue(): String? = value
    fun getLabel(): String? = label
}
