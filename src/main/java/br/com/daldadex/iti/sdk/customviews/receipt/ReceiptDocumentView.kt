/*
 * A vertical LinearLayout inflates one receipt layout and shows a document type and number in
 * either its destination section or its source section, hiding the other one. setDocument only
 * fills in the text. setDocumentDescribed also gives the visible number TextView a spoken
 * description, built by setAccessibleDescription when isValidDocument accepts the number. The
 * strings used in that description come from the companion's decryptString. It runs a 16-round
 * transform over char pairs, keyed by four chars that the companion init sets, and holds
 * StringCipherState's lock while it works.
 */
package br.com.daldadex.iti.sdk.customviews.receipt

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isValidDocument
import br.com.daldadex.iti.sdk.itiktxcore.extensions.replaceWith
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toAccessibleText
import crypto.StringCipherState

class ReceiptDocumentView: LinearLayout
{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    // Every constructor runs the init block below after its super call, so the layout is inflated
    // however the view is created.
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun showDestination(typeDocument: String, documentNumber: String)
    {
        // showSource mirrors this method, so after either call exactly one of the two sections is
        // visible.
        this.findViewById<LinearLayout>(R.id.llSource).visibility = GONE
        this.findViewById<LinearLayout>(R.id.llDestination).visibility = VISIBLE
        this.findViewById<TextView>(R.id.lblDestinationDocument).text = typeDocument
        this.findViewById<TextView>(R.id.tvDestinationDocumentNumber).text = documentNumber
    }

    private fun showSource(typeDocument: String, documentNumber: String)
    {
        this.findViewById<LinearLayout>(R.id.llDestination).visibility = GONE
        this.findViewById<LinearLayout>(R.id.llSource).visibility = VISIBLE
        this.findViewById<TextView>(R.id.lblSourceDocument).text = typeDocument
        this.findViewById<TextView>(R.id.tvSourceDocumentNumber).text = documentNumber
    }

    init
    {
        // attachToRoot is true, so the inflated children join this view directly, and the
        // findViewById calls in the show methods depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_receipt_document, this, true)

        this.orientation = VERTICAL
    }

    // destination defaults to true, so a call with two arguments fills the destination section.
    fun setDocument(typeDocument: String, documentNumber: String, destination: Boolean = true)
    {
        if(destination)
            showDestination(typeDocument, documentNumber)
        else
            showSource(typeDocument, documentNumber)
    }

    fun setDocumentDescribed(typeDocument: String, documentNumber: String, destination: Boolean = true)
    {
        val text: TextView

        if(destination)
        {
            showDestination(typeDocument, documentNumber)
            // Takes the number view of the section that was just shown, so the description lands
            // on the visible text.
            text = this.findViewById(R.id.tvDestinationDocumentNumber)
        }
        else
        {
            showSource(typeDocument, documentNumber)
            text = this.findViewById(R.id.tvSourceDocumentNumber)
        }

        setAccessibleDescription(text, documentNumber)
    }

    // Builds a screen-reader friendly description of a valid document number
    private fun setAccessibleDescription(v: TextView, document: String)
    {
        // An invalid number returns early and leaves any earlier contentDescription on the view
        // untouched.
        if(!document.isValidDocument())
            return

        // The number goes through two replaceWith calls and then two replace calls, and each
        // decoded argument is interned.
        val accessibleCnpj = document.replaceWith("", decryptString(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern())
                                     .replaceWith("", "*")
                                     .replace(decryptString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1, charArrayOf()).intern(),
                                              decryptString(TextUtils.getOffsetBefore("", 0) + 1, charArrayOf()).intern().toAccessibleText())
                                     .replace(".", ".".toAccessibleText())

        // Only the spoken description changes, and the visible text stays the raw documentNumber.
        v.contentDescription = accessibleCnpj
    }

    companion object
    {
        // These start as zero chars and are set by the companion init before decryptString can
        // run.
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyD: Char = '\u0000'

        init
        {
            `initDecryptKeys`()
        }

        private fun `initDecryptKeys`() {
            keyA = '\u34d0'
            keyB = '\u24e8'
            keyC = '\ub2b5'
            keyD = '\u7d75'
        }

        // Decodes an obfuscated string constant, two chars per block over 16 rounds
        private fun `decryptString`(`length`: Int, `data`: CharArray): String {
            val `szTmpResult`: CharArray = CharArray(`data`.size)
            // StringCipherState.index is shared, so without this lock two concurrent calls would
            // move each other's position.
            synchronized(StringCipherState.lock) {
                StringCipherState.index = 0
                val `tmpData`: CharArray = CharArray(2)
                // Data is read two chars at a time, so the array is expected to have an even
                // length.
                while (StringCipherState.index < `data`.size) {
                    `tmpData`.set(0, `data`.get(StringCipherState.index))
                    `tmpData`.set(1, `data`.get(StringCipherState.index + 1))
                    // Each round changes the second char using the first char with keyB and keyD,
                    // then the first char using the new second char with keyA and keyC, and toChar
                    // keeps the low 16 bits. delta starts at 58224 and drops to 17721 after the
                    // first round.
                    var `delta`: Int = 58224
                    var `i`: Int = 0
                    while (`i` < 16) {
                        `tmpData`.set(1, (`tmpData`.get(1).code - ((`tmpData`.get(0).code + `delta`) xor
                                ((`tmpData`.get(0).code shl 4) + keyB.code) xor
                                ((`tmpData`.get(0).code ushr 5) + keyD.code))).toChar())
                        `tmpData`.set(0, (`tmpData`.get(0).code - ((`tmpData`.get(1).code + `delta`) xor
                                ((`tmpData`.get(1).code shl 4) + keyA.code) xor
                                ((`tmpData`.get(1).code ushr 5) + keyC.code))).toChar())
                        `delta` = `delta` - 40503
                        `i`++
                    }
                    `szTmpResult`.set(StringCipherState.index, `tmpData`.get(0))
                    `szTmpResult`.set(StringCipherState.index + 1, `tmpData`.get(1))
                    StringCipherState.index = StringCipherState.index + 2
                }
                // length must not exceed data.size.
                return String(`szTmpResult`, 0, `length`)
            }
        }
    }

}
