/*
 * Binds the document-number entry layout. inflate builds the tree from its layout resource and
 * hands it to bind, which finds four required children by ID and passes them to the private
 * constructor. The constructor keeps them in final fields for callers. bind casts the root to
 * ConstraintLayout, so the layout's top view must be one. A missing child ends binding with a
 * NullPointerException that names its resource.
 */
package br.com.daldadex.iti.managecards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.daldadex.iti.cardonfile.libraries.customview.edittext.EditTextInputLayoutFormTransfer;
import br.com.daldadex.iti.managecards.R;

import com.google.android.material.textfield.TextInputEditText;

public final class CofFragmentDocumentNumberBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRootLayout and, typed as View, by getRoot.
   */
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText documentNumberInput;

  @NonNull
  public final EditTextInputLayoutFormTransfer documentNumberLayout;

  @NonNull
  public final AppCompatTextView clearButtonText;

  @NonNull
  public final AppCompatTextView cpfTitle;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private CofFragmentDocumentNumberBinding(ConstraintLayout rootLayout,
      TextInputEditText documentNumberInput,
      EditTextInputLayoutFormTransfer documentNumberLayout, AppCompatTextView clearButtonText,
      AppCompatTextView cpfTitle) {
    this.rootLayout = rootLayout;
    this.documentNumberInput = documentNumberInput;
    this.documentNumberLayout = documentNumberLayout;
    this.clearButtonText = clearButtonText;
    this.cpfTitle = cpfTitle;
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
  public static CofFragmentDocumentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params; the addView call
    // below does any attaching.
    View view = inflater.inflate(R.layout.cof_fragment_document_number, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CofFragmentDocumentNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null from any of the four lookups breaks out with id holding that ID. For example, a
    // missing cpfTitle leaves id at R.id.cofTvCpfTitle, after the input, its layout and the clear
    // text were found.
    missingId: {
      id = R.id.cofEtDocumentNumber;
      TextInputEditText documentNumberInput = rootView.findViewById(id);
      if (documentNumberInput == null) {
        break missingId;
      }

      id = R.id.cofEtlDocumentNumber;
      EditTextInputLayoutFormTransfer documentNumberLayout = rootView.findViewById(id);
      if (documentNumberLayout == null) {
        break missingId;
      }

      id = R.id.cofTvClearButton;
      AppCompatTextView clearButtonText = rootView.findViewById(id);
      if (clearButtonText == null) {
        break missingId;
      }

      id = R.id.cofTvCpfTitle;
      AppCompatTextView cpfTitle = rootView.findViewById(id);
      if (cpfTitle == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CofFragmentDocumentNumberBinding((ConstraintLayout) rootView, documentNumberInput,
          documentNumberLayout, clearButtonText, cpfTitle);
    }
    // Resolves the failed id to its full resource name, so the message shows which required view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
