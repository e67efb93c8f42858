/*
 * Holds the id of the notification whose reading is being confirmed.
 */
package br.com.daldadex.iti.pix.keys.api.model.request

data class NotificationReadConfirmationRequest(val notificationId: String)
