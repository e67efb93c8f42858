/*
 * Pulls the required "cash_in_confirm_arg" CashInPaymentConfirmVO out of a navigation argument
 * Bundle for the confirmation screen and exposes it through getCashInConfirmArg. Because the
 * constructor is private, fromBundle is the only path to an instance; it fails with
 * IllegalArgumentException on a missing key or a null value. The equality, hash and string methods
 * all read that single stored entry.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.successfulConfirmation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInPaymentConfirmVO;

import java.io.Serializable;
import java.util.HashMap;

public class ConfirmationSuccessfulFragmentArgs implements NavArgs {
  /**
   * Holds only the "cash_in_confirm_arg" entry once fromBundle returns; the getter casts it back
   * to CashInPaymentConfirmVO.
   */
  private final HashMap values = new HashMap();

  private ConfirmationSuccessfulFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ConfirmationSuccessfulFragmentArgs fromBundle(Bundle bundle) {
    ConfirmationSuccessfulFragmentArgs __result = new ConfirmationSuccessfulFragmentArgs();
    // The class loader has to be set before get, or the Bundle cannot rebuild the app's value
    // class while unparceling.
    bundle.setClassLoader(ConfirmationSuccessfulFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cash_in_confirm_arg")) {
      CashInPaymentConfirmVO cashInConfirmArg;
      // This branch depends only on the declared type, so either it passes on every call or every
      // call with the key present throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(CashInPaymentConfirmVO.class) || Serializable.class.isAssignableFrom(CashInPaymentConfirmVO.class)) {
        cashInConfirmArg = (CashInPaymentConfirmVO) bundle.get("cash_in_confirm_arg");
      } else {
        throw new UnsupportedOperationException(CashInPaymentConfirmVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key mapped to null is treated as an error, so the stored value is never null.
      if (cashInConfirmArg == null) {
        throw new IllegalArgumentException("Argument \"cash_in_confirm_arg\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("cash_in_confirm_arg", cashInConfirmArg);
    } else {
      throw new IllegalArgumentException("Required argument \"cash_in_confirm_arg\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CashInPaymentConfirmVO getCashInConfirmArg() {
    return (CashInPaymentConfirmVO) values.get("cash_in_confirm_arg");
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
    ConfirmationSuccessfulFragmentArgs that = (ConfirmationSuccessfulFragmentArgs) object;
    // Comparing key presence first separates an instance that holds the key from one that never
    // stored it, even when both getters return null.
    if (values.containsKey("cash_in_confirm_arg") != that.values.containsKey("cash_in_confirm_arg")) {
      return false;
    }
    if (getCashInConfirmArg() != null ? !getCashInConfirmArg().equals(that.getCashInConfirmArg()) : that.getCashInConfirmArg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Result is 31 plus the value's hash, for example 31 + 7 = 38, or exactly 31 when the value is
    // null.
    result = 31 * result + (getCashInConfirmArg() != null ? getCashInConfirmArg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmationSuccessfulFragmentArgs{"
        + "cashInConfirmArg=" + getCashInConfirmArg()
        + "}";
  }

  public static class Builder {
    public Builder() {
    }
  }
}
