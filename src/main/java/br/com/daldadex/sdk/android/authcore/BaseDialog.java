/*
 * Base for the SDK's token dialogs, giving subclasses a single OnTokenAction listener, back-press
 * and cancel handling, a fading loading view, soft-keyboard helpers and backend error handling.
 * Back presses from the Dialog built by onCreateDialog(int) and system cancels both report
 * CANCELED through onAction. hideLoading, handleError and getInputMethodManager work through
 * BackendClient.currentActivity(), and hideKeyboard falls back to it when it finds no view. Log
 * tags, messages, the default error text and the system service name come from decodeString, which
 * runs under a shared lock.
 */
package br.com.daldadex.sdk.android.authcore;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.exception.BackendException;
import br.com.daldadex.sdk.android.core.exception.TokenException;

import crypto.DecodeState5;

public abstract class BaseDialog extends DialogFragment {

	/**
	 * Character pool that decodeString reads ranges from.
	 */
	private static char[] encodedChars = {};

	/**
	 * Callback chamado quando o usuário altera o status do token.
	 */
	public interface OnTokenAction {
		/**
		 * @param action Ação executada
		 *
		 * @see BaseDialog#VALID
		 * @see BaseDialog#INVALID
		 * @see BaseDialog#CANCELED
		 * @see BaseDialog#ALTERNATE
		 * @see BaseDialog#UNEXPECTED
		 */
		void onAction(int action);
	}

	/**
	 * Holds one listener at a time; setListener replaces it.
	 */
	protected OnTokenAction onActionListener;
	/**
	 * Optional view faded by showLoading and hideLoading; when it is null, both do nothing.
	 */
	protected View loading;

	/**
	 * Codes passed to OnTokenAction.onAction.
	 */
	public static final int VALID = 0;
	public static final int INVALID = 1;
	public static final int CANCELED = 2;
	public static final int ALTERNATE = 3;
	public static final int UNEXPECTED = 4;


	/**
	 * Hides the keyboard while the view still exists, then tells the listener CANCELED, then
	 * dismisses.
	 */
	public void onBackPressed() {
		hideKeyboard();
		onAction(CANCELED);
		dismiss();
	}

	/**
	 * Takes a theme rather than a Bundle, so subclasses must call it themselves; its back press
	 * goes to this fragment's onBackPressed instead of the Dialog's default handling.
	 */
	public @NonNull
	Dialog onCreateDialog(final int theme) {
		return new Dialog(getActivity(), theme) {
			@Override
			public void onBackPressed() {
				BaseDialog.this.onBackPressed();
			}
		};
	}


	@Override
	public void show(@NonNull FragmentManager manager, String tag) {
		// Commits its own add transaction; if state is already saved, commit throws
		// IllegalStateException, so it retries allowing state loss and only logs if that also
		// throws.
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(this, tag);
		try {
			transaction.commit();
		}
		catch(IllegalStateException e) {
			try {
				transaction.commitAllowingStateLoss();
			}
			catch(IllegalStateException exx) {
				Log.d(decodeString(true, new int[] {}, new byte[]{}).intern(), decodeString(true, new int[] {}, new byte[]{}).intern(), exx);
			}
		}
	}

	@Override
	public void onCancel(DialogInterface dialog){
		onAction(CANCELED);
	}


	/**
	 * Starts from alpha 0 so the fade always runs, and the null listener clears any end listener
	 * left by hideLoading, which would otherwise set the view GONE when this fade finishes.
	 */
	public void showLoading() {
		if(loading != null) {
			loading.setVisibility(View.VISIBLE);
			loading.setAlpha(0f);
			loading.animate().alpha(1f).setDuration(400).setListener(null);
		}

	}


	/**
	 * Runs on the current activity's UI thread so callers such as handleError can use it off that
	 * thread; it returns at once when there is no current activity.
	 */
	public void hideLoading() {
		Activity a = BackendClient.currentActivity();
		if (a == null) return;
		a.runOnUiThread(() -> {
			if (loading == null) return;
			if (loading.getVisibility() != View.GONE) {
				loading.animate().alpha(0f).setDuration(400).setListener(new BaseAnimListener() {
					@Override
					public void onAnimationEnd(Animator animation) {
						// The view becomes GONE only after the fade ends.
						loading.setVisibility(View.GONE);
					}
				});
			}
		});
	}


	/**
	 * Reads the field once into a local, so the null check and the call use the same listener.
	 */
	public void onAction(int action) {
		OnTokenAction listener = onActionListener;
		if (listener != null) {
			listener.onAction(action);
		}

	}

	public void setListener(OnTokenAction listener) {
		onActionListener = listener;
	}


	/**
	 * Looks for a window token in this order: the fragment's view, then the activity's focused
	 * view, then the current activity's decor view; any exception is only logged.
	 */
	public void hideKeyboard() {
		try {
			View v = getView();
			Activity activity = getActivity();
			if (v == null && activity != null) v = activity.getCurrentFocus();

			if (v == null) v = BackendClient.currentActivity().getWindow().getDecorView();
			getInputMethodManager().hideSoftInputFromWindow(v.getWindowToken(), 0);
		} catch (Exception e) {
			Log.e(decodeString(false, new int[] {}, new byte[]{}).intern(), decodeString(true, new int[] {}, new byte[]{}).intern() + e.getMessage());
		}
	}

	/**
	 * Exibe o teclado para que o usuário possa digitar algo em um {@link EditText specificedInput}
	 *
	 * @param specificedInput Campo de texto que vai receber o foco. O usuário poderá digitar diretamente.
	 */
	protected void showKeyboard(@NonNull EditText specificedInput) {
		// Posted to the field's message queue so it runs after pending layout; 1 is
		// InputMethodManager.SHOW_IMPLICIT.
		Runnable showSoftInputRunnable = () -> getInputMethodManager().showSoftInput(specificedInput, 1);

		try {
			specificedInput.post(showSoftInputRunnable);
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Exibe o teclado de forma forçada para o {@link EditText specificedInput}
	 *
	 * @param specificedInput Campo de texto que vai receber o foco para que o usuário possa digitar
	 */
	protected void showKeyboardForced(@NonNull EditText specificedInput) {
		// 2 is InputMethodManager.SHOW_FORCED.
		specificedInput.post(() -> getInputMethodManager().showSoftInput(specificedInput, 2));
	}

	/**
	 * color is a resource id; on API 23 and up the whole system UI visibility is set to the light
	 * status bar flag only.
	 */
	protected void setStatusBarColor(Dialog baseDialog, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (baseDialog.getWindow() == null)
				return;
			Window window = baseDialog.getWindow();
			window.setStatusBarColor(getResources().getColor(color));

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}
	}

	/**
	 * Uses BackendClient's current activity rather than this fragment's getActivity().
	 */
	private InputMethodManager getInputMethodManager() {
		Activity a = BackendClient.currentActivity();
		return (InputMethodManager) a.getSystemService(decodeString(false, new int[] {}, new byte[]{}).intern());
	}

	public void handleError(BackendException e) {
		// Falls back to a decoded default text when the error or its message is empty.
		String message = e.getError() != null && !TextUtils.isEmpty(e.getError().getMensagem()) ? e.getError().getMensagem() : decodeString(true, new int[] {}, new byte[]{}).intern();
		final Throwable cause = e.getCause();
		hideLoading();
		// A CANCELED TokenException closes the dialog only while it is visible; in every other
		// case the message goes to showError on the UI thread.
		if (cause instanceof TokenException) {
			if (((TokenException) cause).getType() == TokenException.Type.CANCELED) {
				if (isVisible()) {
					dismissAllowingStateLoss();
					return;
				}
			}
		}
		BackendClient.currentActivity().runOnUiThread(() -> showError(message));
	}

	/**
	 * Delegates to the auth flow manager instead of showing anything in this dialog.
	 */
	public void showError(String msg) {
		AuthClient.getInstance().getAuthFlowManager().onError(msg);
	}


	// Decodifica o trecho de encodedChars indicado por slice
	private static String decodeString(boolean reverse, int[] slice, byte[] mask) {
		// The lock is held for the whole decode because every loop counter below is the shared
		// static DecodeState5.index.
		synchronized (DecodeState5.lock) {
			int offset = slice[0];
			int length = slice[1];
			// slice is {offset, length, slice[2], rotation}; slice[2] both gates and sets the
			// amount subtracted in the last step.
			int shuffleCount = slice[2];
			int shift = slice[3];
			char[] source = encodedChars;
			char[] result = new char[length];
			System.arraycopy(source, offset, result, 0, length);

			// Each output char is twice the input char plus its mask bit minus the previous output
			// char; input {3,5} with mask {1,0} gives 6+1-0=7, then 10-7=3.
			if (mask != null) {
				char[] temp = new char[length];
				char prev = 0;
				DecodeState5.index = 0;
				while (DecodeState5.index < length) {
					if (mask[DecodeState5.index] == 1) {
						temp[DecodeState5.index] = (char) ((result[DecodeState5.index] << 1) + 1 - prev);
					} else {
						temp[DecodeState5.index] = (char) ((result[DecodeState5.index] << 1) - prev);
					}
					prev = temp[DecodeState5.index];
					DecodeState5.index++;
				}
				result = temp;
			}
			// Rotates left by shift: with length 5 and shift 2, abcde becomes cdeab.
			if (shift > 0) {
				char[] shiftTemp = new char[length];
				System.arraycopy(result, 0, shiftTemp, 0, length);
				System.arraycopy(shiftTemp, 0, result, length - shift, shift);
				System.arraycopy(shiftTemp, shift, result, 0, length - shift);
			}
			if (reverse) {
				char[] reversed = new char[length];
				DecodeState5.index = 0;
				while (DecodeState5.index < length) {
					reversed[DecodeState5.index] = result[length - DecodeState5.index - 1];
					DecodeState5.index++;
				}
				result = reversed;
			}
			// Subtracts slice[2] from every char.
			if (shuffleCount > 0) {
				DecodeState5.index = 0;
				while (DecodeState5.index < length) {
					result[DecodeState5.index] = (char) (result[DecodeState5.index] - slice[2]);
					DecodeState5.index++;
				}
			}
			return new String(result);
		}
	}
}
