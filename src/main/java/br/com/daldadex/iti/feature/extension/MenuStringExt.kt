/*
 * Normalizes text with dropAll, trim and lowercase, and parses strings into Gson JsonObjects.
 */
package br.com.daldadex.iti.feature.extension

import br.com.daldadex.iti.sdk.itiktxcore.extensions.dropAll

import com.google.gson.JsonParser

fun String.normalizeMenuString() = dropAll().trim().lowercase()

fun String.parseJsonObject() = JsonParser.parseString(this).asJsonObject
