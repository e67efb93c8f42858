// Stand-in for Anko (org.jetbrains.anko, not served by the registries): finding views of a screen.
package org.jetbrains.anko

import android.app.Activity
import android.view.View

/** The view [id] of this screen; throws when the screen has none. */
inline fun <reified T : View> Activity.find(id: Int): T = findViewById(id)

