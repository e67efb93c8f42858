package com.meltatec.client.android.sdk.core

import android.content.Context

/**
 * The application's context, as the SDK was started with it.
 */
class ApplicationCache(val context: Context)
