/*
 * Maps a debug flag to a Beagle environment: true gives DEBUG and false gives PRODUCTION.
 */
@file:JvmName("ItiAppBeagleConfigKt")

package com.daldadex.iti.ds.serverdriven

import br.com.zup.beagle.android.setup.Environment

fun provideBeagleEnvironment(isDebug: Boolean): Environment {
    return if (isDebug) Environment.DEBUG else Environment.PRODUCTION
}
