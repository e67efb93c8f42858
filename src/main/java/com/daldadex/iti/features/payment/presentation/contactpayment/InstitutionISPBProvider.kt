package com.daldadex.iti.features.payment.presentation.contactpayment

import android.content.Context
import com.google.gson.Gson

/**
 * The institutions' ISPB codes that the contacts screens hand on with a contact's bank account.
 * Nothing reads a code from it yet: it holds only what it is built from.
 */
class InstitutionISPBProvider(
    private val gson: Gson,
    private val context: Context
)
