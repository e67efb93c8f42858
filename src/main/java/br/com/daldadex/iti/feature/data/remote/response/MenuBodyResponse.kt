package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.JsonObject

/** The two bodies of the menu as server-driven components: the default one and the searchable one. */
data class MenuBodyResponse(val bodyDefault: JsonObject, val bodySearchable: JsonObject)
