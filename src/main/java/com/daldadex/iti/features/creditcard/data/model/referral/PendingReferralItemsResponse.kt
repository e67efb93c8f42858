/*
 * Gson wrapper that maps the JSON "items" array to PendingReferralItem objects.
 */
package com.daldadex.iti.features.creditcard.data.model.referral

import com.google.gson.annotations.SerializedName

data class PendingReferralItemsResponse(@SerializedName("items") val items: List<PendingReferralItem>)
