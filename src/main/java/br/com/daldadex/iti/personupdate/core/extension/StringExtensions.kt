package br.com.daldadex.iti.personupdate.core.extension

import android.util.Patterns

private fun String.digits(): String = filter { it.isDigit() }

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** A mobile number: area code and nine digits, however it is masked. */
fun String.isValidPhone(): Boolean = digits().length == 11

/** Whether this typed number is another one than the person's current [phone]. */
fun String.isDifferentPhone(phone: String): Boolean = digits() != phone.digits()
