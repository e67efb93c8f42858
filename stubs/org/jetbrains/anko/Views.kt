// Stand-in for Anko (org.jetbrains.anko, not served by the registries): the view lookup the code calls.
package org.jetbrains.anko

import android.view.View
import androidx.annotation.IdRes

inline fun <reified T : View> View.find(@IdRes id: Int): T = findViewById(id)
