/*
 * Holds an error body sent by the backend and read by Gson. It carries the error's identity (code,
 * message, HTTP status, type) and what an error screen needs: a title, an image token, two action
 * labels with their actions, analytics tags, and whether back and close are allowed.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills errorCode from error_code, codigo or code, and fills errorMessage and errorHttpStatus
 * the same way from their alternates. If one body has several of these keys, the last one wins.
 * Serializing writes only the primary names.
 */
data class BackendExceptionResponse (
  @SerializedName(value = "error_code", alternate =  arrayOf("codigo", "code"))
  val errorCode: String?,
  @SerializedName(value = "message", alternate =  arrayOf("mensagem", "description", "error_message"))
  val errorMessage: String? = null,
  @SerializedName(value = "status", alternate =  arrayOf("status_code"))
  val errorHttpStatus: Int? = null,
  @SerializedName(value = "type")
  val errorType: String? = null,
  @SerializedName(value = "title")
  val errorTitle: String? = null,
  @SerializedName(value = "image_token")
  val imageToken: String? = null,
  @SerializedName(value = "primary_action_title")
  val primaryActionTitle: String? = null,
  @SerializedName(value = "secondary_action_title")
  val secondaryActionTitle: String? = null,
  @SerializedName(value = "primary_action")
  val primaryAction: String? = null,
  @SerializedName(value = "secondary_action")
  val secondaryAction: String? = null,
  @SerializedName(value = "tag_analytics_pagename")
  val tagAnalyticsPagename: String? = null,
  @SerializedName(value = "tag_analytics_close_action")
  val tagAnalyticsCloseAction: String? = null,
  @SerializedName(value = "tag_analytics_primary_action")
  val tagAnalyticsPrimaryAction: String? = null,
  @SerializedName(value = "tag_analytics_secondary_action")
  val tagAnalyticsSecondaryAction: String? = null,
  @SerializedName(value = "allow_back")
  val allowBack: Boolean? = null,
  @SerializedName(value = "allow_close")
  val allowClose: Boolean? = null
)
