/*
 * Receiver card of a charge: kind, position, name, title and picture name.
 */
package br.com.daldadex.iti.mybusinessmanage.data.model.charges

data class ChargeDetailsReceiverVO(
    val type: String? = null,
    val position: Int = 0,
    val name: String? = null,
    val title: String? = null,
    val profileImageName: String? = null
)
