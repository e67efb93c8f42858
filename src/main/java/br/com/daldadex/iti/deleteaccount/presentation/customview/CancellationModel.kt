/*
 * One cancellation reason row; code defaults to empty when not given.
 */
package br.com.daldadex.iti.deleteaccount.presentation.customview

data class CancellationModel(
    val id: Int,
    val code: String = "",
    val description: String
)
