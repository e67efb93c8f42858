package br.com.daldadex.it.model.repositories.itau

import android.content.Context

/** The app's client of the bank's auth SDK, built on the application context. */
class ItiAuthClient(private val context: Context)
