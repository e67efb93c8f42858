package com.daldadex.iti.features.creditcard

import android.app.Application
import android.content.Intent
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import com.daldadex.iti.features.creditcard.ui.routers.CreditCardRoutes
import com.daldadex.iti.features.creditcard.ui.routers.CreditProfileRoutes
import com.daldadex.iti.features.creditcard.ui.routers.creditprofile.HouseHoldRoutes
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy

/**
 * Builds the credit card screens' members as the app component does (view model over use cases
 * over the two repositories), with the repositories answering what a test scripts by method name;
 * a method a test did not script answers nothing (Single/Observable never, empty Maybe, done
 * Completable). Routers answer an intent named after the route they were asked for.
 */
class CreditCardScreensTestApplication : Application(), HasAndroidInjector {

    /** Answers of the remote repository, by method name. */
    val remote = mutableMapOf<String, (Array<out Any?>) -> Any?>()

    /** Answers of the local repository, by method name. */
    val local = mutableMapOf<String, (Array<out Any?>) -> Any?>()

    /** Each repository call, as "method" in the order they came. */
    val calls = mutableListOf<String>()

    /** Fills each screen's members; tests set it per screen. */
    var inject: (Any) -> Unit = {}

    val router: ModularizationRouter = routes(ModularizationRouter::class.java)
    val creditCardRoutes: CreditCardRoutes = routes(CreditCardRoutes::class.java)
    val creditProfileRoutes: CreditProfileRoutes = routes(CreditProfileRoutes::class.java)
    val houseHoldRoutes: HouseHoldRoutes = routes(HouseHoldRoutes::class.java)
    val tracker = CreditCardAdobeTracker()

    private val repository = repository(CreditCardRepository::class.java, remote)
    private val localRepository = repository(CreditCardLocalRepository::class.java, local)

    override fun androidInjector() = AndroidInjector<Any> { inject(it) }

    /** Builds [type] from its constructor, as Dagger does, over this application's repositories and routers. */
    fun <T> build(type: Class<T>): T {
        val given = listOf(repository, localRepository, router, creditCardRoutes, creditProfileRoutes, houseHoldRoutes, tracker, this)
        given.firstOrNull { type.isInstance(it) }?.let { return type.cast(it) }
        type.declaredFields.firstOrNull { it.name == "INSTANCE" && it.type == type }?.let { return type.cast(it.get(null)) }
        if (type.isInterface) return routes(type)
        // The @Inject constructor as Dagger takes it, else the plain one (Kotlin's default-argument
        // constructors are synthetic and left out).
        val constructors = type.constructors.filter { !it.isSynthetic && it.parameterTypes.none { p -> p.name.endsWith("DefaultConstructorMarker") } }
        val constructor = constructors.firstOrNull { it.isAnnotationPresent(javax.inject.Inject::class.java) }
            ?: constructors.firstOrNull { it.parameterCount == 0 }
            ?: constructors.maxByOrNull { it.parameterCount }
            ?: error("no constructor for $type")
        return type.cast(constructor.newInstance(*constructor.parameterTypes.map { build(it) }.toTypedArray()))
    }

    inline fun <reified T> build(): T = build(T::class.java)

    private fun <T> repository(type: Class<T>, answers: Map<String, (Array<out Any?>) -> Any?>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls += method.name
            answers[method.name]?.invoke(args ?: emptyArray()) ?: when (method.returnType) {
                Single::class.java -> Single.never<Any>()
                Observable::class.java -> Observable.never<Any>()
                Maybe::class.java -> Maybe.empty<Any>()
                Completable::class.java -> Completable.complete()
                else -> null
            }
        })

    private fun <T> routes(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == Intent::class.java) Intent(method.name) else null
        })
}
