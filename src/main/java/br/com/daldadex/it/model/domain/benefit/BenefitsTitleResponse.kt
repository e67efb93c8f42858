/*
 * Wraps one title string, read from the JSON key "titulo".
 */
package br.com.daldadex.it.model.domain.benefit

import com.google.gson.annotations.SerializedName

class BenefitsTitleResponse(@SerializedName("titulo") val title: String = "")
