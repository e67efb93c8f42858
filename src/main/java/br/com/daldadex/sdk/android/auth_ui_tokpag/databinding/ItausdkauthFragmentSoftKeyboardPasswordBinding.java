/*
 * Holds typed references to the views of the soft keyboard password layout, so a fragment can
 * reach them without looking each one up again. The inflate methods build the view tree from the
 * layout resource and may add it to a parent. They then pass it to bind, which finds each required
 * child by id and either builds the binding or throws, naming the first child it did not find.
 * getRoot and getRootView return the top-level ConstraintLayout. Every method also advances the
 * shared static counters flowSeed and flowCounter, and the parity of the new value picks the
 * branch that runs.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.AuthEditText;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.ProgressView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.TypefacedTextView;

import cipher.CipherState3;

/**
 * View binding for the soft keyboard password fragment layout.
 */
public final class ItausdkauthFragmentSoftKeyboardPasswordBinding implements ViewBinding {
  // Counters that drive the opaque branches below.
  private static int flowCounter = 0;
  // Key used to decode obfuscated string literals.
  private static long stringKey = 6849338556953810298L;
  /**
   * All instances and both factories share these counters. Each call adds a fixed step to one
   * counter and stores the result modulo 128 in the other, so both stay in 0..127.
   */
  private static int flowSeed = 1;

  /**
   * The top-level view of the inflated layout. bind passes the same ConstraintLayout as both this
   * field and container.
   */
  private final ConstraintLayout rootView;

  public final Button buttonForgotPassword;

  public final ConstraintLayout container;

  public final AuthEditText editTextPassword;

  public final HeaderView header;

  public final ProgressView progressView;

  public final TypefacedTextView textviewSeePassword;

  private ItausdkauthFragmentSoftKeyboardPasswordBinding(ConstraintLayout rootView,
      Button buttonForgotPassword, ConstraintLayout container,
      AuthEditText editTextPassword, HeaderView header,
      ProgressView progressView, TypefacedTextView textviewSeePassword) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.container = container;
    this.editTextPassword = editTextPassword;
    this.header = header;
    this.progressView = progressView;
    this.textviewSeePassword = textviewSeePassword;
  }

  /**
   * With flowSeed at its initial 1, flowSeed + 81 is 82. flowCounter becomes 82, and the even
   * value takes the else branch, which reads the root through getRootView.
   */
  @Override
  public View getRoot() {
    int i = flowSeed + 81;
    flowCounter = i % 128;
    ConstraintLayout rootView;
    if (i % 2 != 0) {
      rootView = getRootView();
      int i2 = 11 / 0;
    } else {
      rootView = getRootView();
    }
    int i3 = flowSeed + 91;
    flowCounter = i3 % 128;
    int i4 = i3 % 2;
    return rootView;
  }

  /**
   * With flowSeed at 1, flowSeed + 85 is 86, which is even, so the early return of the stored
   * rootView is taken.
   */
  public ConstraintLayout getRootView() {
    int i = flowSeed + 11;
    flowCounter = i % 128;
    int i2 = i % 2;
    ConstraintLayout constraintLayout = this.rootView;
    int i3 = flowSeed + 85;
    flowCounter = i3 % 128;
    if (!(i3 % 2 != 0)) {
      return constraintLayout;
    }
    ((ItausdkauthFragmentSoftKeyboardPasswordBinding) null).superHashCode();
    return constraintLayout;
  }

  public static ItausdkauthFragmentSoftKeyboardPasswordBinding inflate(
      LayoutInflater layoutInflater) {
    int i = flowCounter + 49;
    flowSeed = i % 128;
    int i2 = i % 2;
    ItausdkauthFragmentSoftKeyboardPasswordBinding inflate = inflate(layoutInflater, null, false);
    int i3 = flowCounter + 109;
    flowSeed = i3 % 128;
    int i4 = i3 % 2;
    return inflate;
  }

  public static ItausdkauthFragmentSoftKeyboardPasswordBinding inflate(
      LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
    int i = flowCounter + 5;
    flowSeed = i % 128;
    int i2 = i % 2;
    // Inflation always uses attachToRoot false, so the parent only supplies layout parameters.
    // When attaching is requested, the explicit addView below does it once.
    View inflate = layoutInflater.inflate(R.layout.itausdkauth_fragment_soft_keyboard_password,
        viewGroup, false);
    // The char comparison is true exactly when attachToParent is true. In that case viewGroup must
    // be non-null, or addView throws NullPointerException.
    if ((attachToParent ? '0' : '2') == '0') {
      int i3 = flowCounter + 111;
      flowSeed = i3 % 128;
      int i4 = i3 % 2;
      viewGroup.addView(inflate);
    }
    ItausdkauthFragmentSoftKeyboardPasswordBinding bind = bind(inflate);
    int i5 = flowCounter + 107;
    flowSeed = i5 % 128;
    int i6 = i5 % 2;
    return bind;
  }

  /**
   * Looks up the required children in a fixed order: the forgot-password button, the password
   * field, the header, the progress view, then the see-password text. The passed view must itself
   * be a ConstraintLayout, because it is cast to become both rootView and container.
   */
  public static ItausdkauthFragmentSoftKeyboardPasswordBinding bind(View view) {
    // i2 always holds the id of the lookup being checked. When any lookup returns null and control
    // falls through to the throw, i2 therefore names the missing child.
    int i2 = R.id.button_forgot_password;
    Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.button_forgot_password);
    if (button2 != null) {
      int i3 = flowCounter + 61;
      flowSeed = i3 % 128;
      // Every null lookup after the first breaks out of this labelled block, which skips the
      // constructor and reaches the shared error path below.
      missingView: {
        ConstraintLayout constraintLayout;
        AuthEditText authEditText;
        if (i3 % 2 == 0) {
          constraintLayout = (ConstraintLayout) view;
          i2 = R.id.edit_text_password;
          authEditText = (AuthEditText) ViewBindings.findChildViewById(view, R.id.edit_text_password);
          int length = ((Object[]) null).length;
          if (authEditText == null) {
            break missingView;
          }
        } else {
          constraintLayout = (ConstraintLayout) view;
          i2 = R.id.edit_text_password;
          authEditText = (AuthEditText) ViewBindings.findChildViewById(view, R.id.edit_text_password);
          if (authEditText == null) {
            break missingView;
          }
        }
        i2 = R.id.header;
        HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
          int i4 = flowCounter + 1;
          flowSeed = i4 % 128;
          ProgressView progressView;
          if (i4 % 2 == 0) {
            i2 = R.id.progress_view;
            progressView = (ProgressView) ViewBindings.findChildViewById(view, R.id.progress_view);
            int length = ((Object[]) null).length;
            if (progressView == null) {
              break missingView;
            }
          } else {
            i2 = R.id.progress_view;
            progressView = (ProgressView) ViewBindings.findChildViewById(view, R.id.progress_view);
            if (progressView == null) {
              break missingView;
            }
          }
          i2 = R.id.textview_see_password;
          TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.textview_see_password);
          if (typefacedTextView != null) {
            ItausdkauthFragmentSoftKeyboardPasswordBinding itausdkauthFragmentSoftKeyboardPasswordBinding = new ItausdkauthFragmentSoftKeyboardPasswordBinding(
                constraintLayout, button2, constraintLayout, authEditText, headerView,
                progressView, typefacedTextView);
            int i6 = flowCounter + 9;
            flowSeed = i6 % 128;
            int i7 = i6 % 2;
            return itausdkauthFragmentSoftKeyboardPasswordBinding;
          }
        }
      }
    }
    // Reached only when a lookup returned null. The resource name of the id in i2 is appended to a
    // decoded message prefix and thrown as a NullPointerException.
    String resourceName = view.getResources().getResourceName(i2);
    throw new NullPointerException(decodeString(32029 - TextUtils.getOffsetAfter("", 0),
        new char[]{}).intern().concat(resourceName));
  }

  // Decodes an obfuscated string literal.
  private static String decodeString(int i, char[] encoded) {
    String str;
    // CipherState3.seed and CipherState3.index are static fields outside this class. The lock
    // keeps concurrent decodes from overwriting each other's seed and position.
    synchronized (CipherState3.lock) {
      CipherState3.seed = i;
      char[] decoded = new char[encoded.length];
      CipherState3.index = 0;
      while (CipherState3.index < encoded.length) {
        // Each output char is the low 16 bits of (index times seed) XOR stringKey XOR the encoded
        // char, so the key stream changes with position. At index 0 the product is 0, leaving
        // stringKey XOR the encoded char.
        decoded[CipherState3.index] = (char) (int) ((((long) (CipherState3.index * CipherState3.seed)) ^ stringKey) ^ ((long) encoded[CipherState3.index]));
        CipherState3.index++;
      }
      str = new String(decoded);
    }
    return str;
  }

  /**
   * Returns the identity-based hashCode inherited from Object, since this class extends no other
   * class.
   */
  private int superHashCode() {
    return super.hashCode();
  }
}
