/*
 * Wraps a bitmap in a BitmapDrawable tied to the given context's resources.
 */
package com.daldadex.iti.ds.serverdriven.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

fun Bitmap.toDrawable(context: Context): BitmapDrawable = BitmapDrawable(context.resources, this)
