package br.com.daldadex.iti.sdk.itiktxcore.extensions


// Language helpers: exhaustive when expressions and list copies.

/** Read after a when, it makes the when an expression, so the compiler checks every case. */
val <T> T.exhaustive: T get() = this
val <T> T.safeExhaustive: T get() = this
/** Marks a value as used on purpose and discards it. */
fun Any?.consume() = Unit
fun Any?.ignore() = Unit

fun <T> Collection<T>.toArrayList(): ArrayList<T> = ArrayList(this)
fun <T> Collection<T>.toSerializableList(): ArrayList<T> = ArrayList(this)
fun Collection<*>.toStringArrayList(): ArrayList<String> = mapTo(ArrayList()) { it.toString() }

/** What to do with a generated PDF: share it. */
enum class PDFAction { SHARE }
