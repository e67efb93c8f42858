/*
 * Shows a help screen that lists question and answer pairs, taken from the FaqQuestions entries,
 * in a RecyclerView through FaqAdapter. onCreate applies the theme, inflates the layout, reports
 * the screen and an event, and then builds the list. The back action and the policy link each send
 * tracking events before they act, and the policy tap is passed to BioFaceClient.listener. Every
 * tracking label comes from decryptString, which uses shared static fields of StringDecryptor
 * while holding that class's lock.
 */
package br.com.daldadex.sdk.auth_bio.ui.faq

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import br.com.daldadex.sdk.auth_bio.builder.BioFaceClient
import br.com.daldadex.sdk.auth_bio.databinding.ActivityBioFaqBinding
import br.com.daldadex.sdk.auth_bio.ui.BiometricIdsAppCompatActivity
import br.com.daldadex.sdk.auth_bio.utils.AccessibilityUtils
import br.com.daldadex.sdk.auth_bio.utils.AnalyticsUtil
import com.cyvaren.R
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strings.StringDecryptor

class BiometricsFaqActivity : BiometricIdsAppCompatActivity() {
    /**
     * The binding is created only on its first use, at setContentView, so setTheme has already run
     * and the inflated views get the theme.
     */
    private val activityBioFaqBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBioFaqBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(getIdsTheme())
        setContentView(activityBioFaqBinding.root)
        // The number passed in is computed at runtime from a resource string, so changing that
        // text changes the label. substring throws if the resource is shorter than 44 characters.
        AnalyticsUtil.trackScreen(decryptString(
            resources.getString(R.string.KMC_IP_LICENSE_INVALID_DESC).substring(0, 44).length - 43,
            charArrayOf()
        ).intern())
        setUpAdapter()
        setListeners()
        // Stops the list from taking part in nested scrolling with its parent.
        activityBioFaqBinding.biometricsFaqRv.isNestedScrollingEnabled = false
        // Both labels come from runtime values, a resource string and a process lookup, and
        // neither is a fixed constant.
        sendTracker(decryptString(
            resources.getString(R.string.KMC_LO_SERVER_TIMEOUT).substring(0, 51).codePointAt(34) - 113,
            charArrayOf()
        ).intern(), decryptString(-android.os.Process.getGidForName(""), charArrayOf()).intern())
    }

    private fun setUpAdapter() {
        // Each enum constant becomes one Parent, in declaration order. The text is resolved once,
        // when the screen is created.
        val faqList = arrayListOf<Parent>()
        for (key in FaqQuestions.values()) {
            faqList.add(
                Parent(
                    getString(key.question),
                    getString(key.answer)
                )
            )
        }
        val faqAdapter = FaqAdapter(faqList).also {
            activityBioFaqBinding.biometricsFaqRv.adapter = it
        }
        activityBioFaqBinding.biometricsFaqRv.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        // When accessibility is on, the items start expanded and collapse after 500 ms. Otherwise
        // they collapse at once.
        if (AccessibilityUtils.accessibilityEnable(this)) {
            faqAdapter.setExpanded(true)
            CoroutineScope(Dispatchers.IO).launch {
                delay(500)
                faqAdapter.setExpanded(false)
            }
        } else {
            faqAdapter.setExpanded(false)
        }
    }

    private fun setListeners() {
        // The header's back button goes through onBackPressed, so it sends the same tracking as
        // the system back.
        activityBioFaqBinding.navigationHeader.setOnBackClick {
            onBackPressed()
        }
        activityBioFaqBinding.biometricsFaqPolicyTv.setOnClickListener {
            setClickListener()
        }
    }

    @Deprecated(message = "Deprecated in Java")
    public override fun onBackPressed() {
        // The events are sent before super.onBackPressed closes the screen.
        sendTracker(
            decryptString(
                resources.getString(R.string.KMC_ED_FILE_RESTRICTION_DPI_DESC)
                    .substring(0, 46).codePointAt(21) - 100,
                charArrayOf()
            ).intern(),
            decryptString(
                Color.green(0) + 1,
                charArrayOf()
            ).intern()
        )
        AnalyticsUtil.trackClick(
            decryptString(
                applicationInfo.targetSdkVersion - 33,
                charArrayOf()
            ).intern(),
            decryptString(
                resources.getString(br.com.daldadex.it.R.string.FaceTec_presession_remove_dark_glasses)
                    .substring(0, 5).codePointAt(2) - 108,
                charArrayOf()
            ).intern()
        )
        super.onBackPressed()
    }

    private fun setClickListener() {
        sendTracker(
            decryptString(packageName.length - 11, charArrayOf()).intern(),
            decryptString(
                resources.getString(br.com.daldadex.it.R.string.FaceTec_action_take_photo).substring(7, 10).length
                    - 2,
                charArrayOf()
            ).intern()
        )
        // With no listener registered, the tap is only tracked.
        BioFaceClient.listener?.also {
            it.onClickPolicy()
        }
    }

    companion object {
        /**
         * Every decryptString call uses this key, and the loop below also multiplies it by the
         * position.
         */
        private val decryptionKey: Long = -5578169781975177791L

        // Decodes an encrypted string literal.
        @JvmName(name = "decryptString")
        private fun decryptString(dataLen: Int, encryptedData: CharArray): String =
            synchronized(StringDecryptor.`$$lock`) {
                val retArr: CharArray =
                    StringDecryptor.decryptChars(decryptionKey, encryptedData, dataLen)
                // The first four characters act as a seed. For example, the character at index 5
                // is XORed with retArr[1] and with 1 times the key, truncated to a char.
                StringDecryptor.`$$index` = 4
                while (StringDecryptor.`$$index` < retArr.size) {
                    StringDecryptor.`$$temp` = StringDecryptor.`$$index` - 4
                    retArr[StringDecryptor.`$$index`] =
                        (retArr[StringDecryptor.`$$index`].code.toLong() xor retArr[StringDecryptor.`$$index` % 4].code.toLong() xor StringDecryptor.`$$temp`.toLong() * decryptionKey).toInt()
                        .toChar()
                    StringDecryptor.`$$index`++
                }
                // The seed is dropped, so a 10-character array gives a 6-character string.
                String(retArr, 4, retArr.size - 4)
            }
    }
}
