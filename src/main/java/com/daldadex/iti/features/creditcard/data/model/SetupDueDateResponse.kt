package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** The due day that the card was set up with. */
data class SetupDueDateResponse(@SerializedName("dueDay") val dueDay: Int)
