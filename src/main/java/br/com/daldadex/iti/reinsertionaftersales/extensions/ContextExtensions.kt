package br.com.daldadex.iti.reinsertionaftersales.extensions

import android.app.Activity
import android.widget.Toast

/**
 * Shows [message] in a short toast.
 */
fun Activity.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
