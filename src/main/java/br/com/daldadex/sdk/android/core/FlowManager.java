/*
 * Keeps the operation identifiers the SDK uses for each flow target, fed from lists of flows and
 * from a legacy menu. feedFlows splits targets between a security map and a general map by a
 * string prefix, while feedLegacyFlows stores legacy links by service id together with the menu's
 * universal id and op pair. The legacy getters load the universal menu lazily through
 * BackendClient on first use, guarded by a lock and the hasLegacyFlows flag, and then try to raise
 * the legacy limit. clear empties every map and resets the flag, so the next legacy lookup loads
 * again.
 */
package br.com.daldadex.sdk.android.core;

import android.graphics.Color;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import br.com.daldadex.sdk.android.core.endpoint.http.POST;
import br.com.daldadex.sdk.android.core.logout.SecurityApi;
import br.com.daldadex.sdk.android.core.model.FlowDTO;
import br.com.daldadex.sdk.android.core.model.LegacyMenuDTO;
import br.com.daldadex.sdk.android.core.model.MiddlewareKeyValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import crypto.StringDecryptor;

public final class FlowManager {

    private static long stringKey = 6893995216967100930L;

    /**
     * Checked both outside and inside the lock in loadMenuUniversal; nothing there sets it, so
     * lazy loading stops repeating only once feedLegacyFlows has run.
     */
    private final AtomicBoolean hasLegacyFlows;
    //** Flow
    private final Map<String, String> flowMap;
    /**
     * Legacy links keyed by their service id; each stored link has had its id overwritten with the
     * menu's universal id.
     */
    private final Map<String, MiddlewareKeyValue> legacyOpMap;
    /**
     * Targets that start with the security prefix go here instead of flowMap, so getOp never
     * returns them.
     */
    private final Map<String, String> securityFlowMap;

    //** legacy universal data
    private Pair<String, String> legacyUniversalData;

    /**
     * Monitor used only by loadMenuUniversal; the maps themselves are read and written without it.
     */
    private final Object lock;


    FlowManager() {
        super();
        this.flowMap = new HashMap<>();
        this.legacyOpMap = new HashMap<>();
        this.legacyUniversalData = null;
        this.securityFlowMap = new HashMap<>();
        this.lock = new Object();
        this.hasLegacyFlows = new AtomicBoolean(false);
    }


    /**
     * Feeds the manager with a list of flows
     *
     * @param flowsList List of flows to feed the manager with
     */
    public void feedFlows(List<FlowDTO> flowsList) {
        if (flowsList == null) {
            return;
        }

        if (flowsList.isEmpty()) {
            return;
        }
        // A later entry with the same target replaces an earlier one, and a null op is stored as
        // is.
        for (FlowDTO flowDTO : flowsList) {
            final String key = flowDTO.getTarget();
            final String value = flowDTO.getOp();

            // Entries with a null or empty target are skipped.
            if (null != key && !key.isEmpty()) {
                // The prefix is produced by decodeString on every iteration.
                if (key.startsWith(decodeString(ViewConfiguration.getScrollBarFadeDuration() >> 16,
                        new char[]{}).intern())) {
                    securityFlowMap.put(key, value);
                } else {
                    flowMap.put(key, value);
                }
            }
        }
    }

    /**
     * Feeds the manager with the links of a legacy menu
     *
     * @param legacyMenuDTO Legacy menu to feed the manager with
     */
    public void feedLegacyFlows(LegacyMenuDTO legacyMenuDTO) {
        // A null menu or a null links list changes nothing, not even the universal pair or the
        // flag.
        if (legacyMenuDTO == null) return;
        if (legacyMenuDTO.getLinks() == null) return;

        //** Keep the universal id and op
        legacyUniversalData = new Pair<>(
                legacyMenuDTO.getIdu(),
                legacyMenuDTO.getOpu()
        );

        // Each link passed in is mutated, its id set to the universal id before storing; a
        // repeated service id keeps the last link.
        for (MiddlewareKeyValue keyValue : legacyMenuDTO.getLinks()) {
            keyValue.setId(legacyMenuDTO.getIdu());
            legacyOpMap.put(keyValue.getIdServ(), keyValue);
        }

        // Set even when the links list is empty, which also stops further lazy loading.
        hasLegacyFlows.compareAndSet(false, true);
    }

    /**
     * Both branches end in the same lookup; the else branch first triggers the lazy load and still
     * returns null if no link for the key was fed by then.
     */
    public MiddlewareKeyValue getLegacyOp(String key) {
        if (hasLegacyFlows.get()) {
            return legacyOpMap.get(key);
        } else {
            loadMenuUniversal();
            return legacyOpMap.get(key);
        }
    }

    /**
     * May still return null if loading did not lead to feedLegacyFlows being called.
     */
    public Pair<String, String> getLegacyUniversalData() {
        if (!hasLegacyFlows.get()) {
            loadMenuUniversal();
        }
        return legacyUniversalData;
    }

    public String getOp(String key) {
        return flowMap.get(key);
    }

    public String getSecurityOp(String key) {
        return securityFlowMap.get(key);
    }

    /**
     * Checks both maps, unlike allFlows, which lists only general targets.
     */
    public boolean hasFLow(String key) {
        return flowMap.containsKey(key) || securityFlowMap.containsKey(key);
    }

    /**
     * Returns the map's live key set, so later feeds and clear show through it.
     */
    public Set<String> allFlows() {
        return flowMap.keySet();
    }

    /**
     * Backend interface resolved by BackendClient.api; the POST annotation carries the operation
     * key menuUniversal.
     */
    interface LegacyFlow {
        @POST(opKey = "menuUniversal")
        LegacyMenuDTO menuUniversal();

    }

    private void loadMenuUniversal() {
        synchronized (lock) {
            if (hasLegacyFlows.get()) {
                return;
            }
            // The returned menu is discarded here; an exception from this call leaves the method
            // before the limit update.
            BackendClient.api(LegacyFlow.class).menuUniversal();
            tryToRaiseLegacyLimit();
        }
    }

    /**
     * Failures are caught and logged, so a failed limit update never reaches the legacy getters.
     */
    private void tryToRaiseLegacyLimit() {
        try {
            BackendClient.api(SecurityApi.class).updateLimit();
            SDKLog.i(this, decodeString(Color.red(0), new char[]{}).intern());
        } catch (Exception e) {
            SDKLog.e(this, e, decodeString(-1 - android.os.Process.getGidForName(""),
                    new char[]{}).intern());
        }
    }

    /**
     * After this, the next legacy getter triggers loadMenuUniversal again.
     */
    public void clear() {
        this.flowMap.clear();
        this.legacyOpMap.clear();
        this.legacyUniversalData = null;
        this.securityFlowMap.clear();
        hasLegacyFlows.set(false);
    }

    // Decodes an obfuscated string literal
    private static String decodeString(int seed, char[] chars) {
        String result;
        // Holds StringDecryptor.lock because index and offset are static fields of StringDecryptor
        // that the loop uses as its counters.
        synchronized (StringDecryptor.lock) {
            char[] decoded = StringDecryptor.decode(stringKey, chars, seed);
            StringDecryptor.index = 4;
            // From position 4 on, each char is XORed with one of the first four chars (position
            // mod 4) and with (position - 4) times stringKey, truncated to a char; the first four
            // chars are then dropped.
            while (StringDecryptor.index < decoded.length) {
                StringDecryptor.offset = StringDecryptor.index - 4;
                decoded[StringDecryptor.index] = (char) (int) (decoded[StringDecryptor.index]
                        ^ decoded[StringDecryptor.index % 4] ^ StringDecryptor.offset * stringKey);
                StringDecryptor.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
