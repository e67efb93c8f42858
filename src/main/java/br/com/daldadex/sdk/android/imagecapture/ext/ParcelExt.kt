/*
 * Wraps Parcel reads so that a null string, list or array comes back as an empty one instead.
 */
package br.com.daldadex.sdk.android.imagecapture.ext

import android.os.Parcel

fun Parcel.readNotNullString() = readString() ?: ""

fun Parcel.createNotNullStringArrayList() = createStringArrayList() ?: arrayListOf<String>()

fun Parcel.createNotNullStringArray() = createStringArray() ?: arrayOf<String>()
