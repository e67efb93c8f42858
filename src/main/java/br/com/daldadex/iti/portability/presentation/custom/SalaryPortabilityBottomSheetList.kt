/*
 * Shows a bottom sheet dialog that opens fully expanded, fills its title, description and two
 * buttons from fragment arguments, and lists three fixed benefit strings. onCreateView inflates
 * the layout and sets the sheet behavior; onViewCreated then binds the argument texts, attaches
 * the list adapter and applies accessibility, in that order. Views are looked up lazily from the
 * fragment view, and clicks go to three optional callback fields that receive this fragment. Two
 * argument keys are built at runtime by the companion decryptString routine.
 */
package br.com.daldadex.iti.portability.presentation.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.di.SalaryPortabilityKoinComponent
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyHeadingAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrerix.core.extensions.setAccessibilityInfo
import com.elrerix.core.extensions.setSafeOnClickListener
import com.elrerix.itibutton.ItiButton
import com.elrerix.ititextviewicon.ItiTextViewIcon
import crypto.StringDecryptor
import kotlin.math.sign

class SalaryPortabilityBottomSheetList : BottomSheetDialogFragment(), SalaryPortabilityKoinComponent {

    /**
     * Each lazy lookup keeps its first result, null included, so these must not be read until
     * onCreateView has returned a view, as is the case in onViewCreated.
     */
    private val buttonDismiss by lazy { view?.findViewById<ItiTextViewIcon>(R.id.salary_portability_button_dismiss) }
    private val textViewTitle by lazy { view?.findViewById<AppCompatTextView>(R.id.salary_portability_text_view_title_bottom_sheet) }
    private val textViewDescription by lazy { view?.findViewById<AppCompatTextView>(R.id.salary_portability_text_view_description_bottom_sheet) }
    private val buttonSecondary by lazy { view?.findViewById<ItiButton>(R.id.salary_portability_button_secondary) }
    private val buttonPrimary by lazy { view?.findViewById<ItiButton>(R.id.salary_portability_salary_button_primary) }
    private val recyclerViewBottomList by lazy { view?.findViewById<RecyclerView>(R.id.recyclerView_bottom_list) }

    /**
     * Callbacks are invoked with safe calls, so a null callback makes its click do nothing; the
     * secondary one also receives the action id.
     */
    private var onPrimaryClickListener: ((SalaryPortabilityBottomSheetList) -> Unit)? = null
    private var onSecondaryClickListener: ((SalaryPortabilityBottomSheetList, String) -> Unit)? = null
    private var onDismissListener: ((SalaryPortabilityBottomSheetList) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view =
            inflater.inflate(R.layout.bottom_sheet_list_salary_portability, container, false)

        // The dialog is created before onCreateView runs, so its behavior can be set here; if the
        // dialog is not a BottomSheetDialog, the method returns without changes.
        setupBottomSheetBehavior()

        return view
    }

    private fun setupBottomSheetBehavior() {
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return

        val behavior = bottomSheetDialog.behavior ?: return

        // Abre o bottom sheet já expandido
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // With collapsing skipped and hiding allowed, dragging the expanded sheet down hides it
        // instead of stopping at the peek height.
        behavior.skipCollapsed = true

        behavior.isHideable = true
    }

    private fun setupAccessibility() {
        // 1. Botão Dismiss
        buttonDismiss?.apply {
            // The dismiss control gets an explicit description and Button role, while the other
            // buttons and the title use the shared helpers below.
            this.setAccessibilityInfo(
                contentDescription = getString(R.string.salary_portability_accessibility_cancel_close),
                role = "android.widget.Button"
            )
        }

        // 2. Botão Primary (Principal)
        buttonPrimary?.apply {
            this.applyButtonAccessibility()
        }

        // 3. Botão Secondary
        buttonSecondary?.apply {
            this.applyButtonAccessibility()
        }

        // 4. Título
        textViewTitle?.apply {
            this.applyHeadingAccessibility()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments nothing is bound, and neither the list nor accessibility is set up, so
        // the layout's own content stays in place.
        arguments?.let { args ->
            bindContent(
                actionId = args.getString("actionId", defaultString()),
                title = args.getString(
                    decryptString(1 - View.MeasureSpec.getMode(0), charArrayOf()).intern(),
                    defaultString()
                ),
                description = args.getString(
                    decryptString(ExpandableListView.getPackedPositionForGroup(0).sign + 1, charArrayOf()).intern(),
                    defaultString()
                ),
                secondary = args.getString("btnPrimaryText", defaultString()),
                primary = args.getString("btnSecondaryText", defaultString())
            )
            setupBenefitsList()

            setupAccessibility()
        }
    }

    /**
     * The list does not depend on the arguments: it always holds the three benefit string
     * resources, in this order.
     */
    private fun setupBenefitsList() {
        recyclerViewBottomList?.adapter = BottomSheetListAdapter(
            itemList = listOf(
                getString(R.string.salary_portability_benefits_first),
                getString(R.string.salary_portability_benefits_second),
                getString(R.string.salary_portability_benefits_third)
            )
        )
    }

    private fun bindContent(
        actionId: String?,
        title: String?,
        description: String?,
        secondary: String,
        primary: String
    ) {
        // Trace: "btnPrimaryText" arrives as secondary and becomes buttonPrimary's text, and
        // "btnSecondaryText" arrives as primary and becomes buttonSecondary's text, so each button
        // shows its own key; buttonSecondary fires onPrimaryClickListener and buttonPrimary fires
        // onSecondaryClickListener.
        textViewTitle?.text = title
        textViewDescription?.text = description

        buttonSecondary?.apply {
            text = primary
            this.setSafeOnClickListener {
                onPrimaryClickListener?.invoke(this@SalaryPortabilityBottomSheetList)
            }
        }

        buttonPrimary?.apply {
            text = secondary
            this.setSafeOnClickListener {
                // actionId.toString() turns a null id into the text "null" instead of failing.
                onSecondaryClickListener?.invoke(this@SalaryPortabilityBottomSheetList, actionId.toString())
            }
        }

        buttonDismiss?.apply {
            this.setSafeOnClickListener {
                onDismissListener?.invoke(this@SalaryPortabilityBottomSheetList)
            }
        }

    }

    companion object {
        /**
         * Key passed to StringDecryptor.prepare and multiplied by each character's position while
         * decoding.
         */
        private const val STRING_KEY = -1269173957243000561L

        // Decodifica strings ofuscadas
        private fun decryptString(offset: Int, chars: CharArray): String {
            // index and position are shared fields of StringDecryptor, so the lock keeps
            // concurrent callers from overwriting each other's loop state.
            synchronized(StringDecryptor.lock) {
                val decoded = StringDecryptor.prepare(STRING_KEY, chars, offset)
                StringDecryptor.index = 4
                while (StringDecryptor.index < decoded.size) {
                    StringDecryptor.position = StringDecryptor.index - 4
                    // The first four characters act as a repeating key: character i is XORed with
                    // character i % 4 and with (i - 4) * STRING_KEY, and only the low 16 bits
                    // survive toInt().toChar(). For i = 5 the key character is at index 1 and the
                    // multiplier is 1.
                    decoded[StringDecryptor.index] = (
                        (decoded[StringDecryptor.index].code xor decoded[StringDecryptor.index % 4].code).toLong()
                            xor (StringDecryptor.position * STRING_KEY)
                        ).toInt().toChar()
                    StringDecryptor.index++
                }
                // The four key characters are dropped, so the result is four characters shorter
                // than the prepared array.
                return String(decoded, 4, decoded.size - 4)
            }
        }
    }
}
