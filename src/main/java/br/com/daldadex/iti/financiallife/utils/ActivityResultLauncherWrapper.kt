/*
 * Abstracts starting an activity for a result, with results delivered to a single-method listener.
 */
package br.com.daldadex.iti.financiallife.utils

import android.content.Intent

interface ActivityResultLauncherWrapper {

    fun launch(intent: Intent)

    fun interface OnActivityResultListener {

        fun onResult(resultCode: Int, data: Intent?)
    }
}
