/*
 * Holds typed references to the views of the email code layout, so callers avoid repeated id
 * lookups. The inflate methods turn the layout resource into a view tree, optionally add it to a
 * parent, and hand the root to bind. bind finds every required child by id and builds the binding
 * through the private constructor. If any child is absent, bind throws NullPointerException with a
 * message ending in that child's resource name, and decodeString builds the message prefix under a
 * shared lock. Most methods also advance two static counters, stepState and stepCounter, which
 * every instance and thread shares without locking.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.CodeInputView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ProgressView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TextViewIcon;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TypefacedTextView;

import crypto.DecodeState2;

/**
 * This class allows access to all the layout's binded views.
 */

public final class ItausdkauthFragmentEmailCodeBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the view it receives to NestedScrollView, so the
     * layout root must be of that type or bind throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Each public view field is found by bind under its own id. It is non-null once the
     * constructor runs, because bind only constructs after every lookup has returned non-null.
     */
    @NonNull
    public final EditText accessibilityEmailCodeInput;
    @NonNull
    public final CodeInputView civEmailCode;
    @NonNull
    public final FrameLayout flValidateEmailCodeContentContainer;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final LinearLayout llEmailCodeErrorContainer;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final TextViewIcon tvBackButton;
    @NonNull
    public final TypefacedTextView tvEmailCodeErrorMessage;
    @NonNull
    public final TypefacedTextView tvEmailCodeErrorTitle;
    @NonNull
    public final TypefacedTextView tvEmailCodeLabel;
    @NonNull
    public final TypefacedTextView tvEmailNotReceived;
    @NonNull
    public final TypefacedTextView tvTimer;
    @NonNull
    public final TypefacedTextView tvValidateEmailCodeTitle;

    /**
     * Private, so bind is the only way to create an instance. The constructor only stores views
     * that bind has already checked, in the same order as the field list.
     */
    private ItausdkauthFragmentEmailCodeBinding(@NonNull NestedScrollView rootView,
            @NonNull EditText accessibilityEmailCodeInput, @NonNull CodeInputView civEmailCode,
            @NonNull FrameLayout flValidateEmailCodeContentContainer,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
            @NonNull LinearLayout llEmailCodeErrorContainer, @NonNull ProgressView progressView,
            @NonNull TextViewIcon tvBackButton, @NonNull TypefacedTextView tvEmailCodeErrorMessage,
            @NonNull TypefacedTextView tvEmailCodeErrorTitle,
            @NonNull TypefacedTextView tvEmailCodeLabel,
            @NonNull TypefacedTextView tvEmailNotReceived, @NonNull TypefacedTextView tvTimer,
            @NonNull TypefacedTextView tvValidateEmailCodeTitle) {
        this.rootView = rootView;
        this.accessibilityEmailCodeInput = accessibilityEmailCodeInput;
        this.civEmailCode = civEmailCode;
        this.flValidateEmailCodeContentContainer = flValidateEmailCodeContentContainer;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.llEmailCodeErrorContainer = llEmailCodeErrorContainer;
        this.progressView = progressView;
        this.tvBackButton = tvBackButton;
        this.tvEmailCodeErrorMessage = tvEmailCodeErrorMessage;
        this.tvEmailCodeErrorTitle = tvEmailCodeErrorTitle;
        this.tvEmailCodeLabel = tvEmailCodeLabel;
        this.tvEmailNotReceived = tvEmailNotReceived;
        this.tvTimer = tvTimer;
        this.tvValidateEmailCodeTitle = tvValidateEmailCodeTitle;
    }

    /**
     * Satisfies ViewBinding by returning the same root that getRootView returns. On the way it
     * sets stepState to (stepCounter + 35) % 128.
     */
    @Override
    @NonNull
    public View getRoot() {
        int i = stepCounter + 35;
        stepState = i % 128;
        NestedScrollView nestedScrollView = getRootView();
        // the even branch dereferences null on purpose
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = stepCounter + 109;
        stepState = i2 % 128;
        return nestedScrollView;
    }

    /**
     * Returns the stored root after setting stepState to (stepCounter + 57) % 128. For example,
     * with stepCounter at its initial 0, stepState becomes 57, which is odd, so the first return
     * is taken.
     */
    @NonNull
    public NestedScrollView getRootView() {
        int i = (stepCounter + 57) % 128;
        stepState = i;
        if (i % 2 != 0) {
            return this.rootView;
        }
        NestedScrollView nestedScrollView = this.rootView;
        Object obj = null;
        obj.hashCode();
        return nestedScrollView;
    }

    /**
     * Inflates with no parent and picks the attach flag from the parity of (stepCounter + 39) %
     * 128: odd gives false and even gives true. With the initial stepCounter of 0 the value is 39,
     * so attach is false.
     */
    @NonNull
    public static ItausdkauthFragmentEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
        int i = (stepCounter + 39) % 128;
        stepState = i;
        int i2 = i % 2;
        int i3 = 0;
        ItausdkauthFragmentEmailCodeBinding binding;
        if (i2 != 0) {
            binding = inflate(inflater, (ViewGroup) null, false);
        } else {
            binding = inflate(inflater, (ViewGroup) null, true);
        }
        int i4 = (stepCounter + 5) % 128;
        stepState = i4;
        if (i4 % 2 == 0) {
            i3 = 1;
        }
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return binding;
    }

    /**
     * Inflates with attachToParent false so LayoutInflater can still use parent to create the
     * root's layout params without attaching it. The root is then added explicitly when asked, so
     * parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ItausdkauthFragmentEmailCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itausdkauth_fragment_email_code, parent, false);
        if (attachToParent) {
            int i = stepState + 37;
            stepCounter = i % 128;
            parent.addView(root);
            // the odd branch divides by zero on purpose
            if (i % 2 != 0) {
                int i2 = 18 / 0;
            }
        }
        // The id lookups run on the inflated root whether or not it was added to parent.
        ItausdkauthFragmentEmailCodeBinding binding = bind(root);
        int i3 = stepState + 93;
        stepCounter = i3 % 128;
        return binding;
    }

    /**
     * Looks up each child in a fixed order and stops at the first null result. The local id always
     * holds the id of the most recent lookup, so after a failure it identifies the absent view.
     * ViewBindings.findChildViewById searches the views below rootView.
     */
    @NonNull
    public static ItausdkauthFragmentEmailCodeBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.accessibility_email_code_input;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
            id = R.id.civ_email_code;
            CodeInputView codeInputView = (CodeInputView) ViewBindings.findChildViewById(rootView, id);
            if (codeInputView != null) {
                id = R.id.fl_validate_email_code_content_container;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    // These counter updates between lookups change only the shared static
                    // counters, not which view is found.
                    int i = stepState + 123;
                    stepCounter = i % 128;
                    id = R.id.guideline_left;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                    if (guideline != null) {
                        id = R.id.guideline_right;
                        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guideline2 != null) {
                            id = R.id.ll_email_code_error_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout != null) {
                                int i3 = (stepState + 91) % 128;
                                stepCounter = i3;
                                id = R.id.progress_view;
                                ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(rootView, id);
                                if (progressView != null) {
                                    id = R.id.tv_back_button;
                                    TextViewIcon textViewIcon = (TextViewIcon) ViewBindings.findChildViewById(rootView, id);
                                    if (textViewIcon != null) {
                                        id = R.id.tv_email_code_error_message;
                                        TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (typefacedTextView != null) {
                                            int i5 = (stepCounter + 47) % 128;
                                            stepState = i5;
                                            id = R.id.tv_email_code_error_title;
                                            TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (typefacedTextView2 != null) {
                                                int i7 = (stepState + 81) % 128;
                                                stepCounter = i7;
                                                id = R.id.tv_email_code_label;
                                                TypefacedTextView typefacedTextView3 = (TypefacedTextView) ViewBindings.findChildViewById(rootView, id);
                                                if ((i7 % 2 != 0)) {
                                                    Object obj = null;
                                                    obj.hashCode();
                                                }
                                                if (typefacedTextView3 != null) {
                                                    id = R.id.tv_email_not_received;
                                                    TypefacedTextView typefacedTextView4 = (TypefacedTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (typefacedTextView4 != null) {
                                                        id = R.id.tv_timer;
                                                        TypefacedTextView typefacedTextView5 = (TypefacedTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (typefacedTextView5 != null) {
                                                            id = R.id.tv_validate_email_code_title;
                                                            TypefacedTextView typefacedTextView6 = (TypefacedTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (typefacedTextView6 != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views.
                                                                return new ItausdkauthFragmentEmailCodeBinding((NestedScrollView) rootView, editText, codeInputView, frameLayout, guideline, guideline2, linearLayout, progressView, textViewIcon, typefacedTextView, typefacedTextView2, typefacedTextView3, typefacedTextView4, typefacedTextView5, typefacedTextView6);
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
            }
        }
        // getResourceName returns the full package:type/entry form of the id. It throws
        // Resources.NotFoundException if the id is not a known resource.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception message is a decoded prefix followed by that resource name. The three
        // decodeString arguments are computed from platform calls at run time.
        throw new NullPointerException(decodeString(ImageFormat.getBitsPerPixel(0) + 32,
                -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern().concat(resourceName));
    }
    /**
     * Source table for the email decodeString. A call reads entries offset through offset + length
     * - 1, so the table must hold at least that many entries.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplied by the character index before the XOR. Index 0 therefore contributes 0, and only
     * mask alters the first entry.
     */
    private static long decodeKey = -508023369662746532L;
    /**
     * Shared by all instances and threads and written without locking. Every assignment is a sum
     * taken modulo 128 from values already in range, which keeps it within 0 to 127; the same
     * holds for stepCounter.
     */
    private static int stepState = 1;
    private static int stepCounter = 0;

    // Rebuilds a message from the encoded character table.
    private static String decodeString(int length, int offset, char mask) {
        String result;
        // The loop index lives in the static DecodeState2.index, so the lock stops concurrent
        // calls from moving each other's index. Each call resets the index to 0 before it starts.
        synchronized (DecodeState2.lock) {
            char[] cArr = new char[length];
            DecodeState2.index = 0;
            while (DecodeState2.index < length) {
                // The product index * decodeKey is a long, so the XOR is done in long and then cut
                // to the low 16 bits by the int and char casts. For example, with length 2 the
                // loop reads encodedChars[offset] and then encodedChars[offset + 1].
                cArr[DecodeState2.index] = (char) (int) (encodedChars[DecodeState2.index + offset] ^ DecodeState2.index * decodeKey ^ mask);
                DecodeState2.index++;
            }
            result = new String(cArr);
        }
        return result;
    }
}
