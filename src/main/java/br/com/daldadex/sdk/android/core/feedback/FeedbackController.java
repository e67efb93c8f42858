/*
 * Sends user feedback to the backend through one lazily created instance. sendFeedback formats
 * user, agent, feedback and an id from Feedback.generate into a text, then pairs that text with
 * env in a FeedbackRequestDTO. It posts the DTO through the FeedbackApi obtained from
 * BackendClient. The format string comes from decode, which keeps shared state in DecodeState4 and
 * therefore serializes callers on that class's lock.
 */
package br.com.daldadex.sdk.android.core.feedback;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.model.FeedbackRequestDTO;
import br.com.daldadex.security.token.til.Feedback;

import com.google.gson.JsonElement;

import crypto.DecodeState4;

public final class FeedbackController {
  /**
   * Subtracted from every decoded char after the offset is added; with the offset of 240 used by
   * sendFeedback, the net shift is +67.
   */
  private static int delta = 173;

  private FeedbackController() {
  }

  /**
   * Recupera uma implementacao da {@link FeedbackController} para envio do {@code feedback}.
   */
  public static FeedbackController getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Envia um {@code feedback} ao backend.
   */
  public JsonElement sendFeedback(String user, String agent, String env, String transaction, String feedback) {
    String installationId = Feedback.generate(BackendClient.getContext(), transaction);

    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    // Length is 11 plus the sign (-1, 0 or 1) of the degree conversion. The offset is 240 plus
    // getSize(0), which is 0. The rotation is 8 minus indexOf on an empty string, which returns
    // -1, giving 9.
    String content = String.format(decode((convertQuartSecToDecDegrees > 0.0 ? 1
            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11, View.MeasureSpec.getSize(0) + 240, true,
            new char[]{},
            8 - TextUtils.indexOf("", '0')).intern(),
            user, agent, feedback, installationId);

    FeedbackRequestDTO feedbackRequestDTO = new FeedbackRequestDTO(env, content);

    return feedbackApi().sendFeedback(feedbackRequestDTO);
  }

  private FeedbackApi feedbackApi() {
    return BackendClient.api(FeedbackApi.class);
  }

  // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
  private static String decode(int length, int offset, boolean reverse, char[] source, int rotation) {
    String result;
    synchronized (DecodeState4.lock) {
      char[] chars = new char[length];
      DecodeState4.index = 0;
      while (DecodeState4.index < length) {
        DecodeState4.current = source[DecodeState4.index];
        chars[DecodeState4.index] = (char) (DecodeState4.current + offset);
        chars[DecodeState4.index] -= delta;
        DecodeState4.index++;
      }
      // Rotates left by rotation places, which must not exceed length. For length 11 and rotation
      // 9, abcdefghijk becomes jkabcdefghi, and reversing that gives ihgfedcbakj.
      if (rotation > 0) {
        DecodeState4.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(chars, 0, copy, 0, length);
        System.arraycopy(copy, 0, chars, length - DecodeState4.rotation, DecodeState4.rotation);
        System.arraycopy(copy, DecodeState4.rotation, chars, 0, length - DecodeState4.rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        DecodeState4.index = 0;
        while (DecodeState4.index < length) {
          reversed[DecodeState4.index] = chars[length - DecodeState4.index - 1];
          DecodeState4.index++;
        }
        chars = reversed;
      }
      result = new String(chars);
    }
    return result;
  }

  /**
   * The JVM initializes this holder on the first getInstance call, so the single instance is
   * created lazily and only once.
   */
  static class SingletonHolder {
    private static final FeedbackController INSTANCE = new FeedbackController();

    private SingletonHolder() {
    }
  }
}
