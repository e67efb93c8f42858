/*
 * A host activity that shows messenger fragments in one container, under a custom toolbar with a
 * back button and a title, and writes analytics events to Logcat. Fragments call back through the
 * listener interfaces to replace the content, change the title, move accessibility focus or open
 * links. Back navigation pops the fragment back stack or closes the activity. The tags for the
 * analytics log lines are built at runtime by decodeString, which reads the shared character table
 * under a lock.
 */
package itau.com.avimessenger.test

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import crypto.DecodeState2
import itau.com.avimessenger.R
import itau.com.avimessenger.builder.listener.FragmentListener
import itau.com.avimessenger.builder.listener.NavigationListener
import itau.com.avimessenger.builder.listener.ToolbarListener
import itau.com.avimessenger.feature.error.ui.ErrorFragment
import itau.com.avimessenger.feature.error.viewstate.TimeOutRetryViewState
import itau.com.avimessenger.util.MessengerSession
import itau.com.avimessenger.util.analytics.AnalyticsMessengerListener
import itau.com.avimessenger.util.focusAccessibility
import itau.com.avimessenger.util.removeActivityTitleForAccessibility
import itau.com.avimessenger.util.toAccessibilityHeaderType

class MainActivityForTest : AppCompatActivity(), FragmentListener,
    NavigationListener, ToolbarListener,
    AnalyticsMessengerListener {

    companion object {
        /**
         * decodeString multiplies this key by each character position; Long multiplication wraps
         * on overflow instead of failing.
         */
        private var decodeKey = 3429677420190534861L
        /**
         * Table that decodeString reads at position index + offset.
         */
        private val encodedChars = charArrayOf()
    }

    private lateinit var backButton: Button
    private lateinit var toolbarTitle: TextView

    override fun startInvalidSessionFragment() {
        // Forwards to the body that the FragmentListener interface provides.
        super<FragmentListener>.startInvalidSessionFragment()
    }

    override fun startTimeOutJoinFragment(state: TimeOutRetryViewState) {
        super<FragmentListener>.startTimeOutJoinFragment(state)
    }

    override fun startUnknownErrorFragment(message: String?, needRefresh: Boolean) {
        super<FragmentListener>.startUnknownErrorFragment(message, needRefresh)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_test)
        // This must run first, because the next two calls read the lateinit views and would throw
        // UninitializedPropertyAccessException if they were unset.
        bindViews()
        configureBackButton()
        accessibilityHeaderTitle()
    }

    private fun bindViews() {
        backButton = findViewById(R.id.action_bar_button_back)
        toolbarTitle = findViewById(R.id.action_bar_title_chat)
    }

    override fun accessibilityHeaderTitle() {
        toolbarTitle.toAccessibilityHeaderType()
    }

    override fun removeActivityTitleForAccessibility() {
        // The cast selects the Activity extension instead of this member
        (this as Activity).removeActivityTitleForAccessibility()
    }

    private fun configureBackButton() {
        // The toolbar back button routes through onBackPressed, so it behaves the same as the
        // system back key.
        InstrumentationCallbacks.setOnClickListenerCalled(backButton) {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.activity_main_container)
        // ErrorFragment is checked first, so an error screen closes the activity even when back
        // stack entries remain. Otherwise one entry is popped, and an empty stack finishes the
        // activity.
        when {
            currentFragment is ErrorFragment -> finish()
            supportFragmentManager.backStackEntryCount > 0 -> {
                supportFragmentManager.popBackStack()
            }
            else -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only request code 33114 combined with RESULT_OK closes the activity; every other
            // result leaves it open.
            requestCode == 33114 -> {
                when {
                    resultCode == Activity.RESULT_OK -> finish()
                }
            }
        }
        // This flag is set after every result, whatever the request or result code.
        MessengerSession.isAvi = true
    }

    override fun startFragment(fragment: Fragment, addToBackStack: Boolean) {
        // replace discards whatever the container holds. Without a back stack entry, back finishes
        // the activity instead of returning to the previous fragment.
        transaction {
            this.replace(R.id.activity_main_container, fragment)
            when {
                addToBackStack -> this.addToBackStack(null)
            }
        }
    }

    override fun onClickInternalOption(opkey: String) {
        Toast.makeText(this, "Internal Option Click", Toast.LENGTH_SHORT).show()
    }

    override fun onClickExternalOption(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(uri))
    }

    private inline fun AppCompatActivity.transaction(func: FragmentTransaction.() -> Unit) {
        // The null-safe calls make the whole call a no-op when no transaction is obtained. commit
        // schedules the change rather than applying it immediately.
        val fragmentTransaction = supportFragmentManager?.beginTransaction()
        fragmentTransaction?.func()
        fragmentTransaction?.commit()
    }

    override fun changeTitle(title: String) {
        toolbarTitle.text = title
    }

    override fun focusAccessibilityButtonBack() {
        backButton.focusAccessibility()
    }

    override fun trackAction(screenName: String, data: HashMap<String, String>) {
        // The tag comes from decodeString, with arguments derived from resource string lengths,
        // the target SDK and the package name. For screenName "home" and data {a=b}, the message
        // is "screenName = home  - data = {a=b}".
        Log.d(
            decodeString(
                resources.getString(com.cyvaren.R.string.KMC_ED_BUFFER_ALREADY_CLEARED).substring(0, 33).length - 22,
                applicationInfo.targetSdkVersion - 10,
                (packageName.codePointAt(3) + 7871).toChar()
            ).intern(),
            "screenName = ".plus(screenName).plus("  - data = ").plus(data.toString())
        )
    }

    override fun trackState(screenName: String, data: HashMap<String, String>) {
        // The message has the same format as in trackAction. The tag arguments come from the
        // double-tap timeout shifted right by 16 bits, a code point of a resource string and the
        // length of another resource string.
        Log.d(
            decodeString(
                10 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                resources.getString(com.cyvaren.R.string.KMC_GN_DESERIALIZE_OBJECT_ERROR).substring(0, 77)
                    .codePointAt(22) - 73,
                (resources.getString(com.cyvaren.R.string.KMC_LO_REGISTERING_NOT_ALLOWED_DESC).substring(0, 59)
                    .length + 52959).toChar()
            ).intern(),
            "screenName = ".plus(screenName).plus("  - data = ").plus(data.toString())
        )
    }

    // Decodes an obfuscated string from the encoded character table.
    private fun decodeString(length: Int, offset: Int, key: Char): String {
        val result: String

        // DecodeState2.index is a shared loop counter, so without this lock concurrent callers
        // would overwrite each other's position.
        synchronized(DecodeState2.lock) {
            // length sets the size of the output, and offset chooses where reading starts in
            // encodedChars.
            val str = CharArray(length)

            DecodeState2.index = 0
            while (DecodeState2.index < length) {
                // Each character is table[i + offset] XOR (i * decodeKey) XOR key, truncated to 16
                // bits. At i = 0 the key term is zero, so the first character is table[offset] XOR
                // key.
                str[DecodeState2.index] = (encodedChars[DecodeState2.index + offset].code.toLong() xor
                        (DecodeState2.index * decodeKey) xor key.code.toLong()).toInt().toChar()
                DecodeState2.index++
            }

            result = String(str)
        }
        return result
    }
}
