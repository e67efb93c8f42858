package br.com.daldadex.iti.reinsertionaftersales.extensions

import android.content.Intent
import androidx.core.os.bundleOf

/**
 * Puts each pair as an extra of this intent (values a Bundle can hold: Parcelable, String, …).
 */
fun Intent.putPairExtras(vararg pairs: Pair<String, Any?>): Intent = putExtras(bundleOf(*pairs))
