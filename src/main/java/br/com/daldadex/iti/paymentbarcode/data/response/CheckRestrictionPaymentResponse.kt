/*
 * Reports whether a payment is restricted, with the texts and analytics tags needed to show that
 * restriction.
 */
package br.com.daldadex.iti.paymentbarcode.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-argument constructor, and a body without
 * has_restriction yields false.
 */
data class CheckRestrictionPaymentResponse(
    @SerializedName(value = "has_restriction")
    var hasRestriction: Boolean = false,
    @SerializedName(value = "title")
    var title: String? = null,
    @SerializedName(value = "subtitle")
    var subtitle: String? = null,
    @SerializedName(value = "primary_action_title")
    var primaryActionTitle: String? = null,
    @SerializedName(value = "tag_analytics_pagename")
    var tagAnalyticsPagename: String? = null,
    @SerializedName(value = "tag_analytics_action_button")
    var tagAnalyticsActionButton: String? = null
)
