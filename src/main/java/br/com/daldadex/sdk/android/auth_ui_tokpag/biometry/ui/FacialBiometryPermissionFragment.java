/*
 * Shows a permission explanation dialog before facial biometry and reacts to its button. The
 * fragment is built through newInstance with its owning FacialBiometryDialog. onCreateView binds
 * the header, keeps the screen on, takes the current activity as the
 * FacialBiometryABTestingListener callback, schedules back button focus and shows the initial
 * dialog. That dialog's button either continues directly, when the permissions are already
 * granted, or asks the owning dialog to request them. onRequestDenied shows a refusal dialog in
 * the same way; its button either re-requests the permissions or opens the settings screen.
 */
package br.com.daldadex.sdk.android.auth_ui_tokpag.biometry.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import br.com.daldadex.sdk.android.auth_ui_tokpag.R;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderListener;
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.HeaderView;
import br.com.daldadex.sdk.android.auth_ui_tokpag.util.PermissionChecker;
import br.com.daldadex.sdk.android.core.BackendClient;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import crypto.StringDecryptor;

public class FacialBiometryPermissionFragment extends Fragment {

    /*
     * Attributes
     */
    private HeaderView mHeaderView;
    /**
     * Owning dialog, set only by newInstance. It supplies the dialog texts, the host activity, and
     * the request and settings actions. Only onCreateView checks it for null, so the fragment must
     * come from newInstance.
     */
    private FacialBiometryDialog mDialog;
    /**
     * The permission dialog shown last. Each show method dismisses it before building the next
     * one, so the fragment keeps only one.
     */
    private BiometryPermissionDialog mBiometryPermissionDialog;
    /**
     * Handler for the header icons; newInstance sets it to the owning dialog.
     */
    private HeaderListener headerListener;
    /**
     * Receives the open and action events of both dialogs; getCallback fills it by casting the
     * current activity.
     */
    private FacialBiometryABTestingListener mCallback;
    // Rolling counters that drive the opaque branch checks
    private static int rollingIndexB = 1;
    private static int rollingIndexA;
    /**
     * Key passed with every string constant to StringDecryptor.unpack and mixed into each decoded
     * char.
     */
    private static long decryptKey = -7909917919069301236L;

    /**
     * Use this instead of the constructor: without mDialog and headerListener, onCreateView
     * returns the bare layout and binds nothing.
     */
    public static FacialBiometryPermissionFragment newInstance(FacialBiometryDialog dialog) {
        FacialBiometryPermissionFragment instance = new FacialBiometryPermissionFragment();
        instance.mDialog = dialog;
        instance.headerListener = dialog;
        int i = rollingIndexB + 111;
        rollingIndexA = i % 128;
        int rollingIndexTempB = i % 2;
        boolean rollingCallFunc = false;
        if (rollingIndexTempB != 0) {
            rollingCallFunc = true;
        }
        if (rollingCallFunc) {
            Object[] rollingArrayTemp = (Object[])null;
            int rollingIndexTempC = rollingArrayTemp.length;
        }
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.itausdkauth_fragment_facial_biometry_permission, container, false);
        // Setup runs only when mDialog is set. Otherwise the inflated view is returned with no
        // header, callback or dialog.
        int rollingIndexTempS = mDialog != null ? 22 : 25;
        if (rollingIndexTempS == 22) {
            bindViews(contentView);

            // Adds the keep-screen-on flag to the window of the activity BackendClient reports,
            // not to this fragment's host. That same activity becomes the callback on the next
            // line.
            BackendClient.currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Must come before showInitialRequest, because the initial dialog calls
            // mCallback.onInitialOpen when it is shown.
            this.getCallback(BackendClient.currentActivity());
            this.setBackButtonFocus();
            this.showInitialRequest();
            try {
                int rollingIndexC = rollingIndexA + 89;
                rollingIndexB = rollingIndexC % 128;
                int rollingIndexTempC = rollingIndexC % 2;
            } catch (Exception e) {
                throw e;
            }
        }
        int exitCounter = rollingIndexB + 95;
        rollingIndexA = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return contentView;
    }

    private void bindViews(View contentView) {
        int i = rollingIndexA + 117;
        rollingIndexB = i % 128;
        int rollingIndexTempB = i % 2;
        // Header colors are read through BackendClient's context, not the fragment's own.
        mHeaderView = contentView.findViewById(R.id.header);
        mHeaderView.setBackgroundColor(BackendClient.getContext().getResources().getColor(R.color.blue_light_2B374A));
        mHeaderView.setIconsColors(BackendClient.getContext().getResources().getColor(R.color.itausdkcore_white));
        // Connects the header icons to headerListener, which is the owning dialog.
        mHeaderView.updateHeader(headerListener);
        int rollingIndexTempC = rollingIndexA + 55;
        rollingIndexB = rollingIndexTempC % 128;
        boolean rollingCallFunc = false;
        if (rollingIndexTempC % 2 == 0) {
            rollingCallFunc = true;
        }
        if (rollingCallFunc) {
            Object[] rollingArrayTemp = (Object[])null;
            int rollingIndexTempElement =  rollingArrayTemp.length;
        }
    }

    @Override
    public void onResume() {
        int i = rollingIndexA + 69;
        rollingIndexB = i % 128;
        int rollingIndexTempB = i % 2;
        super.onResume();
        // Moves focus back to the header each time the fragment resumes, using the same delayed
        // runnable as onCreateView.
        this.setBackButtonFocus();
        int rollingIndexTempC = rollingIndexA + 19;
        rollingIndexB = rollingIndexTempC % 128;
        boolean rollingCallFunc = true;
        if (rollingIndexTempC % 2 == 0) {
            rollingCallFunc = false;
        }
        if (!rollingCallFunc) {
            int rollingIndexTempS = 0 / 0;
        }
    }

  /**
   * Schedules a runnable one second later on a new single-thread executor. It sends an
   * accessibility event from the header's back button and requests focus for it. The runnable
   * reads mHeaderView when it fires, so bindViews must have run by then.
   */
  public void setBackButtonFocus() {
    Runnable runnable = () -> {
      int rollingIndexTempD =  rollingIndexA + 15;
      rollingIndexB = rollingIndexTempD % 128;
      boolean rollingCallFunc = true;
      if (rollingIndexTempD % 2 != 0) {
        rollingCallFunc = false;
      }
      if (rollingCallFunc) {
        this.mHeaderView.getBtnHeaderBack().sendAccessibilityEvent(14);
        this.mHeaderView.getBtnHeaderBack().requestFocus();
      } else {
        try {
            this.mHeaderView.getBtnHeaderBack().sendAccessibilityEvent(8);
            this.mHeaderView.getBtnHeaderBack().requestFocus();
        } catch (Exception exception) {
            throw exception;
        }
      }
    };
    Executors.newSingleThreadScheduledExecutor().schedule(runnable, 1, TimeUnit.SECONDS);
    int rollingIndexTempB = rollingIndexA + 69;
    rollingIndexB = rollingIndexTempB % 128;
    int rollingIndexTempC = rollingIndexTempB % 2;
  }

    /**
     * Copies the initial title, subtitle and button label from the owning dialog's parameters into
     * a Bundle. The keys come from decryptString. The Bundle becomes the arguments of the dialog
     * built in showInitialDialog.
     */
    public void showInitialRequest() {
       Bundle arguments = new Bundle();
       // Keys are interned, so equal key strings share one instance.
       arguments.putString(decryptString(ImageFormat.getBitsPerPixel(0) + 1,
                new char[] {}).intern(), mDialog.parameters.initialTitle);
       arguments.putString(decryptString(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                new char[] {}).intern(), mDialog.parameters.initialSubtitle);
       arguments.putString(decryptString(-1 - TextUtils.lastIndexOf("", '0', 0),
                new char[] {}).intern(), mDialog.parameters.initialButtonLabel);

       showInitialDialog(arguments);
       int i = rollingIndexA + 125;
       rollingIndexB = i % 128;
       if (i % 2 == 0) {
           try {
               ((FacialBiometryPermissionFragment) null).hashCode();
           } catch (Throwable rollingThrows) {
               throw rollingThrows;
           }
       }
    }

    /**
     * Builds the refusal title, subtitle and button label in the same way as showInitialRequest
     * and shows them through showRefusalDialog.
     */
    public void onRequestDenied() {
       Bundle arguments = new Bundle();
       arguments.putString(decryptString(ViewConfiguration.getPressedStateDuration() >> 16,
                new char[] {}).intern(), mDialog.parameters.refusalTitle);
       arguments.putString(decryptString(ViewConfiguration.getJumpTapTimeout() >> 16,
                new char[] {}).intern(), mDialog.parameters.refusalSubtitle);
       float complexToFloat = TypedValue.complexToFloat(0);
       arguments.putString(decryptString(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                new char[] {}).intern(), mDialog.parameters.refusalButtonLabel);

       showRefusalDialog(arguments);
       int i = rollingIndexB + 121;
       rollingIndexA = i % 128;
       int rollingIndexTempB = i % 2;
    }

  /**
   * Returns false when the owning dialog has no activity. Otherwise it returns
   * ActivityCompat.shouldShowRequestPermissionRationale for a permission name from decryptString.
   * Android answers false before the first request and after the user has chosen not to be asked
   * again; the refusal button sends both cases to settings.
   */
  private boolean canRequestPermissions() {
    int rollingIndexTempA = rollingIndexB + 105;
    rollingIndexA = rollingIndexTempA % 128;
    int rollingIndexTempB = rollingIndexTempA % 2;
    FragmentActivity activity = mDialog.getActivity();
    boolean rollingIndexTempC = false;
    int rollingIndexTempD = activity != null ? 76 : 52;
    if (rollingIndexTempD != 76) {
      int missingCounter = rollingIndexA + 91;
      rollingIndexB = missingCounter % 128;
      int missingParity = missingCounter % 2;
    } else {
      int activityCounter = rollingIndexB + 121;
      rollingIndexA = activityCounter % 128;
      int rollingIndexTempE = activityCounter % 2;
      rollingIndexTempC = ActivityCompat.shouldShowRequestPermissionRationale(activity, (rollingIndexTempE != 0
              ? decryptString(Color.argb(0, 0, 1, 1), new char[] {})
              : decryptString(Color.argb(0, 0, 0, 0), new char[] {})).intern());
    }
    return rollingIndexTempC;
  }


    /**
     * Replaces any shown permission dialog with a new one carrying the given arguments. It is
     * shown only when the owning dialog has an activity with a fragment manager.
     */
    private void showInitialDialog(Bundle arguments) {
       if (mBiometryPermissionDialog != null) {
          int i = rollingIndexA + 41;
          rollingIndexB = i % 128;
          int rollingIndexTempC = i % 2;
          mBiometryPermissionDialog.dismiss();
       }
  
       mBiometryPermissionDialog = new BiometryPermissionDialog();
       // The button reports the action, dismisses this dialog, then continues in
       // handleInitialListener to check or request the permissions.
       mBiometryPermissionDialog.setListener(() -> {
          try {
             int actionCounter = rollingIndexA + 107;
             rollingIndexB = actionCounter % 128;
             int actionParity = actionCounter % 2;
             mCallback.onInitialAction();
             mBiometryPermissionDialog.dismiss();
             this.handleInitialListener();
             int doneCounter = rollingIndexA + 43;
             rollingIndexB = doneCounter % 128;
             int doneParity = doneCounter % 2;
          } catch (Exception e) {
             throw e;
          }
       });
       mBiometryPermissionDialog.setArguments(arguments);
  
      // With no activity, the new dialog is built and given its listener but is never shown, and
      // onInitialOpen is not reported.
      FragmentActivity activity = mDialog.getActivity();
      int activityState = activity != null ? 53 : 97;
      if (activityState != 97) {
           int showCounter = rollingIndexA + 1;
           rollingIndexB = showCounter % 128;
           if (showCounter % 2 == 0) {
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               int fragmentManagerTemp;
               try {
                   int rollingIndexTempD = 48 / 0;
                   fragmentManagerTemp = fragmentManager != null ? 0 : 1;
               } catch (Throwable rollingThrows) {
                   throw rollingThrows;
               }
               if (fragmentManagerTemp != 0) {
                   return;
               }
           } else if (activity.getSupportFragmentManager() == null) {
               return;
           }
           // Reported just before show, so the callback sees an open event only for a dialog that
           // is passed to a fragment manager.
           mCallback.onInitialOpen();
           mBiometryPermissionDialog.show(activity.getSupportFragmentManager(),
                   decryptString(KeyEvent.getMaxKeyCode() >> 16, new char[] {}).intern());
      }
    }

    /**
     * When PermissionChecker.hasMandatoryPermissions is true for
     * FacialBiometryDialog.REQUESTED_PERMISSIONS, the owning dialog continues through
     * onPermissionsAlreadyAvailable. Otherwise it requests the permissions from the system.
     */
    private void handleInitialListener() {
      try {
        int i = rollingIndexA + 115;
        rollingIndexB = i % 128;
        boolean hasMandatoryPermissions;
        if (i % 2 == 0) {
            hasMandatoryPermissions = PermissionChecker.hasMandatoryPermissions(FacialBiometryDialog.REQUESTED_PERMISSIONS);
            int rollingIndexTempC = ((Object[]) null).length;
        } else {
            hasMandatoryPermissions = PermissionChecker.hasMandatoryPermissions(FacialBiometryDialog.REQUESTED_PERMISSIONS);
        }
        if (hasMandatoryPermissions) {
            mDialog.onPermissionsAlreadyAvailable();
        } else {
            mDialog.requestPermissions();
            int requestCounter = rollingIndexA + 121;
            rollingIndexB = requestCounter % 128;
            int rollingIndexTempD = requestCounter % 2;
        }
        int exitCounter = rollingIndexB + 29;
        rollingIndexA = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            ((FacialBiometryPermissionFragment) null).hashCode();
        }
      } catch (Throwable rollingThrows2) {
         throw rollingThrows2;
      }
    }

    /**
     * Follows the same replace-and-show steps as showInitialDialog, but the button leads either to
     * settings or to a new permission request.
     */
    private void showRefusalDialog(Bundle arguments) { //user deny do your request so ask if he wnat to go to settings

       if (mBiometryPermissionDialog != null) {
          int i = rollingIndexA + 35;
          rollingIndexB = i % 128;
          if (i % 2 == 0) {
             mBiometryPermissionDialog.dismiss();
             int rollingIndexTempC = ((Object[]) null).length;
          } else {
             mBiometryPermissionDialog.dismiss();
          }
       }

       mBiometryPermissionDialog = new BiometryPermissionDialog();
       mBiometryPermissionDialog.setListener(() -> {
       try {
         int rollingIndexTempA = rollingIndexA + 33;
         rollingIndexB = rollingIndexTempA % 128;
         int rollingIndexTempC = rollingIndexTempA % 2 == 0 ? 14 : 97;

         if (rollingIndexTempC != 97) {
          mCallback.onRefusalAction();
          mBiometryPermissionDialog.dismiss();
          boolean rollingCallFunc = this.canRequestPermissions();
          int rollingIndexTempE = ((Object[]) null).length;
          if (!rollingCallFunc) {
            mDialog.openSettingsPermission();
            return;
          }
         } else {
          mCallback.onRefusalAction();
          mBiometryPermissionDialog.dismiss();
          // With no rationale available, a new system request may not show any prompt, so the user
          // is sent to the settings screen and nothing is requested.
          if (!this.canRequestPermissions()) {
            mDialog.openSettingsPermission();
            return;
          }
         }
         int rollingIndexTempD = rollingIndexA + 49;
         rollingIndexB = rollingIndexTempD % 128;
         if (rollingIndexTempD % 2 != 0) {
            // A rationale can be shown, so the system prompt is raised again through the owning
            // dialog.
            mDialog.requestPermissions();
            return;
         }
         mDialog.requestPermissions();
         ((FacialBiometryPermissionFragment) null).hashCode();
       } catch (Throwable rollingThrows2) {
         throw rollingThrows2;
       }
  });
       
       // As with the initial dialog, the refusal dialog is shown, and onRefusalOpen reported, only
       // with a host activity and fragment manager.
       mBiometryPermissionDialog.setArguments(arguments);
       FragmentActivity activity = mDialog.getActivity();
       if (activity != null) {
          int rollingIndexTempA =  rollingIndexA + 119;
          rollingIndexB = rollingIndexTempA % 128;
          int rollingIndexTempC = rollingIndexTempA % 2;
          if (activity.getSupportFragmentManager() != null) {
             mCallback.onRefusalOpen();
             mBiometryPermissionDialog.show(activity.getSupportFragmentManager(),
                     decryptString(TextUtils.indexOf("", "", 0, 0), new char[] {}).intern());
          }
       }
       int exitCounter = rollingIndexB + 49;
       rollingIndexA = exitCounter % 128;
       int exitParity = exitCounter % 2;
    }

    /**
     * The given context must implement FacialBiometryABTestingListener. If it does not, a
     * ClassCastException is thrown whose message is the context's toString followed by a
     * decryptString message, and onCreateView stops there.
     */
    private void getCallback(Context context) {
      int i = rollingIndexB + 1;
      rollingIndexA = i % 128;
      int rollingIndexTempB = i % 2;
      try {
        mCallback = (FacialBiometryABTestingListener) context;
      } catch (ClassCastException e) {
        throw new ClassCastException(context.toString() + decryptString(Color.alpha(0),
                new char[] {}).intern());
      }
      int exitCounter = rollingIndexA + 71;
      rollingIndexB = exitCounter % 128;
      int exitParity = exitCounter % 2;
    }

    // Decodes an obfuscated string constant
    private static String decryptString(int offset, char[] encrypted) {
        String result;
        // Runs under StringDecryptor.lock because index and position are shared static fields; two
        // threads decoding at once would overwrite each other's loop state.
        synchronized (StringDecryptor.lock) {
            char[] chars = StringDecryptor.unpack(decryptKey, encrypted, offset);
            // The first four unpacked chars form a key block. Each later char is XORed with the
            // key char at its index modulo 4 and with its position times decryptKey. For example,
            // index 5 uses key char 1 and position 1.
            StringDecryptor.index = 4;
            while (StringDecryptor.index < chars.length) {
                StringDecryptor.position = StringDecryptor.index - 4;
                chars[StringDecryptor.index] = (char) (int) (chars[StringDecryptor.index] ^ chars[StringDecryptor.index % 4] ^ StringDecryptor.position * decryptKey);
                StringDecryptor.index++;
            }
            // The result leaves out the four key chars, so its length is the unpacked length minus
            // four.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}
