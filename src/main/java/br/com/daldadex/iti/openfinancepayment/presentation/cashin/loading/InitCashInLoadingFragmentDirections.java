/*
 * Provides the one action from the init cash-in loading screen to the simplified-list destination,
 * carrying a CashInSimplifiedListVO. The action class stores that value under simplified_list_args
 * at construction. It writes the value into a Bundle on demand, as Parcelable or Serializable
 * depending on the declared type. Equality and hash code rest on the value plus the action id.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.cashin.loading;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.daldadex.iti.openfinancepayment.R;
import br.com.daldadex.iti.openfinancepayment.data.dto.cashin.vo.CashInSimplifiedListVO;

import java.io.Serializable;
import java.util.HashMap;

public class InitCashInLoadingFragmentDirections {
  private InitCashInLoadingFragmentDirections() {
  }

  /**
   * Null input throws IllegalArgumentException inside the constructor, instead of failing later
   * during navigation.
   */
  @NonNull
  public static OpfpGoToOpfpSimplifiedlisfragment actionToSimplifiedList(
      @NonNull CashInSimplifiedListVO simplifiedListArgs) {
    return new OpfpGoToOpfpSimplifiedlisfragment(simplifiedListArgs);
  }

  public static class OpfpGoToOpfpSimplifiedlisfragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private OpfpGoToOpfpSimplifiedlisfragment(@NonNull CashInSimplifiedListVO simplifiedListArgs) {
      if (simplifiedListArgs == null) {
        throw new IllegalArgumentException("Argument \"simplified_list_args\" is marked as non-null but was passed a null value.");
      }
      // This is the only write to the map, so every instance carries exactly this one key.
      this.arguments.put("simplified_list_args", simplifiedListArgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("simplified_list_args")) {
        CashInSimplifiedListVO simplifiedListArgs = (CashInSimplifiedListVO) arguments.get("simplified_list_args");
        // The branch is picked from CashInSimplifiedListVO's declared interfaces, and Parcelable
        // wins if both are implemented. If neither is implemented, an
        // UnsupportedOperationException is thrown when arguments are requested.
        if (Parcelable.class.isAssignableFrom(CashInSimplifiedListVO.class) || simplifiedListArgs == null) {
          __result.putParcelable("simplified_list_args", (Parcelable) Parcelable.class.cast(simplifiedListArgs));
        } else if (Serializable.class.isAssignableFrom(CashInSimplifiedListVO.class)) {
          __result.putSerializable("simplified_list_args", (Serializable) Serializable.class.cast(simplifiedListArgs));
        } else {
          throw new UnsupportedOperationException(CashInSimplifiedListVO.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.opfp_go_to_opfp_simplifiedlisfragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CashInSimplifiedListVO getSimplifiedListArgs() {
      // Non-null, guaranteed by the constructor check.
      return (CashInSimplifiedListVO) arguments.get("simplified_list_args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpfpGoToOpfpSimplifiedlisfragment that = (OpfpGoToOpfpSimplifiedlisfragment) object;
      if (arguments.containsKey("simplified_list_args") != that.arguments.containsKey("simplified_list_args")) {
        return false;
      }
      // Two null values count as equal; otherwise the stored value's equals decides.
      if (getSimplifiedListArgs() != null ? !getSimplifiedListArgs().equals(that.getSimplifiedListArgs()) : that.getSimplifiedListArgs() != null) {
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
      // Gives 961 + 31 × valueHash + actionId; for example, a value hash of 0 and an action id of
      // 7 give 968.
      result = 31 * result + (getSimplifiedListArgs() != null ? getSimplifiedListArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces, for example,
      // OpfpGoToOpfpSimplifiedlisfragment(actionId=7){simplifiedListArgs=…}, with the value's own
      // toString inside the braces.
      return "OpfpGoToOpfpSimplifiedlisfragment(actionId=" + getActionId() + "){simplifiedListArgs=" + getSimplifiedListArgs() + "}";
    }
  }
}
