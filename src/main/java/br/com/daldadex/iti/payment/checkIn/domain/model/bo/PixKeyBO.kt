/*
 * Holds a Pix key as a type string and a value string.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo

data class PixKeyBO(val type: String, val value: String) {

}
