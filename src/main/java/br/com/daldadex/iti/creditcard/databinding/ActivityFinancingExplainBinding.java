/*
 * Holds typed references to the views of the activity_financing_explain layout, including a nested
 * binding for an included loading screen. The inflate overloads create the view tree and pass it
 * to bind; callers with an existing root call bind directly. bind looks up twenty-two views by ID
 * in a fixed order, delegating the included layout to that layout's own bind. The object is built
 * only if every lookup succeeds; otherwise the first missing ID is reported in a
 * NullPointerException. getRoot returns the outer ConstraintLayout.
 */
package br.com.daldadex.iti.creditcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.creditcard.R;

import com.daldadex.ids.components.IdsIcon;
import com.daldadex.ids.components.IdsMainButton;
import com.daldadex.ids.components.IdsText;
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader;

/**
 * Every field is final and set only through the private constructor, so instances exist only once
 * bind has validated every view.
 */
public final class ActivityFinancingExplainBinding implements ViewBinding {
  /**
  * The view you want to get reference as root of this binding
  */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the financingExplain prefix of their layout IDs, so automaticLayout comes
   * from R.id.financingExplainAutomaticLayout. Search by the ID string, not the field name, when
   * tracing a field to the XML.
   */
  @NonNull
  public final LinearLayout automaticLayout;

  @NonNull
  public final RecyclerView automaticRecycler;

  @NonNull
  public final IdsText automaticSubtitle;

  @NonNull
  public final IdsText automaticTitle;

  @NonNull
  public final LinearLayout customizableLayout;

  @NonNull
  public final RecyclerView customizableRecycler;

  @NonNull
  public final IdsText customizableSubtitle;

  @NonNull
  public final IdsText customizableTitle;

  @NonNull
  public final IdsNavigationHeader header;

  @NonNull
  public final IdsText headerMessage1;

  @NonNull
  public final IdsText headerMessage2;

  @NonNull
  public final IdsText headerMessage3;

  @NonNull
  public final IdsText headerTitle;

  @NonNull
  public final IdsMainButton helpButton;

  /**
   * Filled from R.id.financingExplainIcon; the word order differs from the ID, so the name alone
   * does not match it.
   */
  @NonNull
  public final IdsIcon explainIcon;

  @NonNull
  public final IdsMainButton optionsButton;

  @NonNull
  public final IdsText optionsTitle;

  /**
   * Typed IdsIcon, not IdsMainButton like helpButton and optionsButton, so button-specific calls
   * on those two do not carry over to this field.
   */
  @NonNull
  public final IdsIcon valuesButton;

  @NonNull
  public final IdsText valuesLabel;

  @NonNull
  public final LinearLayout valuesLayout;

  /**
   * Holds the binding of an included layout rather than a View; the loading screen's own child
   * views are reached through this object.
   */
  @NonNull
  public final LegacyTemplateInvoicePaymentLoadingBinding loadingScreen;

  /**
   * A ConstraintLayout inside the root, separate from the rootView that getRoot returns; the two
   * are not the same view.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  /**
   * Private and reached only from bind after all twenty-two checks pass, including the nested bind
   * of the loading screen.
   */
  private ActivityFinancingExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout automaticLayout, @NonNull RecyclerView automaticRecycler,
      @NonNull IdsText automaticSubtitle, @NonNull IdsText automaticTitle,
      @NonNull LinearLayout customizableLayout, @NonNull RecyclerView customizableRecycler,
      @NonNull IdsText customizableSubtitle, @NonNull IdsText customizableTitle,
      @NonNull IdsNavigationHeader header, @NonNull IdsText headerMessage1,
      @NonNull IdsText headerMessage2, @NonNull IdsText headerMessage3,
      @NonNull IdsText headerTitle, @NonNull IdsMainButton helpButton,
      @NonNull IdsIcon explainIcon, @NonNull IdsMainButton optionsButton,
      @NonNull IdsText optionsTitle, @NonNull IdsIcon valuesButton,
      @NonNull IdsText valuesLabel, @NonNull LinearLayout valuesLayout,
      @NonNull LegacyTemplateInvoicePaymentLoadingBinding loadingScreen,
      @NonNull ConstraintLayout mainContainer) {
    this.rootView = rootView;
    this.automaticLayout = automaticLayout;
    this.automaticRecycler = automaticRecycler;
    this.automaticSubtitle = automaticSubtitle;
    this.automaticTitle = automaticTitle;
    this.customizableLayout = customizableLayout;
    this.customizableRecycler = customizableRecycler;
    this.customizableSubtitle = customizableSubtitle;
    this.customizableTitle = customizableTitle;
    this.header = header;
    this.headerMessage1 = headerMessage1;
    this.headerMessage2 = headerMessage2;
    this.headerMessage3 = headerMessage3;
    this.headerTitle = headerTitle;
    this.helpButton = helpButton;
    this.explainIcon = explainIcon;
    this.optionsButton = optionsButton;
    this.optionsTitle = optionsTitle;
    this.valuesButton = valuesButton;
    this.valuesLabel = valuesLabel;
    this.valuesLayout = valuesLayout;
    this.loadingScreen = loadingScreen;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received and cast, not mainContainer.
    return rootView;
  }

  @NonNull
  public static ActivityFinancingExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancingExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens explicitly below. parent must
    // be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_financing_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancingExplainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // A failed lookup breaks out of this block with id left at the ID that failed; only a complete
    // pass reaches the return inside.
    missingId: {
      id = R.id.financingExplainAutomaticLayout;
      // The declared type fixes the cast, so a view with this ID but another class throws
      // ClassCastException rather than failing the null check.
      LinearLayout automaticLayout = rootView.findViewById(id);
      if (automaticLayout == null) {
        break missingId;
      }

      id = R.id.financingExplainAutomaticRecycler;
      RecyclerView automaticRecycler = rootView.findViewById(id);
      if (automaticRecycler == null) {
        break missingId;
      }

      id = R.id.financingExplainAutomaticSubtitle;
      IdsText automaticSubtitle = rootView.findViewById(id);
      if (automaticSubtitle == null) {
        break missingId;
      }

      id = R.id.financingExplainAutomaticTitle;
      IdsText automaticTitle = rootView.findViewById(id);
      if (automaticTitle == null) {
        break missingId;
      }

      id = R.id.financingExplainCustomizableLayout;
      LinearLayout customizableLayout = rootView.findViewById(id);
      if (customizableLayout == null) {
        break missingId;
      }

      id = R.id.financingExplainCustomizableRecycler;
      RecyclerView customizableRecycler = rootView.findViewById(id);
      if (customizableRecycler == null) {
        break missingId;
      }

      id = R.id.financingExplainCustomizableSubtitle;
      IdsText customizableSubtitle = rootView.findViewById(id);
      if (customizableSubtitle == null) {
        break missingId;
      }

      id = R.id.financingExplainCustomizableTitle;
      IdsText customizableTitle = rootView.findViewById(id);
      if (customizableTitle == null) {
        break missingId;
      }

      id = R.id.financingExplainHeader;
      IdsNavigationHeader header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.financingExplainHeaderMessage1;
      IdsText headerMessage1 = rootView.findViewById(id);
      if (headerMessage1 == null) {
        break missingId;
      }

      id = R.id.financingExplainHeaderMessage2;
      IdsText headerMessage2 = rootView.findViewById(id);
      if (headerMessage2 == null) {
        break missingId;
      }

      id = R.id.financingExplainHeaderMessage3;
      IdsText headerMessage3 = rootView.findViewById(id);
      if (headerMessage3 == null) {
        break missingId;
      }

      id = R.id.financingExplainHeaderTitle;
      IdsText headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.financingExplainHelpButton;
      IdsMainButton helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.financingExplainIcon;
      IdsIcon explainIcon = rootView.findViewById(id);
      if (explainIcon == null) {
        break missingId;
      }

      id = R.id.financingExplainOptionsButton;
      IdsMainButton optionsButton = rootView.findViewById(id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.financingExplainOptionsTitle;
      IdsText optionsTitle = rootView.findViewById(id);
      if (optionsTitle == null) {
        break missingId;
      }

      id = R.id.financingExplainValuesButton;
      IdsIcon valuesButton = rootView.findViewById(id);
      if (valuesButton == null) {
        break missingId;
      }

      id = R.id.financingExplainValuesLabel;
      IdsText valuesLabel = rootView.findViewById(id);
      if (valuesLabel == null) {
        break missingId;
      }

      id = R.id.financingExplainValuesLayout;
      LinearLayout valuesLayout = rootView.findViewById(id);
      if (valuesLayout == null) {
        break missingId;
      }

      id = R.id.loadingScreen;
      // Looked up as a plain View because only its presence is checked at this step; the nested
      // bind below handles the included layout's contents.
      View loadingScreen = rootView.findViewById(id);
      if (loadingScreen == null) {
        break missingId;
      }
      // Runs before the mainContainer lookup, and any exception thrown by this nested bind is not
      // caught here, so it leaves this method as is. A missing mainContainer is therefore reported
      // only when the included layout binds without error.
      LegacyTemplateInvoicePaymentLoadingBinding binding_loadingScreen = LegacyTemplateInvoicePaymentLoadingBinding.bind(loadingScreen);

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root class throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityFinancingExplainBinding((ConstraintLayout) rootView, automaticLayout,
          automaticRecycler, automaticSubtitle, automaticTitle, customizableLayout,
          customizableRecycler, customizableSubtitle, customizableTitle, header, headerMessage1,
          headerMessage2, headerMessage3, headerTitle, helpButton, explainIcon, optionsButton,
          optionsTitle, valuesButton, valuesLabel, valuesLayout, binding_loadingScreen,
          mainContainer);
    }
    // Converts the numeric ID into its resource name; a missing mainContainer gives a message
    // ending in id/mainContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
