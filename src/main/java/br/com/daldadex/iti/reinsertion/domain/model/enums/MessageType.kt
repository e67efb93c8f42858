/*
 * Holds a single message constant with its string type value.
 */
package br.com.daldadex.iti.reinsertion.domain.model.enums

enum class MessageType(val type: String)
{
    DEBT_QUANTITY_MESSAGE("DebtQuantity")
}
