package br.com.daldadex.sdk.auth_bio.utils.extension

import android.app.Activity
import android.content.Intent

/** Opens [screen] in place of this one. */
fun Activity.newActivity(screen: Class<out Activity>) {
    startActivity(Intent(this, screen))
    finish()
}
