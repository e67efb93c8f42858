/*
 * Extracts the required "cash_in_timed_transaction_arg" value from a navigation argument Bundle
 * for the timed transaction screen. It stores the same CashInPaymentConfirmVO type as the
 * confirmation screen's arguments but under a different key, so a Bundle filled for that screen
 * does not satisfy this one. fromBundle is the only way to build an instance and throws
 * IllegalArgumentException when the key is absent or null; the other methods read the stored entry
 * back.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.timedtransaction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInPaymentConfirmVO;

import java.io.Serializable;
import java.util.HashMap;

public class TimedTransactionFragmentArgs implements NavArgs {
  /**
   * After fromBundle this map holds one entry, under "cash_in_timed_transaction_arg".
   */
  private final HashMap values = new HashMap();

  private TimedTransactionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TimedTransactionFragmentArgs fromBundle(Bundle bundle) {
    TimedTransactionFragmentArgs __result = new TimedTransactionFragmentArgs();
    // The class loader must be set before get so the Bundle can unparcel the app's own value
    // class.
    bundle.setClassLoader(TimedTransactionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cash_in_timed_transaction_arg")) {
      CashInPaymentConfirmVO cashInTimedTransactionArg;
      // Because the test only inspects CashInPaymentConfirmVO.class, its outcome never varies
      // between calls; a failing type makes each read of a present key throw
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(CashInPaymentConfirmVO.class) || Serializable.class.isAssignableFrom(CashInPaymentConfirmVO.class)) {
        cashInTimedTransactionArg = (CashInPaymentConfirmVO) bundle.get("cash_in_timed_transaction_arg");
      } else {
        throw new UnsupportedOperationException(CashInPaymentConfirmVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Presence alone is not enough: a key mapped to null also fails, keeping the stored value
      // non-null.
      if (cashInTimedTransactionArg == null) {
        throw new IllegalArgumentException("Argument \"cash_in_timed_transaction_arg\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("cash_in_timed_transaction_arg", cashInTimedTransactionArg);
    } else {
      throw new IllegalArgumentException("Required argument \"cash_in_timed_transaction_arg\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CashInPaymentConfirmVO getCashInTimedTransactionArg() {
    return (CashInPaymentConfirmVO) values.get("cash_in_timed_transaction_arg");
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
    TimedTransactionFragmentArgs that = (TimedTransactionFragmentArgs) object;
    // Instances differ when only one of them holds the key, before the values themselves are
    // compared.
    if (values.containsKey("cash_in_timed_transaction_arg") != that.values.containsKey("cash_in_timed_transaction_arg")) {
      return false;
    }
    if (getCashInTimedTransactionArg() != null ? !getCashInTimedTransactionArg().equals(that.getCashInTimedTransactionArg()) : that.getCashInTimedTransactionArg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For one argument this gives 31 plus the value's hash, so a value hashing to 10 yields 41 and
    // a null value yields 31.
    result = 31 * result + (getCashInTimedTransactionArg() != null ? getCashInTimedTransactionArg().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimedTransactionFragmentArgs{"
        + "cashInTimedTransactionArg=" + getCashInTimedTransactionArg()
        + "}";
  }

  public static class Builder {
    public Builder() {
    }
  }
}
