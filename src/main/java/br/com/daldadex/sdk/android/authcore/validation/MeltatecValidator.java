/*
 * Decides whether the flow may proceed from the SecurityDataDTO flags, blocking the calling thread
 * until an answer arrives. handleMeltatec arms a one-shot latch and a callback that stores a
 * result code and releases the latch. Depending on the flags and the auth type, the callback fires
 * at once with 0 or is handed to the flow manager's motor flow. After the wait, 0 returns
 * normally, 4 raises a RuntimeException and any other code raises a TokenException, and the flow
 * manager's dialog is dismissed on every exit.
 */
package br.com.daldadex.sdk.android.authcore.validation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import br.com.daldadex.sdk.android.authcore.AuthClient;
import br.com.daldadex.sdk.android.authcore.AuthType;
import br.com.daldadex.sdk.android.authcore.BaseDialog;
import br.com.daldadex.sdk.android.authcore.TokenErrorHandler;
import br.com.daldadex.sdk.android.core.exception.TokenException;
import br.com.daldadex.sdk.android.core.model.SecurityDataDTO;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import crypto.CipherState;

public class MeltatecValidator {

    private static final int VALID = 0;
    private static final String FRAUDE = "Transacao bloqueada por fraude!";

    private static char keyChar;
    private static int keyInt = 786345595;
    private static long keyLong;

    private int what;
    private CountDownLatch tokenSignal;


    public MeltatecValidator() { }

    public void handleMeltatec(SecurityDataDTO securityData, TokenErrorHandler errorHandler) {
        // With a count of one, the first action releases the waiting thread.
        tokenSignal = new CountDownLatch(1);
        //  stays 2 until an action is received
        what = 2;
        final BaseDialog.OnTokenAction action = (acao) -> {
            what = acao;
            tokenSignal.countDown();
        };

        final String title = securityData.getMensagemBloqueio();
        final boolean transacaoBloqueada = securityData.isTransacaoBloqueada();
        final boolean oferta = securityData.isOfertaClienteLigarUra();
        final boolean permiteTokenApp = securityData.isOfertaInstalacaoTokenApplicativo();
        // The motor flow runs only for a blocked transaction with a UI model, neither offer flag
        // set and auth type CARD. Every other path passes VALID, so the await below returns at
        // once.
        if (securityData.getUiModel() != null
                && transacaoBloqueada
                && !oferta) {

            if (!permiteTokenApp) {
                boolean isCard = AuthClient.getInstance().getAuthFlowManager().getAuthType() == AuthType.CARD;
                if (isCard) {
                    // From here the flow manager holds the callback, and the latch is released
                    // only when it calls action.onAction.
                    AuthClient.getInstance().getAuthFlowManager().initMeltatecMotorFlow(errorHandler, action, title);
                } else {
                    action.onAction(VALID);
                }
            } else {
                action.onAction(VALID);
            }
        } else {
            action.onAction(VALID);
        }

        //  wait for user response
        try {
            // The result of await is ignored. After a five-minute timeout what is still 2, so the
            // code below raises an INTERRUPTED TokenException.
            tokenSignal.await(5, TimeUnit.MINUTES);
            // Code 4 raises an unchecked RuntimeException rather than a TokenException, so catch
            // blocks for TokenException alone do not see it.
            if(what == 4) {
                throw new RuntimeException(decode((char) (50257 - (ViewConfiguration.getTapTimeout() >> 16)),
                        new char[]{},
                        new char[]{},
                        new char[]{},
                        1819368682 - TextUtils.indexOf("", '0', 0)).intern());
            } else {
                if(what != VALID) {
                    throw new TokenException(TokenException.Type.INTERRUPTED,
                            decode((char) (50257 - Color.alpha(0)),
                                    new char[]{},
                                    new char[]{},
                                    new char[]{},
                                    1819368683 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                            null);
                }
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait becomes an UNEXPECTED TokenException with the
            // InterruptedException as its cause.
            throw new TokenException(TokenException.Type.UNEXPECTED,
                    decode((char) (45833 - TextUtils.indexOf("", "")),
                            new char[]{},
                            new char[]{},
                            new char[]{},
                            TextUtils.lastIndexOf("", '0', 0) + 1039636358).intern(), e);
        } finally {
            // dismissDialog is called on every exit, including the paths that never started the
            // motor flow.
            AuthClient.getInstance().getAuthFlowManager().dismissDialog();
        }

    }

    //  decodes an obfuscated string literal
    private static String decode(char seed, char[] state, char[] carry, char[] data, int offset) {
        String result;
        // The lock is needed because the loop index and the current value are static fields of
        // CipherState shared by all callers; without it, concurrent calls would overwrite each
        // other's index.
        synchronized (CipherState.lock) {
            char[] stateCopy = state.clone();
            char[] carryCopy = carry.clone();
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            carryCopy[2] += (char) offset;
            int length = data.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                int carryIndex = (CipherState.index + 2) % 4;
                int stateIndex = (CipherState.index + 3) % 4;
                // Each step mixes one state slot with one carry slot into a new state value, keeps
                // the quotient as the next carry, and XORs the new state with the data char and
                // the static keys.
                CipherState.current = (char) ((stateCopy[CipherState.index % 4] * 32718 + carryCopy[carryIndex]) % 65535);
                carryCopy[stateIndex] = (char) ((stateCopy[stateIndex] * 32718 + carryCopy[carryIndex]) / 65535);
                stateCopy[stateIndex] = CipherState.current;
                int position = CipherState.index;
                char encoded = data[CipherState.index];
                output[position] = (char) (int) (stateCopy[stateIndex] ^ encoded ^ keyLong ^ keyInt ^ keyChar);
                CipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
