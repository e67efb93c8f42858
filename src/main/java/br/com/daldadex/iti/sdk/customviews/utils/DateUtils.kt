package br.com.daldadex.iti.sdk.customviews.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This date text as a Date: "yyyy-MM-dd", or with its time ("yyyy-MM-dd'T'HH:mm:ss") when
 * [withTime]; what follows the pattern is ignored.
 */
fun String.toDate(withTime: Boolean): Date =
    SimpleDateFormat(if (withTime) "yyyy-MM-dd'T'HH:mm:ss" else "yyyy-MM-dd", Locale.getDefault()).parse(this)!!
