/*
 * Reads the required "simplified_list_args" value out of a navigation argument Bundle and keeps it
 * for this fragment. The constructor is private, so fromBundle is the only way to get an instance,
 * and it either stores a non-null CashInSimplifiedListVO or throws. The getter, equals, hashCode
 * and toString all read that one entry back from the values map.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.simplifiedlist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInSimplifiedListVO;

import java.io.Serializable;
import java.util.HashMap;

public class SimplifiedLisFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; a successful fromBundle puts exactly one entry in it, under
   * "simplified_list_args".
   */
  private final HashMap values = new HashMap();

  private SimplifiedLisFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SimplifiedLisFragmentArgs fromBundle(Bundle bundle) {
    SimplifiedLisFragmentArgs __result = new SimplifiedLisFragmentArgs();
    // Setting the class loader before get lets the Bundle rebuild the app's own value class when
    // it unparcels.
    bundle.setClassLoader(SimplifiedLisFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("simplified_list_args")) {
      CashInSimplifiedListVO simplifiedListArgs;
      // Both checks look only at the declared class, so the result is the same on every call; a
      // class that is neither Parcelable nor Serializable makes every read of a present key throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(CashInSimplifiedListVO.class) || Serializable.class.isAssignableFrom(CashInSimplifiedListVO.class)) {
        simplifiedListArgs = (CashInSimplifiedListVO) bundle.get("simplified_list_args");
      } else {
        throw new UnsupportedOperationException(CashInSimplifiedListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but mapped to null is rejected the same way as a missing key, so a
      // built instance never holds null.
      if (simplifiedListArgs == null) {
        throw new IllegalArgumentException("Argument \"simplified_list_args\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("simplified_list_args", simplifiedListArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"simplified_list_args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CashInSimplifiedListVO getSimplifiedListArgs() {
    return (CashInSimplifiedListVO) values.get("simplified_list_args");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SimplifiedLisFragmentArgs that = (SimplifiedLisFragmentArgs) object;
    // Key presence is compared before the values, so an instance holding the key with null differs
    // from one without the key.
    if (values.containsKey("simplified_list_args") != that.values.containsKey("simplified_list_args")) {
      return false;
    }
    if (getSimplifiedListArgs() != null ? !getSimplifiedListArgs().equals(that.getSimplifiedListArgs()) : that.getSimplifiedListArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a single argument the hash is 31 * 1 plus the value's hash; for example a value hashing
    // to 5 gives 36, and a null value gives 31.
    result = 31 * result + (getSimplifiedListArgs() != null ? getSimplifiedListArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SimplifiedLisFragmentArgs{"
        + "simplifiedListArgs=" + getSimplifiedListArgs()
        + "}";
  }

  public static class Builder {
    public Builder() {
    }
  }
}
