package com.daldadex.iti.features.payment.presentation.contactschedule

import android.transition.ChangeBounds
import android.transition.Transition

/** How the contact schedule's header moves when the search opens or closes. */
internal fun getChangeBounds(): Transition = ChangeBounds().apply { duration = 300 }
