/*
 * Binds activity_minimum_debit_management: a header, a header title, two message texts, a main
 * button, a nested content container and a loading template taken from an included layout. inflate
 * delegates to bind, which resolves seven ids in order and wraps the loading view in its own
 * TemplateCircleLoadingBinding. bind returns one holder, or throws naming the first id not found.
 * The holder only keeps references and has no methods that change the views.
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

import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Binding for activity_minimum_debit_management. loadingMinimumDebitManagement wraps an included layout rather
 * than a single view, and mainContainerMinimumDebitManagement is a nested ConstraintLayout separate from the root.
 */
public final class ActivityMinimumDebitManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under btnMinimumDebit.
   */
  @NonNull
  public final IdsMainButton mainButton;

  @NonNull
  public final TemplateCircleLoadingBinding loadingMinimumDebitManagement;

  /**
   * A separate view from rootView even though both are ConstraintLayouts; it is looked up by its
   * own id, not taken from the root.
   */
  @NonNull
  public final ConstraintLayout mainContainerMinimumDebitManagement;

  /**
   * Found under messageOneMinimumDebitManagement; messageTwo likewise comes from
   * messageTwoMinimumDebitManagement.
   */
  @NonNull
  public final IdsText messageOne;

  @NonNull
  public final IdsText messageTwo;

  /**
   * Found under minimumDebitManagementHeader; headerTitle comes from
   * minimumDebitManagementHeaderTitle.
   */
  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText headerTitle;

  private ActivityMinimumDebitManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull IdsMainButton mainButton, @NonNull TemplateCircleLoadingBinding loadingMinimumDebitManagement,
      @NonNull ConstraintLayout mainContainerMinimumDebitManagement, @NonNull IdsText messageOne,
      @NonNull IdsText messageTwo, @NonNull IdsNavigationHeader header,
      @NonNull IdsText headerTitle) {
    this.rootView = rootView;
    this.mainButton = mainButton;
    this.loadingMinimumDebitManagement = loadingMinimumDebitManagement;
    this.mainContainerMinimumDebitManagement = mainContainerMinimumDebitManagement;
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
  public static ActivityMinimumDebitManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinimumDebitManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_minimum_debit_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinimumDebitManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Seven lookups in all; the id of the failing one is what reaches getResourceName below.
    missingId: {
      id = R.id.btnMinimumDebit;
      IdsMainButton mainButton = rootView.findViewById(id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.loadingMinimumDebitManagement;
      // Looked up as a plain View because this id names the included layout's root. Its contents
      // are handled by the nested binding, not here.
      View loadingMinimumDebitManagementView = rootView.findViewById(id);
      if (loadingMinimumDebitManagementView == null) {
        break missingId;
      }
      // This call runs before the remaining lookups, so anything it raises comes ahead of the
      // checks for mainContainerMinimumDebitManagement and later ids.
      TemplateCircleLoadingBinding loadingMinimumDebitManagement = TemplateCircleLoadingBinding.bind(loadingMinimumDebitManagementView);

      id = R.id.mainContainerMinimumDebitManagement;
      ConstraintLayout mainContainerMinimumDebitManagement = rootView.findViewById(id);
      if (mainContainerMinimumDebitManagement == null) {
        break missingId;
      }

      id = R.id.messageOneMinimumDebitManagement;
      IdsText messageOne = rootView.findViewById(id);
      if (messageOne == null) {
        break missingId;
      }

      id = R.id.messageTwoMinimumDebitManagement;
      IdsText messageTwo = rootView.findViewById(id);
      if (messageTwo == null) {
        break missingId;
      }

      id = R.id.minimumDebitManagementHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.minimumDebitManagementHeaderTitle;
      IdsText headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. messageOne and messageTwo share a
      // type, so swapping them would still compile.
      return new ActivityMinimumDebitManagementBinding((ConstraintLayout) rootView, mainButton,
          loadingMinimumDebitManagement, mainContainerMinimumDebitManagement, messageOne, messageTwo, header, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
