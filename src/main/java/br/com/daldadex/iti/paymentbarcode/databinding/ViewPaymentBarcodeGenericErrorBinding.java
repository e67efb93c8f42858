/*
 * Holds one NestedScrollView field and serves it as the ViewBinding root; getRoot returns exactly
 * what getScrollView returns, typed as View.
 */
package br.com.daldadex.iti.paymentbarcode.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ViewPaymentBarcodeGenericErrorBinding implements ViewBinding {

    private NestedScrollView scrollView;

    @Override
    public View getRoot() {
        return getScrollView();
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }
}
