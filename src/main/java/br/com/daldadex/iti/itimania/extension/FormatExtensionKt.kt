/*
 * Formatting extensions: HTML text for a TextView, and splitting a Double's text form at the
 * decimal point.
 */
@file:JvmName("FormatExtensionKt")

package br.com.daldadex.iti.itimania.extension

import android.widget.TextView
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toHtml

fun TextView.setHtml(text: String, type: TextView.BufferType? = null) {
  val html = text.toHtml()

  if (type != null)
    setText(html, type)
  else
    setText(html)
}

fun Double.splitDecimal(): Array<String> {
  // 12.5 gives ["12", "5"].
  return this.toString().split("\\.".toRegex()).toTypedArray()
}
