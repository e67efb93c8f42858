package com.daldadex.iti.features.wayout.success

/** A screen that handles the back key itself; its activity hands the key on. */
interface SuccessBackPressedCallback {
    fun handleBackPressed()
}
