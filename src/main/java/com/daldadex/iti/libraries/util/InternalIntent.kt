package com.daldadex.iti.libraries.util

import android.content.Context
import android.content.Intent

/** An intent for one of this app's own screens, found by the action its manifest entry declares. */
fun internalIntent(context: Context, action: String): Intent = Intent(action).setPackage(context.packageName)
