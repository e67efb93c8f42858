/*
 * Builds the navigation actions that leave the cash-in loading screen. One carries no arguments
 * and goes to the init loading destination; two each carry a CashInPaymentConfirmVO, to the
 * timed-transaction or the confirmation-successful destination. Each argument-carrying action
 * stores its value under a fixed string key in a private map at construction. getArguments later
 * copies that value into a Bundle, choosing Parcelable or Serializable by the declared type.
 * Equality and hash codes combine the argument with the action id, so two actions with equal
 * payloads compare equal.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.loading;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.daldadex.iti.openfinancepayment.R;
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInPaymentConfirmVO;

import java.io.Serializable;
import java.util.HashMap;

public class CashInLoadingFragmentDirections {
  private CashInLoadingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToInitCashInLoading() {
    return new ActionOnlyNavDirections(R.id.opfp_go_to_opfp_initcashinloadingfragment);
  }

  /**
   * Returns an action whose bundle will hold the payment confirmation under
   * cash_in_timed_transaction_arg; passing null makes the constructor throw
   * IllegalArgumentException.
   */
  @NonNull
  public static OpfpGoToOpfpTimedtransactionfragment actionToTimedTransactionFragment(
      @NonNull CashInPaymentConfirmVO cashInTimedTransactionArg) {
    return new OpfpGoToOpfpTimedtransactionfragment(cashInTimedTransactionArg);
  }

  /**
   * Same contract as the timed-transaction action, but the payment confirmation travels under
   * cash_in_confirm_arg.
   */
  @NonNull
  public static GoToOpfpConfirmationsuccessfulfragment actionToConfirmationSuccessfulFragment(
      @NonNull CashInPaymentConfirmVO cashInConfirmArg) {
    return new GoToOpfpConfirmationsuccessfulfragment(cashInConfirmArg);
  }

  public static class OpfpGoToOpfpTimedtransactionfragment implements NavDirections {
    /**
     * Raw map keyed by the bundle key; it holds exactly one entry once the constructor finishes,
     * and no method here changes it afterwards.
     */
    private final HashMap arguments = new HashMap();

    private OpfpGoToOpfpTimedtransactionfragment(@NonNull CashInPaymentConfirmVO cashInTimedTransactionArg) {
      // Checked explicitly because the NonNull annotation alone does not stop a null at run time.
      if (cashInTimedTransactionArg == null) {
        throw new IllegalArgumentException("Argument \"cash_in_timed_transaction_arg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cash_in_timed_transaction_arg", cashInTimedTransactionArg);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores this key, so this branch runs for every instance and the
      // bundle is never returned empty.
      if (arguments.containsKey("cash_in_timed_transaction_arg")) {
        CashInPaymentConfirmVO cashInTimedTransactionArg = (CashInPaymentConfirmVO) arguments.get("cash_in_timed_transaction_arg");
        // The test looks at the declared class, not the runtime object, so every call takes the
        // same branch. A type implementing both interfaces goes through putParcelable, and a null
        // value would land here too, since casting null succeeds.
        if (Parcelable.class.isAssignableFrom(CashInPaymentConfirmVO.class) || cashInTimedTransactionArg == null) {
          __result.putParcelable("cash_in_timed_transaction_arg", (Parcelable) Parcelable.class.cast(cashInTimedTransactionArg));
        } else if (Serializable.class.isAssignableFrom(CashInPaymentConfirmVO.class)) {
          __result.putSerializable("cash_in_timed_transaction_arg", (Serializable) Serializable.class.cast(cashInTimedTransactionArg));
        } else {
          // Reached only if the type implements neither interface; the failure then surfaces when
          // navigation asks for the arguments, not when the action is built.
          throw new UnsupportedOperationException(CashInPaymentConfirmVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.opfp_go_to_opfp_timedtransactionfragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CashInPaymentConfirmVO getCashInTimedTransactionArg() {
      // Never null, because the constructor rejects null before storing the value.
      return (CashInPaymentConfirmVO) arguments.get("cash_in_timed_transaction_arg");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpfpGoToOpfpTimedtransactionfragment that = (OpfpGoToOpfpTimedtransactionfragment) object;
      // Both sides hold the key after construction, so the outcome turns on the argument's
      // null-safe equals and then the action id.
      if (arguments.containsKey("cash_in_timed_transaction_arg") != that.arguments.containsKey("cash_in_timed_transaction_arg")) {
        return false;
      }
      if (getCashInTimedTransactionArg() != null ? !getCashInTimedTransactionArg().equals(that.getCashInTimedTransactionArg()) : that.getCashInTimedTransactionArg() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, the two steps give 961 + 31 × argHash + actionId, with int overflow
      // wrapping. For example, an argument hash of 2 and an action id of 5 yield 961 + 62 + 5 =
      // 1028.
      result = 31 * result + (getCashInTimedTransactionArg() != null ? getCashInTimedTransactionArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Renders as the class name, the action id in parentheses, then the argument's own toString
      // in braces.
      return "OpfpGoToOpfpTimedtransactionfragment(actionId=" + getActionId() + "){cashInTimedTransactionArg=" + getCashInTimedTransactionArg() + "}";
    }
  }

  /**
   * Mirrors the timed-transaction action, differing only in its bundle key and action id.
   */
  public static class GoToOpfpConfirmationsuccessfulfragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GoToOpfpConfirmationsuccessfulfragment(@NonNull CashInPaymentConfirmVO cashInConfirmArg) {
      if (cashInConfirmArg == null) {
        throw new IllegalArgumentException("Argument \"cash_in_confirm_arg\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cash_in_confirm_arg", cashInConfirmArg);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cash_in_confirm_arg")) {
        CashInPaymentConfirmVO cashInConfirmArg = (CashInPaymentConfirmVO) arguments.get("cash_in_confirm_arg");
        // Same type-based choice as above: Parcelable first, then Serializable, otherwise an
        // exception when arguments are requested.
        if (Parcelable.class.isAssignableFrom(CashInPaymentConfirmVO.class) || cashInConfirmArg == null) {
          __result.putParcelable("cash_in_confirm_arg", (Parcelable) Parcelable.class.cast(cashInConfirmArg));
        } else if (Serializable.class.isAssignableFrom(CashInPaymentConfirmVO.class)) {
          __result.putSerializable("cash_in_confirm_arg", (Serializable) Serializable.class.cast(cashInConfirmArg));
        } else {
          throw new UnsupportedOperationException(CashInPaymentConfirmVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.go_to_opfp_confirmationsuccessfulfragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CashInPaymentConfirmVO getCashInConfirmArg() {
      return (CashInPaymentConfirmVO) arguments.get("cash_in_confirm_arg");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GoToOpfpConfirmationsuccessfulfragment that = (GoToOpfpConfirmationsuccessfulfragment) object;
      if (arguments.containsKey("cash_in_confirm_arg") != that.arguments.containsKey("cash_in_confirm_arg")) {
        return false;
      }
      // Two null arguments match, while a null and a non-null do not.
      if (getCashInConfirmArg() != null ? !getCashInConfirmArg().equals(that.getCashInConfirmArg()) : that.getCashInConfirmArg() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 961 + 31 × argHash + actionId formula as the other action.
      result = 31 * result + (getCashInConfirmArg() != null ? getCashInConfirmArg().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoToOpfpConfirmationsuccessfulfragment(actionId=" + getActionId() + "){cashInConfirmArg=" + getCashInConfirmArg() + "}";
    }
  }
}
