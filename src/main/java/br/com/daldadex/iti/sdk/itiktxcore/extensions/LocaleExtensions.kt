package br.com.daldadex.iti.sdk.itiktxcore.extensions

import java.util.Locale

// The app speaks Brazilian Portuguese: dates, money and capitalization use pt-BR.

private val BRAZIL: Locale = Locale("pt", "BR")

fun brazilianLocale(): Locale = BRAZIL
fun defaultLocale(): Locale = BRAZIL
fun appLocale(): Locale = BRAZIL
fun locale(): Locale = BRAZIL
fun getDefaultLocale(): Locale = BRAZIL

@get:JvmName("defaultLocaleValue")
val defaultLocale: Locale get() = BRAZIL

@get:JvmName("localeValue")
val locale: Locale get() = BRAZIL
