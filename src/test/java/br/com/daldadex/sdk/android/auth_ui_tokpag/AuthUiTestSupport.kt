package br.com.daldadex.sdk.android.auth_ui_tokpag

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui.FacialBiometryABTestingListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.email.EmailValidatorListener
import br.com.daldadex.sdk.android.auth_ui_tokpag.sms.CellphoneValidatorListener
import br.com.daldadex.sdk.android.authcore.AuthClient
import br.com.daldadex.sdk.android.core.BackendClient
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** An app screen that starts the authentication flows and hears their results. */
class ValidatingActivity : AppCompatActivity(), CellphoneValidatorListener, EmailValidatorListener,
    FacialBiometryABTestingListener {

    val results = mutableListOf<String>()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        setTheme(R.style.Ids_Theme_Iti)
        super.onCreate(savedInstanceState)
    }

    override fun onCellphoneValidationSuccess(response: JsonObject) {
        results += "cellphone success $response"
    }

    override fun onCellphoneValidationFailure(response: JsonObject) {
        results += "cellphone failure $response"
    }

    override fun onEmailValidationSuccess(statusCode: JsonObject) {
        results += "email success $statusCode"
    }

    override fun onEmailValidationFailure(transactionStatus: JsonObject) {
        results += "email failure $transactionStatus"
    }

    override fun onInitialOpen() {
        results += "initial open"
    }

    override fun onInitialAction() {
        results += "initial action"
    }

    override fun onRefusalOpen() {
        results += "refusal open"
    }

    override fun onRefusalAction() {
        results += "refusal action"
    }
}

/**
 * Starts the auth client with the part's flow manager as the app does (ItauSdkProvider.initAuth) and
 * resumes [ValidatingActivity] as the backend client's current activity.
 */
fun startAuthUi(): ValidatingActivity {
    if (runCatching { BackendClient.getInstance() }.isFailure) {
        BackendClient.Builder(RuntimeEnvironment.getApplication()).init()
    }
    AuthClient.builder().withAuthFlowManager(AuthUiManager.newInstance()).build()
    val activity = Robolectric.buildActivity(ValidatingActivity::class.java).setup().get()
    // The client tracks the resumed activity through the application it was first started with;
    // each test has a new application, so the test points it at this one.
    BackendClient::class.java.getDeclaredField("currentActivity").apply { isAccessible = true }
        .set(null, WeakReference<Activity>(activity))
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()
