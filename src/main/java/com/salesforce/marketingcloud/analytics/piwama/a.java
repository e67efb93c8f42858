/*
 * Builds the JSON body for a request as a subclass of j: method a wraps the caller's user info
 * with the app id, cached user and session ids and the package name, and b hands back a fixed
 * value array. Some keys come from decode, a 16-round Feistel-style pass over pairs of ints that
 * uses the static state in CipherState2.
 */
package com.salesforce.marketingcloud.analytics.piwama;

import android.graphics.Color;
import android.text.TextUtils;

import com.salesforce.marketingcloud.MarketingCloudConfig;

import crypto.CipherState2;

import org.json.JSONException;
import org.json.JSONObject;

class a extends j {
   /**
    * Each decode call works on a clone, so whatever shuffleKey does to the key stays out of this
    * static copy.
    */
   private static int[] keySchedule;
   private static int counter = 1;
   private static final Object[] payloadValues;
   private static int remainder;

   static {
      initRoundKeys();
      payloadValues = new Object[]{""};
      int next = counter + 103;
      remainder = next % 128;
      if (next % 2 != 0) {
         int unused = 14 / 0;
      }
   }

   a(MarketingCloudConfig config, com.salesforce.marketingcloud.storage.j storage) {
      super(config, storage);
   }

   // Decodes an enciphered string with the shared Feistel cipher state.
   private static String decode(int length, int[] data) {
      String result;
      // CipherState2.index, left and right are static and shared, so without this lock two
      // concurrent decodes would overwrite each other's halves.
      synchronized (CipherState2.lock) {
         char[] block = new char[4];
         // Each int yields two 16-bit chars, so the buffer holds twice data.length chars.
         char[] chars = new char[data.length << 1];
         int[] key = (int[]) keySchedule.clone();
         CipherState2.index = 0;

         // Two ints form one block per step, so data needs an even length or data[index + 1]
         // throws.
         while (CipherState2.index < data.length) {
            // An int such as 0x00410042 splits into chars 0x0041 and 0x0042, which are then
            // rejoined into the left and right halves.
            block[0] = (char) (data[CipherState2.index] >> 16);
            block[1] = (char) data[CipherState2.index];
            block[2] = (char) (data[CipherState2.index + 1] >> 16);
            block[3] = (char) data[CipherState2.index + 1];
            CipherState2.left = (block[0] << 16) + block[1];
            CipherState2.right = (block[2] << 16) + block[3];
            CipherState2.shuffleKey(key);

            for (int round = 0; round < 16; ++round) {
               // Each round XORs left with its round key, feeds it through round, XORs the result
               // into right, then swaps the halves.
               CipherState2.right = CipherState2.round(CipherState2.left ^= key[round]) ^ CipherState2.right;
               int swap = CipherState2.left;
               CipherState2.left = CipherState2.right;
               CipherState2.right = swap;
            }

            // The swap undoes the last round's exchange before key[16] and key[17] are XORed in.
            int swap = CipherState2.left;
            CipherState2.left = CipherState2.right;
            CipherState2.right = swap;
            CipherState2.right = swap ^ key[16];
            CipherState2.left ^= key[17];
            block[0] = (char) (CipherState2.left >>> 16);
            block[1] = (char) CipherState2.left;
            block[2] = (char) (CipherState2.right >>> 16);
            block[3] = (char) CipherState2.right;
            CipherState2.shuffleKey(key);
            // Four chars land at index * 2 onward, matching the two ints just consumed.
            chars[CipherState2.index << 1] = block[0];
            chars[(CipherState2.index << 1) + 1] = block[1];
            chars[(CipherState2.index << 1) + 2] = block[2];
            chars[(CipherState2.index << 1) + 3] = block[3];
            CipherState2.index += 2;
         }

         // Trims the padded buffer: four ints give eight chars, and a length of 7 keeps only the
         // first seven.
         result = new String(chars, 0, length);
      }

      return result;
   }

   static void initRoundKeys() {
      keySchedule = new int[]{};
   }

   @Override
   JSONObject a(JSONObject userInfo) {
      JSONObject payload = new JSONObject();

      try {
         payload.put(decode(7 - TextUtils.indexOf("", "", 0, 0), new int[]{}).intern(), "");
         payload.put("app_id", b.applicationId());
         String userId = a_3.c().b("et_user_id_cache", null);
         // TextUtils.isEmpty is true for null as well, so a missing cache entry leaves the key
         // out.
         if (!TextUtils.isEmpty(userId)) {
            int next = counter + 99;
            remainder = next % 128;
            payload.put(decode(7 - Color.blue(0), new int[]{}).intern(), userId);
         }

         String sessionId = a_3.c().b("et_session_id_cache", null);
         if (!TextUtils.isEmpty(sessionId)) {
            int next = counter + 49;
            remainder = next % 128;
            payload.put("session_id", sessionId);
         }

         JSONObject payloadJSON = new JSONObject();
         payloadJSON.put("app_name", b.appPackageName());
         payloadJSON.put("user_info", userInfo);
         payload.put("payload", payloadJSON);
         return payload;
      } catch (JSONException e) {
         // After logging, control falls through so the caller gets an empty object rather than a
         // half-filled one.
         com.salesforce.marketingcloud.g.b(i.m, e, "Failed to construct PiWama payload JSON Object.");
      }

      payload = new JSONObject();
      return payload;
   }

   @Override
   Object[] b() {
      int next = counter + 35;
      remainder = next % 128;
      // Returns the static array itself, so changes a caller makes to it show up in later calls.
      Object[] values = payloadValues;
      next = remainder + 85;
      counter = next % 128;
      return values;
   }
}
