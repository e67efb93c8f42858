/*
 * Request body for creating a chat session. Gson writes each private property under its
 * SerializedName key, so renaming a Kotlin property leaves the JSON unchanged, while editing an
 * annotation changes the wire format. Note that platform is sent as channel and osVersion as
 * mobile_osversion. All ten fields are non-null Strings with no defaults.
 */
package br.com.daldadex.iti.feature.data.request

import com.google.gson.annotations.SerializedName

data class GenerateChatSessionRequest(@SerializedName("document_number") private val documentNumber: String,
                                      @SerializedName("person_type") private val personType: String,
                                      @SerializedName("account_number") private val accountNumber: String,
                                      @SerializedName("agency") private val agency: String,
                                      @SerializedName("check_digit") private val checkDigit: String,
                                      @SerializedName("iti_version") private val itiVersion: String,
                                      @SerializedName("mobile_osversion") private val osVersion: String,
                                      @SerializedName("channel") private val platform: String,
                                      @SerializedName("tenant_id") private val tenantId: String,
                                      @SerializedName("contact_id") private val contactId: String)
