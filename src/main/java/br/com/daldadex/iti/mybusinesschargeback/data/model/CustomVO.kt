package br.com.daldadex.iti.mybusinesschargeback.data.model

/** A server-driven view the app may know by its type (and subtype). */
data class CustomVO(val customType: String? = null, val customSubType: String? = null)
