package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

/** The due day that the customer picks when setting up the credit card. */
data class SetupDueDateRequest(@SerializedName("dueDay") val dueDay: Int)
