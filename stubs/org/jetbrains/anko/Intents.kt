// Stand-in for Anko (org.jetbrains.anko, not served by the registries): starting a screen by its class.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

/** Starts the activity [T], with [params] as its extras. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).putExtras(bundleOf(*params)))

/** An intent for the activity [T], with [params] as its extras. */
inline fun <reified T : Activity> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    Intent(this, T::class.java).putExtras(bundleOf(*params))

/** Starts the activity [T] for a result under [requestCode], with [params] as its extras. */
inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(Intent(this, T::class.java).putExtras(bundleOf(*params)), requestCode)

/** A bundle holding [params]. */
fun bundleOf(vararg params: Pair<String, Any?>): android.os.Bundle = androidx.core.os.bundleOf(*params)

/** Opens the mail app on a message to [email] with [subject] and [text]; false when no app takes it. */
fun Context.email(email: String, subject: String = "", text: String = ""): Boolean {
    val intent = Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    if (intent.resolveActivity(packageManager) == null) return false
    startActivity(intent)
    return true
}
