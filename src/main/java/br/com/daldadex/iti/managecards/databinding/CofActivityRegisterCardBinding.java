/*
 * Binds the card-registration screen layout. inflate creates the view tree from its layout
 * resource, and bind looks up the required children by ID and stores them in final fields. The
 * root view is used twice, as rootLayout and as contentLayout, so it must be a ConstraintLayout.
 * The one-argument inflate is a shortcut that inflates with no parent. A missing child stops
 * binding with an exception that names its resource.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.cardonfile.customview.header.HeaderSimpleView;
import br.com.daldadex.iti.managecards.R;

import com.elrerix.itistepperview.ItiStepperView;

public final class CofActivityRegisterCardBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button continueButton;

  /**
   * Always the same object as rootLayout, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final HeaderSimpleView header;

  @NonNull
  public final ItiStepperView stepper;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private CofActivityRegisterCardBinding(ConstraintLayout rootLayout, Button continueButton,
      ConstraintLayout contentLayout, FrameLayout frameLayout, HeaderSimpleView header,
      ItiStepperView stepper) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.header = header;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static CofActivityRegisterCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CofActivityRegisterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by the addView call
    // below.
    View view = inflater.inflate(R.layout.cof_activity_register_card, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CofActivityRegisterCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null from any lookup jumps past the constructor call, leaving id at the failed ID. For
    // example, a missing stepper leaves id at R.id.cofRegisterCardStepper, after the button, frame
    // and header were already found.
    missingId: {
      id = R.id.cofBtContinue;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it cannot be missing and needs no null check
      // or id update.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cofFrameLayoutRegisterCard;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.cofHeaderRegisterCard;
      HeaderSimpleView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.cofRegisterCardStepper;
      ItiStepperView stepper = rootView.findViewById(id);
      if (stepper == null) {
        break missingId;
      }

      // Repeats the root cast used for contentLayout. A root that is not a ConstraintLayout would
      // already have thrown ClassCastException at that earlier cast.
      return new CofActivityRegisterCardBinding((ConstraintLayout) rootView, continueButton,
          contentLayout, frameLayout, header, stepper);
    }
    // id still holds the last ID tried, which is the one that was missing, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
