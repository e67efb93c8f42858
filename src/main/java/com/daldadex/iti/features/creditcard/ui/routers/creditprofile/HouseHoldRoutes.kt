/*
 * Contract with one method, intentHouseHold, that builds an Intent.
 */
package com.daldadex.iti.features.creditcard.ui.routers.creditprofile

import android.content.Intent

interface HouseHoldRoutes {
    fun intentHouseHold(): Intent
}
