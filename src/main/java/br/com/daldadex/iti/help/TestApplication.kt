/*
 * Empty Application subclass that adds nothing to the platform default.
 */
package br.com.daldadex.iti.help

import android.app.Application

internal class TestApplication : Application()
