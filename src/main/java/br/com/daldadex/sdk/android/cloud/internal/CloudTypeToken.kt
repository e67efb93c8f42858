/*
 * Captures the full generic type T in a Gson TypeToken subclass.
 */
package br.com.daldadex.sdk.android.cloud.internal

import com.google.gson.reflect.TypeToken

inline fun <reified T> cloudType() = object : TypeToken<T>() {}
