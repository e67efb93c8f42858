/*
 * Keeps one file-private Gson instance that this file's top-level code can reuse.
 */
package br.com.daldadex.iti.reinsertionaftersales.util

import com.google.gson.Gson

private val gson = Gson()
