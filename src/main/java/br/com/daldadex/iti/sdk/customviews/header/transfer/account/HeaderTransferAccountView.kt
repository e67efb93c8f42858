/*
 * Inflates the view_header_transfer_account layout into itself on construction and exposes mutable
 * header values for callers to assign. Nothing in this class reads those values or binds them to
 * child views.
 */
package br.com.daldadex.iti.sdk.customviews.header.transfer.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R

class HeaderTransferAccountView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr){


    /**
     * Reading any lateinit header string before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerName: String
    lateinit var headerDestiny: String

    lateinit var headerCpfOrCnpj: String
    lateinit var headerBankCode: String
    private val builder = StringBuilder()
    lateinit var headerAgency: String
    lateinit var headerAccountDigit: String
    lateinit var headerAgencyAccount: String
    lateinit var headerPaymentAccount: String
    /**
     * Stays 0 until a caller sets it.
     */
    var headerPaymentType: Int = 0

    init {
        // attachToRoot is true, so the inflated views become children of this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.view_header_transfer_account,
            this, true)
    }

}
