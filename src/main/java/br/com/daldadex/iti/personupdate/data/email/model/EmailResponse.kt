/*
 * Gson model of an email-availability answer; available may be null.
 */
package br.com.daldadex.iti.personupdate.data.email.model

import com.google.gson.annotations.SerializedName

data class EmailResponse(@SerializedName("available") val available: Boolean?)
