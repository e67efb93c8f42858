package br.com.daldadex.iti.network

/** The backend environment this build talks to ("mock" serves the login from canned answers). */
fun environment(): String = BuildConfig.ENVIRONMENT

/** Whether this build talks to the production backend. */
fun isProduction(): Boolean = environment() == "production"
