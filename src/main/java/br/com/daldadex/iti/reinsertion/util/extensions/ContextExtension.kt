package br.com.daldadex.iti.reinsertion.util.extensions

import android.content.Context
import android.widget.Toast

/** Shows the message in a short toast. */
fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
