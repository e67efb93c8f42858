/*
 * Gson wrapper holding a non-null phone list under the telefones key.
 */
package br.com.daldadex.iti.personupdate.data.models

import com.google.gson.annotations.SerializedName

data class PhoneListModel(@SerializedName("telefones") val phones: List<PhoneModel>)
