package br.com.daldadex.iti.push.utils

import android.app.Activity
import android.os.Bundle

/** Drops the feature the screen was opened for, so it is not asked about again. */
fun Activity.clearFeatureData() {
    intent?.replaceExtras(Bundle())
}
