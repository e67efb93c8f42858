package br.com.daldadex.it.model.repositories.itau

import com.google.gson.Gson
import okhttp3.OkHttpClient

/** Plain HTTP reads of the bank's static content, outside Tetris; members come with their callers. */
class ItauStaticApi(
    private val client: OkHttpClient,
    private val gson: Gson
)
