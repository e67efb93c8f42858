/*
 * Holds a saved payment card as an immutable value that fills the Card properties and adds issuer,
 * digits, names, uuid and type, with every field defaulted so it can be built without arguments.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

/**
 * As a data class, equality covers all fourteen constructor properties, so the same uuid with a
 * different selected flag compares unequal.
 */
data class RegisteredCard(
    override val label: String
            = "",
    override val value: String
            = "",
    override val button: String
            = "",
    override val tag: String
            = "",
    override val fee: br.com.daldadex.iti.paymentcheckout.domain.entity.Fee = br.com.daldadex.iti.paymentcheckout.domain.entity.Fee(),
    override val network: br.com.daldadex.iti.paymentcheckout.domain.entity.Card.Network = br.com.daldadex.iti.paymentcheckout.domain.entity.Card.Network.OtherPaymentNetwork(),
    override val available: Boolean
            = false,
    override val selected: Boolean
            = false,
    val issuerCard: String
            = "",
    val last4Digits: String
            = "",
    val name: String
            = "",
    val printedName: String
            = "",
    val uuid: String
            = "",
    val type: String
            = "") : br.com.daldadex.iti.paymentcheckout.domain.entity.Card
