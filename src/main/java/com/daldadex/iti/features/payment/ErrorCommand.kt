/*
 * A single-method command that handles an error against a given activity.
 */
package com.daldadex.iti.features.payment

import android.app.Activity

interface ErrorCommand {
    fun execute(activity: Activity)
}
