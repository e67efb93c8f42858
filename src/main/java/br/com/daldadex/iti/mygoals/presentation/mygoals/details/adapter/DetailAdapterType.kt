/*
 * Four action kinds, each tagged with a fixed display label string.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.details.adapter

enum class DetailAdapterType(val typeName: String) {
    EDIT("editar meta"),
    RESCUE("resgatar dinheiro"),
    DELETE("excluir meta"),
    SCHEDULER("todo dia")
}
