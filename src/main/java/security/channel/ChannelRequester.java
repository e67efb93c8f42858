/*
 * Sends an HTTP POST described by a RequestProperties and returns the response body as text. post
 * builds the URL from a decoded default base (or Configuration's base URL), sets headers whose
 * names and values mostly come from decode and decodeShuffled, writes the body, checks the status
 * with checkResponseCode and reads the reply. The two decoders keep their loop state in
 * DecodeState and ShuffleState and hold those classes' locks. The phase and nextPhase fields are
 * rewritten along the way but are only read to compute each other.
 */
package security.channel;

import br.com.daldadex.security.commons.binary.ByteUtils;
import br.com.daldadex.security.commons.exception.CommonSecurityException;
import br.com.daldadex.security.middlewarechannel.Configuration;
import br.com.daldadex.security.middlewarechannel.RequestProperties;
import br.com.daldadex.security.middlewarechannel.SecureChannel;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class ChannelRequester {
   /**
    * Updated modulo 128 in post, checkResponseCode and setOptionalHeader, so it stays within
    * 0..127.
    */
   private static int phase;
   /**
    * In decodeShuffled its bits choose which characters partitionChars places in the
    * four-character head, and each later character is XORed with a multiple of it.
    */
   private static long shuffleKey = 5742090508385419371L;
   /**
    * maskInt, maskChar and maskLong are XORed into every character that decode produces.
    */
   private static int maskInt;
   private static char maskChar = '\udd68';
   private static int nextPhase = 1;
   private static long maskLong;

   /**
    * Status codes outside 200..399 raise CommonSecurityException before the body is read. Every
    * failure leaves through sneakyThrow unchanged.
    */
   public static String post(RequestProperties properties) throws IOException {
      try {
         DataOutputStream output = null;
         InputStream input = null;
         String response;

         try {
            decode("", 0, "", "", '\uef2b').intern();
            decode("", 232502987, "", "", '\ud5da').intern();
            String credentials = ByteUtils.encode(ByteUtils.stringToBytes(decode("", 0, "", "", '\uef2b').intern()));
            String baseUrl = decode("", 232502987, "", "", '\ud5da').intern();
            // A non-null base URL from Configuration replaces the decoded default.
            if(Configuration.getBaseUrl() != null) {
               nextPhase = (phase + 33) % 128;
               baseUrl = Configuration.getBaseUrl();
            }

            // The path is appended directly, so any separator between the base and the path must
            // already be in one of them.
            String url = new StringBuilder().append(baseUrl).append(properties.getPath()).toString();
            String optionalHeader = properties.getExtraHeader();
            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            connection.setRequestMethod(decode("", 0, "", "", '\u40d9').intern());
            connection.setRequestProperty(decode("", 1512338932, "", "", '\u9072').intern(), new StringBuilder().append(decodeShuffled("", 1).intern()).append(credentials).toString());
            connection.setRequestProperty(decode("", 0, "", "", '\0').intern(), decode("", -1618365429, "", "", '\u4559').intern());
            connection.setRequestProperty(decodeShuffled("", 1).intern(), properties.getClientHeader());
            // Adds its header only when the extra value is non-empty.
            setOptionalHeader(optionalHeader, connection);
            connection.setRequestProperty(decode("", 0, "", "", '\0').intern(), RequestDefaults.headerValue);
            // The length sent is the size of the body's byte form from ByteUtils.stringToBytes.
            connection.setRequestProperty(decodeShuffled("", 1).intern(), Integer.toString(ByteUtils.stringToBytes(properties.getBody()).length));
            connection.setReadTimeout(properties.getReadTimeout());
            connection.setConnectTimeout(properties.getConnectTimeout());
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // The cast needs an HttpsURLConnection. It only runs when the lowercased base URL
            // contains the decoded marker.
            if(baseUrl.toLowerCase().contains(decodeShuffled("", 1).intern())) {
               HttpsURLConnection secureConnection = (HttpsURLConnection)connection;
               // One SecureChannel instance serves as the hostname verifier and also supplies the
               // socket factory.
               secureConnection.setHostnameVerifier(SecureChannel.getInstance());
               secureConnection.setSSLSocketFactory(SecureChannel.getInstance().getSocketFactory());
            }

            // Each network step is reported to InstrumentationCallbacks. IOExceptions are reported
            // as network errors and then rethrown unchanged.
            InstrumentationCallbacks.requestAboutToBeSent(connection);
            OutputStream outputStream;
            try {
               outputStream = connection.getOutputStream();
               InstrumentationCallbacks.requestSent(connection);
            } catch (IOException networkError) {
               InstrumentationCallbacks.networkError(connection, networkError);
               throw networkError;
            }

            // DataOutputStream.writeBytes writes only the low eight bits of each char of the body.
            output = new DataOutputStream(outputStream);
            output.writeBytes(properties.getBody());
            output.flush();
            output.close();
            input = InstrumentationCallbacks.getInputStream(connection);
            InstrumentationCallbacks.requestAboutToBeSent(connection);

            int responseCode;
            try {
               responseCode = connection.getResponseCode();
               InstrumentationCallbacks.requestHarvestable(connection);
            } catch (IOException networkError) {
               InstrumentationCallbacks.networkError(connection, networkError);
               throw networkError;
            }

            // Runs before any response line is read, so a rejected status never reaches the
            // reader.
            checkResponseCode(responseCode);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            StringBuilder builder = new StringBuilder();

            // readLine drops line terminators and each line is followed by '\r'. For example
            // "a\nb" becomes "a\rb\r".
            while(true) {
               String line = reader.readLine();
               if(line == null) {
                  response = builder.toString();
                  break;
               }

               builder.append(line);
               builder.append('\r');
            }
         } catch (Throwable error) {
            if(output != null) {
               output.close();
            }

            if(input != null) {
               input.close();
               nextPhase = (phase + 69) % 128;
            }

            throw error;
         }

         // On this path output is non-null, because it is assigned before input is obtained.
         output.close();
         if(input != null) {
            input.close();
         }

         return response;
      } catch (Throwable error) {
         // sneakyThrow throws by itself, so this throw only satisfies the compiler.
         throw sneakyThrow(error);
      }
   }

   /**
    * Accepts 200 through 399. For example 200 and 399 return, while 199 and 400 throw with a
    * message made of a decoded prefix, the code and a decoded suffix.
    */
   private static final void checkResponseCode(int responseCode) throws CommonSecurityException {
      if(responseCode >= 200) {
         phase = (nextPhase + 29) % 128;
         if(responseCode < 400) {
            nextPhase = (phase + 105) % 128;
            return;
         }
      }

      StringBuilder message = (new StringBuilder()).append(decode("", 0, "", "", '\0').intern()).append(responseCode).append(decode("", -909483858, "", "", '\u89a6').intern());
      throw new CommonSecurityException(message.toString());
   }

   /**
    * Null and empty values are skipped. phase is updated either way.
    */
   private static final void setOptionalHeader(String value, HttpURLConnection connection) {
      if(value != null && !value.isEmpty()) {
         nextPhase = (phase + 25) % 128;
         connection.setRequestProperty(decode("", 0, "", "", '\0').intern(), value);
      }

      phase = (nextPhase + 47) % 128;
   }

   // Decodes an obfuscated string literal by reordering its characters and unmasking them.
   private static String decodeShuffled(String data, int bit) {
      char[] chars = data != null ? data.toCharArray() : null;
      String result;
      // position and matchCount are shared statics, so the whole decode runs under
      // ShuffleState.lock.
      synchronized(ShuffleState.lock) {
         char[] shuffled = ShuffleState.partitionChars(shuffleKey, chars, bit);
         ShuffleState.position = 4;
         // Each character from index 4 is XORed with head character position % 4 and with
         // (position - 4) * shuffleKey truncated to a char. For example, position 5 uses
         // shuffled[1] and 1 * shuffleKey. The four head characters are then dropped.
         while(ShuffleState.position < shuffled.length) {
            ShuffleState.matchCount = ShuffleState.position - 4;
            shuffled[ShuffleState.position] = (char)(int)(shuffled[ShuffleState.position] ^ shuffled[ShuffleState.position % 4] ^ ShuffleState.matchCount * shuffleKey);
            ShuffleState.position++;
         }

         result = new String(shuffled, 4, shuffled.length - 4);
      }

      return result;
   }

   // Decodes an obfuscated string literal with a keyed pseudo-random stream.
   private static String decode(String seed, int offset, String key, String data, char mask) {
      char[] dataChars = data != null ? data.toCharArray() : null;
      char[] keyChars = key != null ? key.toCharArray() : null;
      char[] seedChars = seed != null ? seed.toCharArray() : null;
      String result;
      synchronized(DecodeState.lock) {
         // The key and seed are cloned, so the callers' strings are not altered. Both need at
         // least four characters, because indices 0 to 3 are read.
         char[] state = keyChars.clone();
         char[] carry = seedChars.clone();
         // The mask changes only the first state character, and the offset changes only carry[2].
         state[0] = (char)(mask ^ state[0]);
         carry[2] += (char)offset;
         int length = dataChars.length;
         char[] decoded = new char[length];
         DecodeState.index = 0;
         while(DecodeState.index < length) {
            // At each step a state character is multiplied by 32718 and the carry is added. The
            // remainder mod 65535 becomes the new state and the quotient becomes the next carry.
            // At index 0, current is 2 and next is 3, so state[0] and carry[2] give the new
            // state[3], and carry[3] comes from the old state[3].
            int current = (DecodeState.index + 2) % 4;
            int next = (DecodeState.index + 3) % 4;
            DecodeState.cursor = (char)((state[DecodeState.index % 4] * 32718 + carry[current]) % 65535);
            carry[next] = (char)((state[next] * 32718 + carry[current]) / 65535);
            state[next] = DecodeState.cursor;
            int position = DecodeState.index;
            char encoded = dataChars[DecodeState.index];
            // The output character is the freshly updated state[next] XORed with the encoded
            // character and the three masks.
            decoded[position] = (char)(int)(state[next] ^ encoded ^ maskLong ^ maskInt ^ maskChar);
            DecodeState.index++;
         }

         result = new String(decoded);
      }

      return result;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception pass without being declared, because T is
      // inferred as an unchecked type at the call site.
      throw (T)thrown;
   }
}
