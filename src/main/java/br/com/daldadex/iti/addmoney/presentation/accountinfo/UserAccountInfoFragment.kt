/*
 * Shows the session's bank details (agency, account with digit, CPF or CNPJ document, plus Pix and
 * TED bank rows) and lets each row be copied to the clipboard or the whole set be shared.
 * onCreateView stores the inflated layout in root, and every lazy view lookup reads it, so none of
 * those properties may be touched before then. onViewCreated fills the text from the session's
 * BankAccountDTO, copies that text into the row descriptions, wires the listeners, styles the
 * icons and reports the screen to the tracker. Copying puts the row into a three-second
 * confirmation state, and the info icons open a Hint that later accessibility events close.
 */
package br.com.daldadex.iti.addmoney.presentation.accountinfo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import br.com.daldadex.iti.addmoney.R
import br.com.daldadex.iti.addmoney.common.AddMoneySessionProvider
import br.com.daldadex.iti.addmoney.data.model.BankAccountDTO
import br.com.daldadex.iti.addmoney.di.AddMoneyKoinComponent
import br.com.daldadex.iti.addmoney.tracker.AddMoneyTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCnpj
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatCpf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.formatDocument
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColorCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isCpf
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityClickable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityHeading
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityRole
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setDebouncedClickListener
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setSubtreeHidden
import br.com.daldadex.widgets.hintview.Hint

import com.elrerix.icon.ItiIcon

import cipher.CipherState

import org.koin.core.component.inject

internal class UserAccountInfoFragment : Fragment(), AddMoneyKoinComponent {

    /**
     * Resolved lazily through Koin the first time each one is used.
     */
    private val tracker by inject<AddMoneyTracker>()
    private val sessionProvider by inject<AddMoneySessionProvider>()

    /**
     * Set in onCreateView. Every lazy view property below reads it, so touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root: View
    /**
     * The most recently opened info hint. Opening another hint replaces this reference, and the
     * root accessibility delegate dismisses it while it is showing.
     */
    private var hint: Hint? = null
    /**
     * The value view whose copy feedback is running, kept so that starting feedback on another row
     * can cancel this one.
     */
    private var animatingView: TextView? = null

    /**
     * Each lookup runs once and is then cached. Every copyable row has a clickable container, a
     * value, a copy icon and a title.
     */
    private val viewAgency by lazy { root.findViewById<View>(R.id.addmoney_viewAgency) }
    private val tvAgencyValue by lazy { root.findViewById<TextView>(R.id.addmoney_tvAgencyValue) }
    private val tvAgencyCopy by lazy { root.findViewById<ItiIcon>(R.id.addmoney_tvAgencyCopy) }
    private val tvAgency by lazy { root.findViewById<TextView>(R.id.addmoney_tvAgency) }
    private val viewAccount by lazy { root.findViewById<View>(R.id.addmoney_viewAccount) }
    private val tvAccountValue by lazy { root.findViewById<TextView>(R.id.addmoney_tvAccountValue) }
    private val tvAccountCopy by lazy { root.findViewById<ItiIcon>(R.id.addmoney_tvAccountCopy) }
    private val tvAccount by lazy { root.findViewById<TextView>(R.id.addmoney_tvAccount) }
    private val viewDocument by lazy { root.findViewById<View>(R.id.addmoney_viewDocument) }
    private val tvDocumentValue by lazy { root.findViewById<TextView>(R.id.addmoney_tvDocumentValue) }
    private val tvDocumentCopy by lazy { root.findViewById<ItiIcon>(R.id.addmoney_tvDocumentCopy) }
    private val tvDocument by lazy { root.findViewById<TextView>(R.id.addmoney_tvDocument) }

    private val viewBankPix by lazy { root.findViewById<View>(R.id.addmoney_viewBankPix) }
    private val tvBankPixValue by lazy { root.findViewById<TextView>(R.id.addmoney_tvBankPixValue) }
    private val tvBankPixCopy by lazy { root.findViewById<ItiIcon>(R.id.addmoney_tvBankPixCopy) }
    private val tvBankPix by lazy { root.findViewById<TextView>(R.id.addmoney_tvBankPix) }
    private val tvBankPixInfo by lazy { root.findViewById<ItiIcon>(R.id.addmoney_tvBankPixInfo) }
    private val viewBankTed by lazy { root.findViewById<View>(R.id.addmoney_viewBankTed) }
    private val tvBankTedValue by lazy { root.findViewById<TextView>(R.id.addmoney_tvBankTedValue) }
    private val tvBankTedCopy by lazy { root.findViewById<ItiIcon>(R.id.addmoney_tvBankTedCopy) }
    private val tvBankTed by lazy { root.findViewById<TextView>(R.id.addmoney_tvBankTed) }
    private val tvBankTedInfo by lazy { root.findViewById<ItiIcon>(R.id.addmoney_tvBankTedInfo) }

    private val tvAccountTitle by lazy { root.findViewById<TextView>(R.id.addmoney_tvAccountTitle) }
    private val btnAccountInfoShare by lazy { root.findViewById<Button>(R.id.addmoney_btnAccountInfoShare) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_user_account_info, container, false)
        root = view
        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // bindData must run before setAccessibilityDescriptions, because the descriptions are
        // copied from the value texts at that moment; later text changes do not update them.
        bindData()
        setAccessibilityDescriptions()
        initListeners()
        applyIconStyles()
        tracker.trackTransferScreen()
    }

    /**
     * Every copyable row follows one pattern: a tap copies the value only while the value text is
     * not the literal "copiado", then logs that row's tracker event, and the container is
     * announced to accessibility services as a button.
     */
    private fun initListeners() {
        viewAgency.setOnClickListener {
            if (tvAgencyValue.isNotCopied()) {
                tvAgencyValue.copyValue(tvAgencyCopy, tvAgency)
                tracker.trackCopyAgency()
            }
        }
        viewAgency.setAccessibilityRole(className = "android.widget.Button")

        viewAccount.setOnClickListener {
            if (tvAccountValue.isNotCopied()) {
                tvAccountValue.copyValue(tvAccountCopy, tvAccount)
                tracker.trackCopyAccount()
            }
        }
        viewAccount.setAccessibilityRole(className = "android.widget.Button")

        viewDocument.setOnClickListener {
            if (tvDocumentValue.isNotCopied()) {
                tvDocumentValue.copyValue(tvDocumentCopy, tvDocument)
                tracker.trackCopyCpf()
            }
        }
        viewDocument.setAccessibilityRole(className = "android.widget.Button")

        viewBankPix.setOnClickListener {
            if (tvBankPixValue.isNotCopied()) {
                tvBankPixValue.copyValue(tvBankPixCopy, tvBankPix)
                tracker.trackCopyPixBank()
            }
        }
        viewBankPix.setAccessibilityRole(className = "android.widget.Button")

        // Both info icons open a Hint anchored to the icon itself and store it in the hint field,
        // then install the root delegate that closes it on a later accessibility event.
        tvBankPixInfo.run {
            setDebouncedClickListener {
                this@UserAccountInfoFragment.hint = Hint(this).apply { show() }
                installAccessibilityDelegate()
            }
            setAccessibilityClickable()
        }

        viewBankTed.setOnClickListener {
            if (tvBankTedValue.isNotCopied()) {
                tvBankTedValue.copyValue(tvBankTedCopy, tvBankTed)
                tracker.trackCopyTedBank()
            }
        }
        viewBankTed.setAccessibilityRole(className = "android.widget.Button")
        tvBankTedInfo.run {
            setDebouncedClickListener {
                this@UserAccountInfoFragment.hint = Hint(this).apply { show() }
                installAccessibilityDelegate()
            }
            setAccessibilityClickable()
        }

        // Opens the system chooser with the share intent, then logs the share event.
        btnAccountInfoShare.setDebouncedClickListener {
            shareAccountInfo()
            tracker.trackTransferShare()
        }
    }

    private fun applyIconStyles() {
        // Info icons get the info glyph and copy icons the copy glyph, all at the same size and
        // orange color.
        tvBankTedInfo.setAppearance(R.string.am_icon_info, size = R.dimen.am_fontSize_24, color = R.color.iti_c_orange)
        tvBankPixInfo.setAppearance(R.string.am_icon_info, size = R.dimen.am_fontSize_24, color = R.color.iti_c_orange)

        tvAgencyCopy.setAppearance(R.string.am_icon_copy, size = R.dimen.am_fontSize_24, color = R.color.iti_c_orange)
        tvAccountCopy.setAppearance(R.string.am_icon_copy, size = R.dimen.am_fontSize_24, color = R.color.iti_c_orange)
        tvDocumentCopy.setAppearance(R.string.am_icon_copy, size = R.dimen.am_fontSize_24, color = R.color.iti_c_orange)
        tvBankPixCopy.setAppearance(R.string.am_icon_copy, size = R.dimen.am_fontSize_24, color = R.color.iti_c_orange)
        tvBankTedCopy.setAppearance(R.string.am_icon_copy, size = R.dimen.am_fontSize_24, color = R.color.iti_c_orange)

    }

    private fun setAccessibilityDescriptions() {
        tvAccountTitle.setAccessibilityHeading()
        // Each container takes its value text as its description, snapshotted from what bindData
        // set.
        viewAgency.contentDescription = tvAgencyValue.text
        viewAccount.contentDescription = tvAccountValue.text
        viewDocument.contentDescription = tvDocumentValue.text
        viewBankPix.contentDescription = tvBankPixValue.text
        viewBankTed.contentDescription = tvBankTedValue.text
    }

    // fecha a dica aberta quando a acessibilidade muda de foco
    private fun installAccessibilityDelegate() {
        // Replaces any earlier delegate on the root. Before each accessibility event a child asks
        // to send, such as on a focus change, a showing hint is dismissed; in both branches the
        // event is then passed on unchanged.
        root.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onRequestSendAccessibilityEvent(
                host: ViewGroup,
                child: View,
                event: AccessibilityEvent
            ): Boolean {
                hint?.let {
                    if (it.isShowing) hint?.dismiss()
                } ?: return super.onRequestSendAccessibilityEvent(host, child, event)
                return super.onRequestSendAccessibilityEvent(host, child, event)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only when the fragment is visible, the whole window's view tree is exposed to
        // accessibility again after 250 ms. The view is looked up when the delay ends, so if it is
        // gone by then the safe calls do nothing.
        if (isVisible) { // reativa a acessibilidade da tela após 250 ms
            Handler().postDelayed({ view?.rootView?.setSubtreeHidden(false) }, 250)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Unhides the tree at once when the host reports the fragment as visible to the user and
        // it is already visible.
        if (!isVisible || !isVisibleToUser) return
        view?.rootView?.setSubtreeHidden(false)
    }

    /**
     * True while the view's text differs from the literal "copiado"; the row listeners skip
     * copying when it is false.
     */
    private fun TextView.isNotCopied() = text != "copiado"

    private fun bindData() {
        // Agency is shown as is and the account through account_pattern with its digit. A blank
        // document leaves the layout's document title and value untouched; otherwise isCpf picks
        // the CPF or CNPJ label and formatter.
        val dto: BankAccountDTO = sessionProvider.getBankAccount()
        tvAgencyValue.text = dto.agency
        tvAccountValue.text = getString(R.string.account_pattern, dto.account, dto.accountDigit)
        dto.document.let { document ->
            if (document.isNotBlank()) {
                if (document.isCpf()) {
                    tvDocument.text = getString(R.string.cpf)
                    tvDocumentValue.text = document.formatCpf()
                } else {
                    tvDocument.text = getString(R.string.cnpj)
                    tvDocumentValue.text = document.formatCnpj()
                }
            }
        }
    }

    private fun TextView.copyValue(copyIcon: TextView, titleView: TextView) {
        // Needs an attached activity: with a null activity the non-null cast throws.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the row title and the content is the value text, read here before the
        // feedback replaces it.
        val clip = ClipData.newPlainText(titleView.text, text)
        clipboard.setPrimaryClip(clip)
        // Feedback starts only after the clip is set, because it overwrites this view's text with
        // the confirmation.
        animateCopyFeedback(this, copyIcon)
        announceForAccessibility(getString(R.string.acs_userInfo_copied_announcement, titleView.text))
    }

    private fun animateCopyFeedback(valueView: TextView, copyIcon: TextView) {
        // Alpha goes from 1 to 1, so nothing fades; the animation only times the three seconds
        // between its start and end callbacks.
        AlphaAnimation(1.0f, 1.0f).apply {
            duration = 3_000
            repeatCount = 0
            repeatMode = Animation.REVERSE
            // Captured when the animation is built, before onAnimationStart changes them, so the
            // end callback can restore the value text, the icon glyph and the value's color.
            val previousIconText = copyIcon.text
            val previousValueText = valueView.text
            val color = valueView.currentTextColor
            setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationRepeat(anim: Animation?) {}

                override fun onAnimationEnd(anim: Animation?) {
                    valueView.text = previousValueText
                    copyIcon.text = previousIconText
                    valueView.setTextColor(color)
                    // The icon is restored to the value view's saved color, not to its own earlier
                    // color.
                    copyIcon.setTextColor(color)
                }

                override fun onAnimationStart(anim: Animation?) {
                    // During the confirmation both views turn white, the value shows the copy
                    // string and the icon glyph is cleared.
                    valueView.setTextColor(getColorCompat(R.color.iti_c_white))
                    copyIcon.setTextColor(getColorCompat(R.color.iti_c_white))
                    valueView.text = getString(R.string.copy)
                    copyIcon.text = ""
                    // When feedback moves to another row, the previous row's animation is
                    // canceled; cancel runs its end callback, so that row gets its saved text and
                    // colors back.
                    if (animatingView != valueView) {
                        animatingView?.run {
                            animation?.cancel()
                        }
                        animatingView = valueView
                    }
                }
            })
            valueView.startAnimation(this)
        }
    }

    private fun shareAccountInfo() {
        // The chooser is titled with the send_to string and wraps the intent built below.
        startActivity(
            Intent.createChooser(
                createShareIntent(),
                getString(R.string.send_to)
            )
        )
    }

    fun createShareIntent(): Intent {
        val dto = sessionProvider.getBankAccount()
        // isCpf picks between the CPF and CNPJ share templates; unlike bindData there is no blank
        // check, so a blank document goes through the same test and formatDocument.
        val shareText = if (dto.document.isCpf()) {
            getString(
                R.string.share_account_info_pattern,
                dto.agency, dto.account, dto.accountDigit,
                dto.document.formatDocument()

            )
        } else {
            getString(
                R.string.share_account_info_pattern_cnpj,
                dto.agency, dto.account, dto.accountDigit,
                dto.document.formatDocument()
            )
        }
        return Intent().apply {
            action = Intent.ACTION_SEND
            // The MIME type string comes from decodeString with these arguments, and intern
            // returns the pooled instance of the result.
            type = decodeString(
                (-1 - Process.getGidForName("")).toChar(),
                charArrayOf(), charArrayOf(),
                charArrayOf(), ViewConfiguration.getWindowTouchSlop() shr 8
            ).intern()
            // The shared text is the filled template, the only extra on the intent.
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
    }

    companion object {
        /**
         * Key values XORed into every character decodeString produces.
         */
        private var cipherKeyChar: Char = '\u0000'
        private var cipherKeyInt: Int = 0
        private var cipherKeyLong: Long = -215131350810242661L

        /**
         * Works on clones of keyA and keyB, so the caller's arrays are never changed. seed is
         * XORed into the first state slot and offset added to the third carry slot, then one
         * output character is produced per data character.
         */
        private fun decodeString(seed: Char, keyA: CharArray, keyB: CharArray, data: CharArray, offset: Int): String {
            // The lock guards CipherState.position and current, which the loop uses as its counter
            // and scratch value, so concurrent callers cannot interleave their steps.
            synchronized(CipherState.lock) {
                val state = keyA.clone()
                val carry = keyB.clone()
                state[0] = (seed.code xor state[0].code).toChar()
                // offset.toChar() keeps only its low 16 bits before the addition.
                carry[2] = (carry[2].code + offset.toChar().code).toChar()
                val length = data.size
                val result = CharArray(length)
                CipherState.position = 0
                while (CipherState.position < length) {
                    // next and target are the slots two and three ahead, modulo 4: at position 0
                    // that is carry[2] and slot 3, at position 1 carry[3] and slot 0.
                    val next = (CipherState.position + 2) % 4
                    val target = (CipherState.position + 3) % 4
                    // The new state value is the slot at position mod 4 times 32718 plus the
                    // carry, reduced modulo 65535.
                    CipherState.current = ((state[CipherState.position % 4].code * 32718 + carry[next].code) % 65535).toChar()
                    // The quotient of the same kind of product and carry, divided by 65535,
                    // becomes the carry for the target slot.
                    carry[target] = ((state[target].code * 32718 + carry[next].code) / 65535).toChar()
                    state[target] = CipherState.current
                    val index = CipherState.position
                    val encoded = data[CipherState.position]
                    // Only the low 16 bits survive toInt().toChar(), so the high bits of
                    // cipherKeyLong never affect the output.
                    result[index] = (state[target].code.toLong() xor encoded.code.toLong() xor cipherKeyLong xor
                        cipherKeyInt.toLong() xor cipherKeyChar.code.toLong()).toInt().toChar()
                    CipherState.position++
                }
                return String(result)
            }
        }
    }
}
