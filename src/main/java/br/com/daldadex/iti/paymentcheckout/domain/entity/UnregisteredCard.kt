/*
 * Holds an unregistered payment card: the Card display fields plus the card's own details, each
 * defaulting to empty, false, a default Fee or a default network, so it can be built from any
 * subset of values.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

data class UnregisteredCard(
    override val label: String = "",
    override val value: String = "",
    override val button: String = "",
    override val tag: String = "",
    override val fee: Fee = Fee(),
    override val network: Card.Network = Card.Network.OtherPaymentNetwork(),
    override val available: Boolean = false,
    override val selected: Boolean = false,
    val issuerCard: String = "",
    val last4Digits: String = "",
    val name: String = "",
    val printedName: String = "",
    val uuid: String = "",
    val type: String = ""
) : Card {

    /**
     * Spells out all fourteen properties in declaration order, so any property added later must be
     * added here by hand.
     */
    override fun toString(): String =
        "UnregisteredCard(label=$label, value=$value, button=$button, tag=$tag, fee=$fee, network=$network, " +
            "available=$available, selected=$selected, issuerCard=$issuerCard, last4Digits=$last4Digits, " +
            "name=$name, printedName=$printedName, uuid=$uuid, type=$type)"
}
