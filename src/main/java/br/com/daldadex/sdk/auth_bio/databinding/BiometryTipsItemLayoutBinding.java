/*
 * Binds the four views of a tips item layout, whose root is a LinearLayout, to typed final fields.
 * Both inflate overloads lead to bind, which looks up each child by id in order. At the first
 * missing child, bind throws a NullPointerException whose message is the decode result followed by
 * the id's resource name. decode runs under the StringDecryptor lock and uses that class's static
 * index and position as its loop state, with decodeKey as the mixing key.
 */
package br.com.daldadex.sdk.auth_bio.databinding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.daldadex.sdk.auth_bio.R;

import com.daldadex.ids.components.IdsDivider;
import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsText;

import decoding.StringDecryptor;

public final class BiometryTipsItemLayoutBinding implements ViewBinding {
  /**
   * Passed to StringDecryptor.expand, and multiplied by the position in every XOR step of decode.
   */
  private static long decodeKey = 5667166463921414472L;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdsDivider bioDivider;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final IdsIcon icProfile;

  @NonNull
  public final IdsText txtTips;

  /**
   * Private; bind creates instances only after all four lookups succeed.
   */
  private BiometryTipsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IdsDivider bioDivider, @NonNull ConstraintLayout clTips, @NonNull IdsIcon icProfile,
      @NonNull IdsText txtTips) {
    this.rootView = rootView;
    this.bioDivider = bioDivider;
    this.clTips = clTips;
    this.icProfile = icProfile;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometryTipsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometryTipsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.biometry_tips_item_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BiometryTipsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      id = R.id.bio_divider;
      IdsDivider bioDivider = ViewBindings.findChildViewById(rootView, id);
      if (bioDivider == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.ic_profile;
      IdsIcon icProfile = ViewBindings.findChildViewById(rootView, id);
      if (icProfile == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      IdsText txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new BiometryTipsItemLayoutBinding((LinearLayout) rootView, bioDivider, clTips,
          icProfile, txtTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is interned, and the missing view's resource name is then appended to it.
    throw new NullPointerException(decode(TextUtils.getTrimmedLength(""),
        new char[]{}).intern().concat(missingId));
  }

  // Decodes an encoded string; the first four characters act as a rolling XOR mask.
  private static String decode(int offset, char[] chars) {
    String s;
    // index and position are shared statics, so the lock keeps concurrent decodes from corrupting
    // each other.
    synchronized (StringDecryptor.lock) {
      char[] out = StringDecryptor.expand(decodeKey, chars, offset);
      // Starts at 4 so the four mask characters stay unchanged while the later characters are
      // read.
      StringDecryptor.index = 4;
      while (StringDecryptor.index < out.length) {
        StringDecryptor.position = StringDecryptor.index - 4;
        // The char XOR char result widens to long when XORed with position times decodeKey, and
        // the casts keep only the low 16 bits. For example, at index 6 the position is 2, the mask
        // character is out[2], and the low bits of 2 times decodeKey are mixed in.
        out[StringDecryptor.index] = (char) (int) (out[StringDecryptor.index]
            ^ out[StringDecryptor.index % 4] ^ StringDecryptor.position * decodeKey);
        StringDecryptor.index++;
      }
      // The four mask characters are dropped, so the result is four characters shorter than the
      // expanded array.
      s = new String(out, 4, out.length - 4);
    }
    return s;
  }
}
