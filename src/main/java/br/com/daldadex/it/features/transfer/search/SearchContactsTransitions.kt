package br.com.daldadex.it.features.transfer.search

import android.transition.ChangeBounds
import android.transition.Transition

/** How the search button moves when the search filter opens or closes. */
internal fun getFilterAnimationBounds(): Transition = ChangeBounds().apply { duration = 300 }
