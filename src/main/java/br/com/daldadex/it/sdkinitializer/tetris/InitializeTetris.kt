/*
 * Builds the network layer's configuration from app resources and starts Tetris with it.
 * initializeTetris reads each address, key and flag from string and bool resources, derives HTTP
 * logging from the debuggable flag and the app version from the package info, and passes four
 * configs to Tetris.initialize. TetrisErrorTracker receives Tetris' failure reports and logs them
 * as errors through Timber.
 */
package br.com.daldadex.it.sdkinitializer.tetris

import android.app.Application
import android.content.pm.ApplicationInfo
import br.com.daldadex.it.R
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContractImpl
import br.com.daldadex.iti.sdk.tetris2.CharonConfig
import br.com.daldadex.iti.sdk.tetris2.HttpLoggingLevel
import br.com.daldadex.iti.sdk.tetris2.LegacyConfig
import br.com.daldadex.iti.sdk.tetris2.Tetris
import br.com.daldadex.iti.sdk.tetris2.TetrisConfig
import br.com.daldadex.iti.sdk.tetris2.UnprotectedConfig
import br.com.daldadex.iti.sdk.tetris2.charon.ErrorTracker
import br.com.daldadex.iti.sdk.tetris2.charon.ReportInfo
import br.com.daldadex.iti.sdk.tetris2.legacy.AuthConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.EnvConfig
import br.com.daldadex.iti.sdk.tetris2.legacy.MiddlewareConfig
import br.com.daldadex.iti.sdk.tetrissupport.cypher.CypherInfo
import br.com.daldadex.security.securestorage.SecureStorage
import com.google.gson.Gson
import timber.log.Timber

/**
 * Starts Tetris, the app's network layer, with its four configs. Every address and key is a setting of the
 * app (res/values/strings_appstart.xml, tetris_*), which for runs here points at this machine.
 * ItApplication.onCreate calls it first: `initializeTetris(this)`.
 */
fun initializeTetris(application: Application) {
    val res = application.resources
    // The infix and binds tighter than !=, so this tests the FLAG_DEBUGGABLE bit: with flags 0x2,
    // 2 and 2 is 2, not 0, so debuggable builds get BODY logging and others get NONE.
    val debuggable = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    // A null versionName becomes an empty string, so CharonConfig always gets a non-null
    // appVersion.
    val appVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
    // Auth and middleware settings, the unprotected base URL, and Charon's URLs, paths and cipher
    // pair all come from resources, so switching environments means changing resources, not this
    // code.
    Tetris.initialize(
        application,
        TetrisConfig(
            httpLoggingLevel = if (debuggable) HttpLoggingLevel.BODY else HttpLoggingLevel.NONE,
            okHttpClientBuilder = null,
            errorTracker = TetrisErrorTracker(),
            afterInitialize = null
        ),
        LegacyConfig(
            AuthConfig(
                activationKey = res.getString(R.string.tetris_activation_key),
                licensePath = res.getString(R.string.tetris_license_path),
                similityCustomerId = res.getString(R.string.tetris_simility_customer_id)
            ),
            MiddlewareConfig(
                middlewareUrl = res.getString(R.string.tetris_middleware_url),
                userAgent = res.getString(R.string.tetris_user_agent),
                isProd = res.getBoolean(R.bool.tetris_is_prod)
            ),
            EnvConfig()
        ),
        UnprotectedConfig(res.getString(R.string.tetris_unprotected_base_url)),
        CharonConfig(
            baseUrl = res.getString(R.string.tetris_charon_base_url),
            linksPath = res.getString(R.string.tetris_charon_links_path),
            requestDataPath = res.getString(R.string.tetris_charon_request_data_path),
            cypherInfo = CypherInfo(res.getString(R.string.tetris_cypher_content), res.getString(R.string.tetris_cypher)),
            storage = SecureStorageContractImpl(SecureStorage(application), Gson()),
            gson = Gson(),
            appVersion = appVersion,
            useDefaultCertificates = res.getBoolean(R.bool.tetris_use_default_certificates)
        )
    )
}

/** Tetris' failed Charon calls go to the log (and through CrashlyticsLoggerTree to Crashlytics). */
private class TetrisErrorTracker : ErrorTracker {
    override fun report(info: ReportInfo) {
        // Logs at error level with the cause and a message of the report's kind and status code;
        // when CrashlyticsLoggerTree is planted, this reaches Crashlytics' log and any cause is
        // recorded as non-fatal.
        Timber.e(info.cause, "%s %s", info.kind, info.statusCode)
    }
}
