package br.com.daldadex.iti.network

/** The backend environment this build talks to ("mock" serves the login from canned answers). */
fun environment(): String = BuildConfig.ENVIRONMENT
