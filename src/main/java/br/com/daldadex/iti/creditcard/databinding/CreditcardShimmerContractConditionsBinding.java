/*
 * Binds an existing view tree with thirteen IdsLoadingShimmer children to numbered fields, one for
 * each id from viewTextInformation_01 through viewTextInformation_13. Only bind is offered, so the
 * caller must already have inflated the layout and must pass its root, which has to be a
 * ConstraintLayout. bind checks the ids in numeric order and throws on the first one missing. A
 * binding it returns has all thirteen fields set.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsLoadingShimmer;

/**
 * Field suffixes match id suffixes one to one, so textInformationShimmer07 always comes from
 * viewTextInformation_07; keep that pairing when adding or removing a placeholder.
 */
public final class CreditcardShimmerContractConditionsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; all thirteen placeholders are found beneath
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final, like the other twelve, and set once in the constructor, so callers change the view's
   * state but never the reference.
   */
  @NonNull
  public final IdsLoadingShimmer textInformationShimmer01;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer02;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer03;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer04;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer05;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer06;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer07;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer08;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer09;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer10;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer11;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer12;

  @NonNull
  public final IdsLoadingShimmer textInformationShimmer13;

  /**
   * Parameters arrive in the same 01 to 13 order as the lookups in bind; the constructor only
   * stores them.
   */
  private CreditcardShimmerContractConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsLoadingShimmer textInformationShimmer01,
      @NonNull IdsLoadingShimmer textInformationShimmer02,
      @NonNull IdsLoadingShimmer textInformationShimmer03,
      @NonNull IdsLoadingShimmer textInformationShimmer04,
      @NonNull IdsLoadingShimmer textInformationShimmer05,
      @NonNull IdsLoadingShimmer textInformationShimmer06,
      @NonNull IdsLoadingShimmer textInformationShimmer07,
      @NonNull IdsLoadingShimmer textInformationShimmer08,
      @NonNull IdsLoadingShimmer textInformationShimmer09,
      @NonNull IdsLoadingShimmer textInformationShimmer10,
      @NonNull IdsLoadingShimmer textInformationShimmer11,
      @NonNull IdsLoadingShimmer textInformationShimmer12,
      @NonNull IdsLoadingShimmer textInformationShimmer13) {
    this.rootView = rootView;
    this.textInformationShimmer01 = textInformationShimmer01;
    this.textInformationShimmer02 = textInformationShimmer02;
    this.textInformationShimmer03 = textInformationShimmer03;
    this.textInformationShimmer04 = textInformationShimmer04;
    this.textInformationShimmer05 = textInformationShimmer05;
    this.textInformationShimmer06 = textInformationShimmer06;
    this.textInformationShimmer07 = textInformationShimmer07;
    this.textInformationShimmer08 = textInformationShimmer08;
    this.textInformationShimmer09 = textInformationShimmer09;
    this.textInformationShimmer10 = textInformationShimmer10;
    this.textInformationShimmer11 = textInformationShimmer11;
    this.textInformationShimmer12 = textInformationShimmer12;
    this.textInformationShimmer13 = textInformationShimmer13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only way to get an instance, since the constructor is private; the caller supplies a root
   * that already contains the placeholders.
   */
  @NonNull
  public static CreditcardShimmerContractConditionsBinding bind(@NonNull View rootView) {
    // Tracks the id under test, so the error after the block names the placeholder that was
    // absent.
    int id;
    missingId: {
      // Ids are tried from 01 upward, so when several are missing, the exception reports the
      // lowest-numbered one.
      id = R.id.viewTextInformation_01;
      IdsLoadingShimmer textInformationShimmer01 = rootView.findViewById(id);
      if (textInformationShimmer01 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_02;
      IdsLoadingShimmer textInformationShimmer02 = rootView.findViewById(id);
      if (textInformationShimmer02 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_03;
      IdsLoadingShimmer textInformationShimmer03 = rootView.findViewById(id);
      if (textInformationShimmer03 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_04;
      IdsLoadingShimmer textInformationShimmer04 = rootView.findViewById(id);
      if (textInformationShimmer04 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_05;
      IdsLoadingShimmer textInformationShimmer05 = rootView.findViewById(id);
      if (textInformationShimmer05 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_06;
      IdsLoadingShimmer textInformationShimmer06 = rootView.findViewById(id);
      if (textInformationShimmer06 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_07;
      IdsLoadingShimmer textInformationShimmer07 = rootView.findViewById(id);
      if (textInformationShimmer07 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_08;
      IdsLoadingShimmer textInformationShimmer08 = rootView.findViewById(id);
      if (textInformationShimmer08 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_09;
      IdsLoadingShimmer textInformationShimmer09 = rootView.findViewById(id);
      if (textInformationShimmer09 == null) {
        break missingId;
      }

      // Example: with viewTextInformation_10 removed, lookups 01 to 09 succeed and this one
      // returns null, so the message names viewTextInformation_10 even if 11 to 13 are also
      // absent.
      id = R.id.viewTextInformation_10;
      IdsLoadingShimmer textInformationShimmer10 = rootView.findViewById(id);
      if (textInformationShimmer10 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_11;
      IdsLoadingShimmer textInformationShimmer11 = rootView.findViewById(id);
      if (textInformationShimmer11 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_12;
      IdsLoadingShimmer textInformationShimmer12 = rootView.findViewById(id);
      if (textInformationShimmer12 == null) {
        break missingId;
      }

      id = R.id.viewTextInformation_13;
      IdsLoadingShimmer textInformationShimmer13 = rootView.findViewById(id);
      if (textInformationShimmer13 == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded at this point; the cast throws ClassCastException if
      // the view passed in is not a ConstraintLayout.
      return new CreditcardShimmerContractConditionsBinding((ConstraintLayout) rootView,
          textInformationShimmer01, textInformationShimmer02, textInformationShimmer03,
          textInformationShimmer04, textInformationShimmer05, textInformationShimmer06,
          textInformationShimmer07, textInformationShimmer08, textInformationShimmer09,
          textInformationShimmer10, textInformationShimmer11, textInformationShimmer12,
          textInformationShimmer13);
    }
    // Converts the int id into its package:type/entry name, so the message reads
    // viewTextInformation_ plus the number rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException rather than as a null or partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
