/*
 * Sets up the app process. After super.onCreate, onCreate starts SDKs, logging, an RxJava error
 * handler, WorkManager, utility and analytics registration, routes and features, in a fixed order.
 * Several configuration strings are built at runtime by two private companion functions. Those
 * functions share static counters in CipherState and StringDecryptor and hold those classes' locks
 * while they use them. The class is also the SAAnalyticsProvider and forwards tracked events to an
 * SAAnalyticsDelegate.
 */
package br.com.daldadex.it

import android.text.TextUtils
import android.view.KeyEvent
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import br.com.daldadex.it.di.AppComponent
import br.com.daldadex.it.di.DaggerAppComponent
import br.com.daldadex.it.navigation.ItiV4Routes
import br.com.daldadex.it.sdkinitializer.analytics.initLeanPlum
import br.com.daldadex.it.sdkinitializer.features.initializeFeatures
import br.com.daldadex.it.sdkinitializer.observability.CrashlyticsLoggerTree
import br.com.daldadex.it.sdkinitializer.samodules.analytics.SAAnalyticsDelegate
import br.com.daldadex.it.sdkinitializer.tetris.initializeTetris
import br.com.daldadex.it.utils.TagManager
import br.com.daldadex.it.utils.UtilsModule
import br.com.daldadex.iti.observability.OkHttpHandler
import br.com.daldadex.iti.salesforce.initSales.InitSdkSalesforce
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.sa.analytics.provider.SAAnalyticsProvider
import br.com.daldadex.sa.analytics.providers.setAnalyticsProvider
import cipher.CipherState
import cipher.StringDecryptor
import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.Instrumentation
import com.daldadex.iti.core.base.BaseApplication
import com.daldadex.iti.core.router.ModularizationRouter
import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

open class ItApplication : BaseApplication(), SAAnalyticsProvider {

    /**
     * These lateinit fields are filled by injection and are read in onCreate, so they must be set
     * before the init steps that use them run.
     */
    @Inject
    lateinit var component: AppComponent

    @Inject
    lateinit var router: ModularizationRouter

    @Inject
    lateinit var workerFactory: WorkerFactory

    lateinit var stringValue: String

    private val analyticsDelegate = SAAnalyticsDelegate()

    /**
     * Builds the Dagger component with this application as the factory argument.
     */
    public override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.factory().create(this)
    }

    override fun onCreate() {
        // This must stay first: workerFactory, router and component are used later in this method
        // and must already be injected.
        super.onCreate()

        initializeTetris(this)

        initSalesforce()

        initAppDynamics()

        initTimber()

        initTagManager()

        initRxErrorHandler()

        initWorkManager()

        initUtilsModule()

        initRoutes()

        // Needs router and component, and runs after initRoutes has registered the ItiV4Routes.
        initializeFeatures(this, router, component)

        initLeanPlum(this)
    }

    /**
     * Because this is open and protected, a subclass can replace the monitoring setup. The app key
     * and collector URL are computed at call time from packageName and a string resource.
     */
    protected open fun initAppDynamics(): Unit {
        Instrumentation.start(
            AgentConfiguration.builder()
            .withAppKey(decodeMixed(TextUtils.indexOf("", "").toChar(), charArrayOf(),
                charArrayOf(),
                charArrayOf(), packageName.length - 12).intern())
            .withContext(this)
            .withCollectorURL(decodeMixed((packageName.length - 12).toChar(),
                charArrayOf(), charArrayOf(),
                charArrayOf(),
                resources.getString(R.string.KMC_UT_LICENSING_NETWORK_EXCEPTION).substring(0, 65).codePointAt(63)
                    - 881289329).intern())
            .withJSAgentAjaxEnabled(true)
            .withCompileTimeInstrumentationCheck(false)
            .withCrashReportingEnabled(true)
            .build())
        OkHttpHandler()
    }

    /**
     * Builds three strings and one more from applicationInfo.targetSdkVersion. The result is true
     * only if that last string equals one of the three.
     */
    private fun isDevelopmentBuild(): Boolean {
        return arrayListOf(
            decodeXor(TextUtils.indexOf("", "", 0) + 1, charArrayOf()).intern(),
            decodeXor((KeyEvent.getMaxKeyCode() shr 16) + 1, charArrayOf()).intern(),
            decodeXor(resources.getString(R.string.KMC_LO_DEVICE_REG_LICENSING_ERROR_DESC).substring(0, 175)
                .codePointAt(58) - 31, charArrayOf()).intern()
        ).contains(decodeXor(applicationInfo.targetSdkVersion - 33, charArrayOf()).intern())
    }

    private fun initTimber() {
        // Crashlytics logging is always planted. Timber.DebugTree is added only for a development
        // build.
        val trees = if (isDevelopmentBuild()) {
            arrayOf(Timber.DebugTree(), CrashlyticsLoggerTree())
        } else {
            arrayOf(CrashlyticsLoggerTree())
        }
        Timber.plant(*trees)
    }

    protected open fun initTagManager() {
        TagManager.initialize(TagManager.Scope.ALL, this)
    }

    private fun initRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { error -> logError(error) }
    }

    private fun initWorkManager() {
        // WorkManager.initialize throws IllegalStateException if WorkManager is already set up.
        // That case is only logged, so startup goes on.
        try {
            WorkManager.initialize(
                this, Configuration.Builder().setWorkerFactory(workerFactory).build()
            )
        } catch (e: IllegalStateException) {
            Timber.e(e, decodeXor(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf()).intern())
        }
    }

    private fun initRoutes() {
        ItiV4Routes.registerRoutes()
    }

    private fun initUtilsModule() {
        UtilsModule.initialize(this)
        // Registers this object as the analytics provider, so provider events reach trackEvent and
        // then analyticsDelegate.
        setAnalyticsProvider(this)
        AdobeTracker.itauAnalytics = ItauAnalytics(this)
    }

    private fun initSalesforce() {
        InitSdkSalesforce.Builder(
            this, decodeXor(packageName.length - 11, charArrayOf()).intern()
        ).build()
    }

    override fun trackEvent(eventName: String, parameter: Map<String, Any>) {
        analyticsDelegate.logEvent(eventName, parameter)
    }

    /**
     * Every RxJava error that reaches the global handler is logged here with a fixed, computed
     * message.
     */
    private fun logError(error: Throwable) {
        Timber.e(error, decodeXor((KeyEvent.getMaxKeyCode() shr 16) + 1, charArrayOf()).intern())
    }

    // Decoders for the strings that are stored in encoded form.
    private companion object {
        /**
         * These values are mixed into every character that decodeMixed outputs. xorKey feeds both
         * CipherState.unpack and the per-position mask in decodeXor.
         */
        private var mixChar = '\uc228'
        private var mixInt = 0
        private var mixLong = 0L
        private var xorKey = 3499365590836170449L

        private fun decodeXor(offset: Int, data: CharArray): String {
            // CipherState.index and position are shared static fields, so the loop must hold
            // CipherState.lock.
            return synchronized(CipherState.lock) {
                val chars = CipherState.unpack(xorKey, data, offset)
                CipherState.index = 4
                while (CipherState.index < chars.size) {
                    CipherState.position = CipherState.index - 4
                    // For each index from 4 on, the character is XORed with chars[index % 4] and
                    // with (index - 4) * xorKey, then cut to 16 bits. For example, at index 4 the
                    // position term is 0, so only chars[0] applies. At index 5 it is chars[1] and
                    // xorKey itself.
                    chars[CipherState.index] = ((chars[CipherState.index].code xor chars[CipherState.index % 4].code).toLong()
                        xor (CipherState.position * xorKey)).toInt().toChar()
                    CipherState.index++
                }
                // The first four characters serve only as the repeating mask and are left out of
                // the result.
                String(chars, 4, chars.size - 4)
            }
        }

        private fun decodeMixed(seed: Char, key: CharArray, carry: CharArray, data: CharArray, shift: Int): String {
            return synchronized(StringDecryptor.lock) {
                // The inputs are cloned, so the caller's arrays are not changed.
                val state = key.clone()
                val carries = carry.clone()
                state[0] = (seed.code xor state[0].code).toChar()
                carries[2] = (carries[2].code + shift.toChar().code).toChar()
                val length = data.size
                val output = CharArray(length)
                StringDecryptor.index = 0
                while (StringDecryptor.index < length) {
                    val carryIndex = (StringDecryptor.index + 2) % 4
                    val stateIndex = (StringDecryptor.index + 3) % 4
                    // Each step is a multiply-with-carry update modulo 65535 with multiplier
                    // 32718. At index 0, value = (state[0] * 32718 + carries[2]) % 65535,
                    // carries[3] gets the quotient, and state[3] takes the value.
                    StringDecryptor.value =
                        ((state[StringDecryptor.index % 4].code * 32718 + carries[carryIndex].code) % 65535).toChar()
                    carries[stateIndex] = ((state[stateIndex].code * 32718 + carries[carryIndex].code) / 65535).toChar()
                    state[stateIndex] = StringDecryptor.value
                    // The updated state character is XORed with the data character and the three
                    // mix fields to give one output character.
                    output[StringDecryptor.index] = (state[stateIndex].code.toLong() xor data[StringDecryptor.index].code.toLong()
                        xor mixLong xor mixInt.toLong() xor mixChar.code.toLong()).toInt().toChar()
                    StringDecryptor.index++
                }
                String(output)
            }
        }
    }
}
