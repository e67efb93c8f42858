/*
 * Agreement kinds, each paired with the capitalised string held in agreementType.
 */
package br.com.daldadex.iti.reinsertionaftersales.domain.model.enums

enum class AgreementType(val agreementType: String) {
    AGREEMENT("Agreement"),
    PROMISE("Promise")
}
