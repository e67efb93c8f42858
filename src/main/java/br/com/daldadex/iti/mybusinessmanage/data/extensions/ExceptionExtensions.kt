package br.com.daldadex.iti.mybusinessmanage.data.extensions

/** This failure as an Exception: itself when it is one, else wrapped as the cause of one. */
fun Throwable.toException(): Exception = this as? Exception ?: Exception(this)
