/*
 * Binds activity_minimum_debit_rules, which has the management screen's shape without the nested
 * container: a header, a header title, two messages, a fixed button and a loading template.
 * inflate delegates to bind. bind checks six ids in order, wraps the loading view in
 * TemplateCircleLoadingBinding, and returns the holder or throws naming the first missing id.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.button.IdsFixedButtonLayout;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

public final class ActivityMinimumDebitRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under btnMinimumDebitRules.
   */
  @NonNull
  public final IdsFixedButtonLayout button;

  /**
   * Holds a nested binding, not a view; the root of that binding is the view with id loading.
   */
  @NonNull
  public final TemplateCircleLoadingBinding loading;

  /**
   * Found under messageOneMinimumDebitRule, and messageTwo under messageTwoMinimumDebitRule; these
   * ids use singular Rule, unlike the header ids.
   */
  @NonNull
  public final IdsText messageOne;

  @NonNull
  public final IdsText messageTwo;

  /**
   * Found under minimumDebitRulesHeader; headerTitle comes from minimumDebitRulesHeaderTitle.
   */
  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText headerTitle;

  private ActivityMinimumDebitRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsFixedButtonLayout button, @NonNull TemplateCircleLoadingBinding loading,
      @NonNull IdsText messageOne, @NonNull IdsText messageTwo,
      @NonNull IdsNavigationHeader header, @NonNull IdsText headerTitle) {
    this.rootView = rootView;
    this.button = button;
    this.loading = loading;
    this.messageOne = messageOne;
    this.messageTwo = messageTwo;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinimumDebitRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinimumDebitRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, so pair it with a real parent.
    View root = inflater.inflate(R.layout.activity_minimum_debit_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinimumDebitRulesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnMinimumDebitRules;
      IdsFixedButtonLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // If the tree holds more than one view with this generic id, findViewById returns the first
      // match it reaches.
      id = R.id.loading;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Bound only after the null check, so this path never hands the nested bind a null view.
      TemplateCircleLoadingBinding loading = TemplateCircleLoadingBinding.bind(loadingView);

      id = R.id.messageOneMinimumDebitRule;
      IdsText messageOne = rootView.findViewById(id);
      if (messageOne == null) {
        break missingId;
      }

      id = R.id.messageTwoMinimumDebitRule;
      IdsText messageTwo = rootView.findViewById(id);
      if (messageTwo == null) {
        break missingId;
      }

      id = R.id.minimumDebitRulesHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.minimumDebitRulesHeaderTitle;
      IdsText headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; messageOne and messageTwo share a
      // type, so a swap would still compile.
      return new ActivityMinimumDebitRulesBinding((ConstraintLayout) rootView, button,
          loading, messageOne, messageTwo, header, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
