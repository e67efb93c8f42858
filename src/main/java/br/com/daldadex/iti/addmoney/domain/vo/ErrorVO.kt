/*
 * A backend error as shown to the user, with its retry flag and tracking names.
 */
package br.com.daldadex.iti.addmoney.domain.vo

class ErrorVO(
    val id: String,
    val title: String,
    val message: String,
    val isRetryable: Boolean,
    val category: String,
    val trackingScreen: String,
    val trackingAction: String
)
