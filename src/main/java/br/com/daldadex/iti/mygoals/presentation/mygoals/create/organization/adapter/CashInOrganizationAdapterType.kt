/*
 * Lists the three cash-in organization choices, each carrying a text label in typeName.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.create.organization.adapter

enum class CashInOrganizationAdapterType(val typeName: String) {
    CREATE_AUTOMATIC_DEPOSIT("criar depósito automático"),
    SET_REMINDER("definir um lembrete"),
    DECIDER_LATER("decidir depois")
}
