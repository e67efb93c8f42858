/*
 * Chainable helpers that add task flags to an intent and return it.
 */
package br.com.daldadex.iti.setup.core.extension

import android.content.Intent

fun Intent.withNewTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Intent.withClearTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
