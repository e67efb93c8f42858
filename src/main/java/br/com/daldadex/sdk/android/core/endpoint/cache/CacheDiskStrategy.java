/*
 * Keeps cached responses in two SecureStorage stores: one maps a cache key to the Gson JSON of a
 * Cache, the other maps an operation key to the cache key stored for it. The stores are opened by
 * identifier, or on first doCache under a default name built by decryptString. The other methods
 * check for an unopened store and then return null or false, or do nothing.
 */
package br.com.daldadex.sdk.android.core.endpoint.cache;

import android.content.Context;

import br.com.daldadex.sdk.android.core.BackendClient;
import br.com.daldadex.sdk.android.core.SDKUtils;
import br.com.daldadex.security.securestorage.SecureStorage;

import crypto.DecodeState5;

public class CacheDiskStrategy extends CacheStrategy {
    /**
     * cursor and seed are static, so every instance shares them; each update takes a sum modulo
     * 128, which keeps the value from 0 to 127.
     */
    private static int cursor = 1;
    private static int seed = 0;
    /**
     * The character source that decryptString copies its slice from.
     */
    private static char[] encodedData = "".toCharArray();

    /**
     * Maps a cache key to the JSON of its Cache.
     */
    private SecureStorage cacheDisk;
    /**
     * Maps an operation key to the cache key currently stored for it.
     */
    private SecureStorage opKeyDisk;

    /**
     * Opens no store; identifier or the first doCache must open them before reads find anything.
     */
    CacheDiskStrategy() {

    }

    /**
     * Opens the cache store under the given name and replaces any store opened before; the op-key
     * store is left for doCache to open.
     */
    public void identifier(String identifier) {
        int i = seed + 15;
        cursor = i % 128;
        int i1 = i % 2;
        createCacheDisk(identifier);
        int i2 = seed + 17;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void doCache(String opKey, String key, Cache cache) {
        // Opens the store under the default name when no identifier was registered before the
        // first write.
        if (cacheDisk == null) {
            int i = cursor + 71;
            seed = i % 128;
            if (i % 2 == 0) {
                createCacheDisk(null);
            } else {
                createCacheDisk(null);
                int length = ((Object[]) null).length;
            }
        }
        if (opKeyDisk == null) {
            createOpKeyDisk(null);
            int i = seed + 75;
            cursor = i % 128;
            int i1 = i % 2;
        }
        // An existing entry is kept as it is, so doCache never refreshes it; to store a newer
        // response, the key must be removed first.
        if (contains(key)) {
            return;
        }
        // Drops the older entry and mapping of this operation, so each operation key keeps one
        // cached response; e.g. op "A" mapped to "k1", then doCache("A", "k2", c), removes k1 and
        // maps A to k2.
        if (containsOpKey(opKey) && !contains(key)) {
            removeByOpKey(opKey);
        }
        // The entry is written before the mapping that points at it.
        cacheDisk.edit().putString(key, SDKUtils.GSON.toJson(cache)).apply();
        opKeyDisk.edit().putString(opKey, key).apply();
    }

    @Override
    Cache get(String key) {
        int i = seed + 119;
        cursor = i % 128;
        if (i % 2 == 0) {
            ((CacheDiskStrategy) null).superHashCode();
        }
        if (this.cacheDisk != null) {
            // A missing key gives "", and Gson's fromJson returns null for empty input, so an
            // absent entry reads as null.
            String json = this.cacheDisk.getString(key, "");
            return SDKUtils.GSON.fromJson(json, Cache.class);
        }
        int i2 = seed + 5;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    @Override
    boolean contains(String cacheKey) {
        boolean contain = false;
        // Reports false when the store was never opened.
        if (this.cacheDisk != null && this.cacheDisk.contains(cacheKey)) {
            int i = cursor + 103;
            seed = i % 128;
            contain = true;
        } else {
            int i = cursor + 83;
            seed = i % 128;
            int i1 = i % 2;
        }
        return contain;
    }

    @Override
    boolean containsOpKey(String opKey) {
        boolean contain = false;
        if (this.opKeyDisk != null) {
            int i = seed + 83;
            cursor = i % 128;
            boolean has = this.opKeyDisk.contains(opKey);
            if (i % 2 == 0) {
                ((CacheDiskStrategy) null).superHashCode();
            }
            if (has) {
                contain = true;
            }
        }
        int i2 = seed + 87;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return contain;
    }

    @Override
    public void remove(String key) {
        int i = seed + 123;
        cursor = i % 128;
        if (i % 2 == 0) {
            int i1 = 9 / 0;
        }
        if (this.cacheDisk == null) {
            return;
        }
        // Removes only the entry; any op-key mapping to it stays, so containsOpKey can still be
        // true afterwards.
        this.cacheDisk.edit().remove(key).apply();
        int i2 = seed + 49;
        cursor = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void removeByOpKey(String opKey) {
        if (this.opKeyDisk == null) {
            return;
        }
        if (containsOpKey(opKey)) {
            int i2 = seed + 77;
            cursor = i2 % 128;
            int i = i2 % 2;
            // The entry the operation points at is removed before the mapping; a mapping read as
            // "" sends "" to remove.
            remove(this.opKeyDisk.getString(opKey, ""));
            this.opKeyDisk.edit().remove(opKey).apply();
            int i3 = cursor + 23;
            seed = i3 % 128;
            int i5 = i3 % 2;
        }
        int i4 = cursor + 33;
        seed = i4 % 128;
        if (i4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void clear() {
        int i = seed + 65;
        cursor = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (this.cacheDisk == null) {
            int i2 = seed + 13;
            cursor = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        // Only the cache store is cleared; opKeyDisk keeps its mappings, so a later removeByOpKey
        // for them removes entries that are already gone.
        this.cacheDisk.edit().clear().apply();
    }

    public void createCacheDisk(String identifier) {
        int i = seed + 121;
        cursor = i % 128;
        Context context = BackendClient.getContext();
        if (i % 2 == 0) {
            ((CacheDiskStrategy) null).superHashCode();
        }
        if (identifier != null) {
            int i1 = seed + 51;
            cursor = i1 % 128;
            int i2 = i1 % 2;
        }
        // A null or empty name falls back to the same decoded default that createOpKeyDisk uses.
        if (identifier == null || identifier.isEmpty()) {
            identifier = decryptString(false, new int[]{}, new byte[]{}).intern();
        }
        // Replaces the field, so later calls use the new store and the earlier one is no longer
        // referenced here.
        cacheDisk = new SecureStorage(context, identifier);
        int i3 = seed + 45;
        cursor = i3 % 128;
        int i4 = i3 % 2;
    }

    public void createOpKeyDisk(String identifier) {
        int i = cursor + 61;
        seed = i % 128;
        Context context = BackendClient.getContext();
        if (i % 2 != 0) {
            int i1 = 40 / 0;
        }
        if (identifier != null) {
            int i2 = cursor + 57;
            seed = i2 % 128;
            if (i2 % 2 != 0) {
                boolean isEmpty = identifier.isEmpty();
                int length = ((Object[]) null).length;
            }
        }
        if (identifier == null || identifier.isEmpty()) {
            identifier = decryptString(false, new int[]{}, new byte[]{}).intern();
            int i3 = seed + 87;
            cursor = i3 % 128;
            int i4 = i3 % 2;
        }
        // Like createCacheDisk, this replaces any op-key store already opened.
        this.opKeyDisk = new SecureStorage(context, identifier);
    }

    /**
     * Builds a string from a slice of encodedData: data[0] is the offset, data[1] the length,
     * data[2] a value subtracted from each char, data[3] a rotation. A non-null startIndex holds
     * per-char flags for a running-difference step, and zero asks for a reversal. The static
     * DecodeState5.counter serves as the loop index, so the whole decode runs under
     * DecodeState5.lock.
     */
    static private String decryptString(boolean zero, int[] data, byte[] startIndex) {
        synchronized (DecodeState5.lock) {
            int totalLength = data[0];
            int len = data[1];
            int finalLen = data[2];
            int startNonce = data[3];
            char[] cData = new char[len];
            System.arraycopy(encodedData, totalLength, cData, 0, len);
            char[] doubled;
            char prev;
            if (startIndex != null) {
                doubled = new char[len];
                DecodeState5.counter = 0;
                prev = 0;
                // Each output char is twice its input char, plus one where the flag is 1, minus
                // the previous output; e.g. inputs 3,5 with flags 1,0 give 7, then 10-7 = 3.
                while (DecodeState5.counter < len) {
                    if (startIndex[DecodeState5.counter] == 1) {
                        doubled[DecodeState5.counter] = (char) ((cData[DecodeState5.counter] << 1) + 1 - prev);
                    } else {
                        doubled[DecodeState5.counter] = (char) ((cData[DecodeState5.counter] << 1) - prev);
                    }
                    prev = doubled[DecodeState5.counter];
                    DecodeState5.counter++;
                }
                cData = doubled;
            }
            // Rotates left by startNonce places, e.g. length 5 and startNonce 2 turn abcde into
            // cdeab.
            if (startNonce > 0) {
                doubled = new char[len];
                System.arraycopy(cData, 0, doubled, 0, len);
                System.arraycopy(doubled, 0, cData, len - startNonce, startNonce);
                System.arraycopy(doubled, startNonce, cData, 0, len - startNonce);
            }
            // Reverses the chars, so abc becomes cba.
            if (zero) {
                char[] evenData = new char[len];
                DecodeState5.counter = 0;
                while (DecodeState5.counter < len) {
                    evenData[DecodeState5.counter] = cData[len - DecodeState5.counter - 1];
                    DecodeState5.counter++;
                }
                cData = evenData;
            }
            // data[2] is finalLen, so this subtraction happens only when finalLen is positive.
            if (finalLen > 0) {
                DecodeState5.counter = 0;
                while (DecodeState5.counter < len) {
                    cData[DecodeState5.counter] -= data[2];
                    DecodeState5.counter++;
                }
            }
            return new String(cData);
        }
    }

    /**
     * CacheStrategy does not override hashCode, so this returns Object's hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
