package br.com.daldadex.iti.sdk.itiktxcore.extensions

import android.content.Intent
import androidx.core.app.TaskStackBuilder

// Opening several screens at once: each intent goes on the stack in order and the last one is
// shown, the others waiting under it.

fun TaskStackBuilder.addNextIntents(intents: List<Intent>) {
    intents.forEach { addNextIntent(it) }
    if (intentCount > 0) startActivities()
}

fun TaskStackBuilder.addNextIntentsWithParentStacks(intents: List<Intent>) {
    intents.forEach { addNextIntentWithParentStack(it) }
    if (intentCount > 0) startActivities()
}

fun TaskStackBuilder.withAdditionalActivityAfterCurrent(intents: List<Intent>) = addNextIntents(intents)
