/*
 * Holds typed references to the root and twelve child views of the activity_try_later layout, so
 * callers reach views through fields rather than lookups. The one-argument inflate delegates to
 * the three-argument inflate, which inflates the layout, adds it to the parent when asked, and
 * hands the root to bind. Bind finds every child by id and builds the instance only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id. Each method
 * also steps two static counters shared by all instances, and decode keeps its loop position in
 * StringCipherState under that class's lock.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;
import br.com.daldadex.sdk.auth_bio.ui.widgets.TextViewIcon;

import crypto.StringCipherState;

public final class ActivityTryLaterBinding implements ViewBinding {
    // Key words of the block cipher used by decode
    private static char key0 = '\u7618';
    /**
     * key2 and key3 enter only the update of the second char of each pair, and key0 and key1 only
     * the first, so changing any one key changes every decoded character.
     */
    private static char key2 = '\u0707';
    private static char key1 = '\ue25e';
    private static char key3 = '\udbfa';
    // Counters that drive the opaque branches below
    private static int branchSeed;
    /**
     * Each method adds a fixed constant to one counter and stores the sum modulo 128 in the other,
     * so both stay within 0..127 and the parity of the sum picks a branch; e.g. with branchSeed 0,
     * getRoot computes 0 + 83 = 83, sets branchState to 83 and takes the odd branch.
     */
    private static int branchState = 1;
    /**
     * Bind casts the passed view to ConstraintLayout, so the layout's top element must be one or a
     * ClassCastException follows.
     */
    private final ConstraintLayout rootView;
    /**
     * Every public field is non-null once an instance exists, because bind constructs only after
     * all twelve lookups succeed.
     */
    public final Button btnTryAgain;
    public final ConstraintLayout clKnowMore;
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final AppCompatImageView imgError;
    public final TextViewIcon txtHelpCenter;
    public final TextView txtTryLaterSubTitle;
    public final TextView txtTryLaterTip;
    public final TextView txtTryLaterTitle;
    public final AppCompatButton youDoubtBtn;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private ActivityTryLaterBinding(ConstraintLayout rootView2, Button btnTryAgain2, ConstraintLayout clKnowMore2, Guideline guidelineBottom2, Guideline guidelineEnd2, Guideline guidelineStart2, Guideline guidelineTop2, AppCompatImageView imgError2, TextViewIcon txtHelpCenter2, TextView txtTryLaterSubTitle2, TextView txtTryLaterTip2, TextView txtTryLaterTitle2, AppCompatButton youDoubtBtn2) {
        this.rootView = rootView2;
        this.btnTryAgain = btnTryAgain2;
        this.clKnowMore = clKnowMore2;
        this.guidelineBottom = guidelineBottom2;
        this.guidelineEnd = guidelineEnd2;
        this.guidelineStart = guidelineStart2;
        this.guidelineTop = guidelineTop2;
        this.imgError = imgError2;
        this.txtHelpCenter = txtHelpCenter2;
        this.txtTryLaterSubTitle = txtTryLaterSubTitle2;
        this.txtTryLaterTip = txtTryLaterTip2;
        this.txtTryLaterTitle = txtTryLaterTitle2;
        this.youDoubtBtn = youDoubtBtn2;
    }

    @Override
    public View getRoot() {
        int i = branchSeed + 83;
        branchState = i % 128;
        ConstraintLayout rootLayout;
        if (i % 2 != 0) {
            rootLayout = getRootLayout();
        } else {
            rootLayout = getRootLayout();
            int quotient = 73 / 0;
        }
        return rootLayout;
    }

    /**
     * Returns the root stored at construction; getRoot delegates here, so both give the same view.
     */
    public ConstraintLayout getRootLayout() {
        int i = branchSeed + 51;
        branchState = i % 128;
        ConstraintLayout constraintLayout;
        if (i % 2 != 0) {
            constraintLayout = this.rootView;
        } else {
            constraintLayout = this.rootView;
            int quotient = 9 / 0;
        }
        return constraintLayout;
    }

    /**
     * Passes a null parent and no attachment, so the caller must add the returned root to a view
     * hierarchy itself.
     */
    public static ActivityTryLaterBinding inflate(LayoutInflater inflater) {
        int i = branchState + 51;
        branchSeed = i % 128;
        int parity = i % 2;
        ActivityTryLaterBinding inflate2 = inflate(inflater, null, false);
        int i2 = branchSeed + 109;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            return inflate2;
        }
        ((ActivityTryLaterBinding) null).superHashCode();
        return inflate2;
    }

    public static ActivityTryLaterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate;
        int i = branchSeed + 41;
        branchState = i % 128;
        // The parity of branchSeed + 41 picks which LayoutInflater call runs; with branchSeed 0
        // the sum 41 is odd, so the layout is inflated unattached and returned at once unless
        // attachToParent is set.
        if (i % 2 == 0) {
            inflate = inflater.inflate(R.layout.activity_try_later, parent, true);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.activity_try_later, parent, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here; the view
        // joins the parent before bind reads its children.
        parent.addView(inflate);
        int i2 = branchState + 29;
        branchSeed = i2 % 128;
        int parity = i2 % 2;
        return bind(inflate);
    }

    public static ActivityTryLaterBinding bind(View rootView2) {
        int i = branchSeed + 77;
        branchState = i % 128;
        int parity = i % 2;
        // Id is reassigned before each lookup, so when one fails it still holds the resource id of
        // the first missing view, which the exception message then names.
        int id = R.id.btn_try_again;
        Button button = (Button) ViewBindings.findChildViewById(rootView2, id);
        // The nested checks stop at the first null; e.g. if cl_know_more is absent, the ten
        // lookups after it never run.
        if (button != null) {
            id = R.id.cl_know_more;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, id);
            if (constraintLayout != null) {
                int i2 = branchState + 19;
                branchSeed = i2 % 128;
                int innerParity = i2 % 2;
                id = R.id.guideline_bottom;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView2, id);
                if (guideline != null) {
                    id = R.id.guideline_end;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, id);
                    if (guideline2 != null) {
                        id = R.id.guideline_start;
                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView2, id);
                        if (guideline3 != null) {
                            id = R.id.guideline_top;
                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView2, id);
                            if (guideline4 != null) {
                                id = R.id.img_error;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                if (appCompatImageView != null) {
                                    id = R.id.txt_help_center;
                                    TextViewIcon textViewIcon = (TextViewIcon) ViewBindings.findChildViewById(rootView2, id);
                                    if (textViewIcon != null) {
                                        id = R.id.txt_try_later_sub_title;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                        if (textView != null) {
                                            id = R.id.txt_try_later_tip;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                            if (textView2 != null) {
                                                id = R.id.txt_try_later_title;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                                if (textView3 != null) {
                                                    id = R.id.youDoubtBtn;
                                                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView2, id);
                                                    if (appCompatButton != null) {
                                                        return new ActivityTryLaterBinding((ConstraintLayout) rootView2, button, constraintLayout, guideline, guideline2, guideline3, guideline4, appCompatImageView, textViewIcon, textView, textView2, textView3, appCompatButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name, which is appended to
        // the decoded message prefix.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException(decode(View.resolveSizeAndState(0, 0, 0) + 31,
                new char[]{}).intern().concat(resourceName));
    }

    // Decodes an obfuscated string with 16 rounds of a TEA-style block cipher on character pairs
    private static String decode(int length, char[] input) {
        String result;
        synchronized (StringCipherState.lock) {
            // Output is sized to the input and filled two chars per step, so input length must be
            // even or reading index + 1 runs past the end.
            char[] output = new char[input.length];
            // Index lives in shared static state, so the whole loop runs under
            // StringCipherState.lock to stop concurrent decodes from overwriting each other's
            // position.
            StringCipherState.index = 0;
            char[] block = new char[2];
            while (StringCipherState.index < input.length) {
                block[0] = input[StringCipherState.index];
                block[1] = input[StringCipherState.index + 1];
                // Sum starts at 58224 and falls by 40503 per round over 16 rounds; the arithmetic
                // is done in int and the compound assignments narrow back to char, keeping only
                // the low 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, this subtracts (block[0] + sum) ^ ((block[0]
                    // << 4) + key2) ^ ((block[0] >>> 5) + key3); the second half is updated before
                    // the first, each from the other half's current value.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[StringCipherState.index] = block[0];
                output[StringCipherState.index + 1] = block[1];
                StringCipherState.index += 2;
            }
            // Keeps only the first length chars of the decoded output, dropping any beyond it.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Calls Object.hashCode directly, giving the identity hash of this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
