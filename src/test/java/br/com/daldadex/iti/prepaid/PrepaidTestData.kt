package br.com.daldadex.iti.prepaid

import br.com.daldadex.iti.prepaid.data.PrepaidRepositoryImpl
import br.com.daldadex.iti.prepaid.data.source.api.PersonApi
import br.com.daldadex.iti.prepaid.data.source.api.PrepaidApi
import br.com.daldadex.iti.prepaid.data.source.local.PrepaidPreferences
import br.com.daldadex.iti.sdk.tetris2.Tetris
import java.lang.reflect.Proxy

/**
 * The prepaid middleware stops at sdk-core's TLS setup, so the repository's rules are driven by a
 * recorder of the middleware operations: each answers from [answers] by name, others fail.
 */
class PrepaidTestData(private val feature: PrepaidTestFeature) {

    val calls = mutableListOf<String>()
    val answers = mutableMapOf<String, (Array<out Any?>) -> Any?>()

    val api: PrepaidApi = Proxy.newProxyInstance(
        PrepaidApi::class.java.classLoader,
        arrayOf(PrepaidApi::class.java)
    ) { _, method, args ->
        calls += method.name
        val answer = answers[method.name] ?: throw IllegalStateException("no answer for ${method.name}")
        answer(args ?: emptyArray())
    } as PrepaidApi

    val repository = PrepaidRepositoryImpl(
        api,
        Tetris.apiBuilder.createService(PersonApi::class),
        PrepaidPreferences(feature.preferences)
    )
}
