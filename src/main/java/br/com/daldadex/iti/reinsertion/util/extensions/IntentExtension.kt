package br.com.daldadex.iti.reinsertion.util.extensions

import android.content.Intent
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * Puts each pair as an extra: a list of Parcelables as a parcelable array list, any other value as
 * bundleOf puts it.
 */
fun Intent.putPairs(vararg pairs: Pair<String, Any?>): Intent {
    pairs.forEach { (key, value) ->
        if (value is List<*> && value.all { it is Parcelable }) {
            putParcelableArrayListExtra(key, ArrayList(value.map { it as Parcelable }))
        } else {
            putExtras(bundleOf(key to value))
        }
    }
    return this
}
