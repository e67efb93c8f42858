package app.otp;

import android.content.Context;

import br.com.daldadex.security.securestorage.SecureStorage;
import br.com.daldadex.security.token.model.UserOTPModel;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class OtpStorage {

    // Contadores de verificação alternados; certos valores disparam exceções
    private static int guardCounter;

    // Tabela de substituição usada na decifra das strings
    private static char[] grid;
    private static char gridSize;

    // Chave de armazenamento e formato de data (cifrados)
    private static final String STORAGE_KEY;
    private static final String DATE_FORMAT;
    private static SimpleDateFormat sdf;
    private static int guardValue;

    static {
        guardValue = 1;
        initTables();
        STORAGE_KEY = decode("", (byte) 42, 13).intern();
        DATE_FORMAT = decode("", (byte) 101, 10).intern();
        sdf = new SimpleDateFormat(decode("", (byte) 101, 10).intern(), Locale.ENGLISH);
        int check = guardCounter + 71;
        guardValue = check % 128;
        if (check % 2 == 0) {
            ((OtpStorage) null).superHashCode();
        }
    }

    /** ===================== Leitura ===================== */

    public static List<UserOTPModel> loadModels(Context ctx) {
        SecureStorage secureStorage = new SecureStorage(ctx);
        List<UserOTPModel> models = secureStorage.getList(STORAGE_KEY, UserOTPModel[].class);
        guardCounter = (guardValue + 81) % 128;
        return models;
    }

    /** ===================== Escrita/atualização ===================== */

    /** Salva/atualiza o modelo com carimbo de tempo atual. */
    public static UserOTPModel saveModel(Context ctx, UserOTPModel model) {
        SecureStorage secureStorage = new SecureStorage(ctx);
        List<UserOTPModel> models = secureStorage.getList(STORAGE_KEY, UserOTPModel[].class);

        if (containsId(models, model.getName())) {
            guardValue = (guardCounter + 29) % 128;
            removeModel(ctx, model);
            // A lista local ainda contém os modelos removidos do armazenamento
            for (Iterator<UserOTPModel> iterator = models.iterator(); iterator.hasNext(); ) {
                if (iterator.next().getName().equalsIgnoreCase(model.getName())) {
                    iterator.remove();
                }
            }
        }

        model.setChangedAt(sdf.format(new Date())); // marca a mudança local
        models.add(model);

        persist(secureStorage, models);
        guardCounter = (guardValue + 11) % 128;
        return model;
    }

    /** Adiciona somente se não houver modelo com o mesmo Id. */
    public static UserOTPModel addIfAbsent(Context ctx, UserOTPModel model) {
        SecureStorage secureStorage = new SecureStorage(ctx);
        List<UserOTPModel> models = secureStorage.getList(STORAGE_KEY, UserOTPModel[].class);

        if (!containsId(models, model.getName())) {
            models.add(model);
            persist(secureStorage, models);
            guardValue = (guardCounter + 51) % 128;
        }
        int check = guardCounter + 13;
        guardValue = check % 128;
        if (check % 2 == 0) {
            int trap = 48 / 0;
        }
        return model;
    }

    /** Exclui TODAS as alterações (models) com determinado Id. */
    public static void removeModel(Context ctx, UserOTPModel model) {
        SecureStorage secureStorage = new SecureStorage(ctx);
        List<UserOTPModel> models = secureStorage.getList(STORAGE_KEY, UserOTPModel[].class);

        if (containsId(models, model.getName())) {
            int check = guardCounter + 123;
            guardValue = check % 128;
            models = removeMatching(models, model.getName());
            persist(secureStorage, models);
            if (check % 2 == 0) {
                int trap = 1 / 0;
            }
        }

        int check = guardCounter + 37;
        guardValue = check % 128;
        if (check % 2 == 0) {
            ((OtpStorage) null).superHashCode();
        }
    }

    // =======================================================================
    // Helpers
    // =======================================================================
    /** Remove ID */
    static List<UserOTPModel> removeMatching(List<UserOTPModel> modelList, final String id) {
        List<UserOTPModel> toRemove = new ArrayList<>();
        for (UserOTPModel model: modelList) {
            if (model.getName().equalsIgnoreCase(id)) {
                int check = guardValue + 37;
                guardCounter = check % 128;
                toRemove.add(model);
                if (check % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                guardValue = (guardCounter + 99) % 128;
            }
        }
        modelList.removeAll(toRemove);
        return modelList;
    }

    static boolean containsId(List<UserOTPModel> modelList, final String id) {
        for (UserOTPModel model: modelList) {
            int check = guardCounter + 99;
            guardValue = check % 128;
            // Existe uma alteração (mesmo Id) igual
            boolean same = model.getName().equalsIgnoreCase(id);
            if (check % 2 == 0) {
                ((OtpStorage) null).superHashCode();
            }
            if (same) {
                return true;
            }
        }
        guardCounter = (guardValue + 99) % 128;
        return false;
    }

    /** Persiste a lista (regrava a chave) */
    private static void persist(SecureStorage secureStorage, List<UserOTPModel> modelList) {
        secureStorage.edit().remove(STORAGE_KEY).apply();
        secureStorage.edit().putString(STORAGE_KEY, new Gson().toJson(modelList)).apply();
        guardValue = (guardCounter + 85) % 128;
    }

    // Decodifica strings cifradas (substituição em pares + XOR)
    private static String decode(String encoded, byte key, int len) {
        char[] base = (encoded == null) ? null : encoded.toCharArray();
        String result;
        synchronized (CipherState.lock) {
            char[] map = grid;
            char size = gridSize;
            char[] decoded = new char[len];
            int pairsEnd;
            if (len % 2 != 0) {
                pairsEnd = len - 1;
                decoded[pairsEnd] = (char) (base[pairsEnd] - key);
            } else {
                pairsEnd = len;
            }
            if (pairsEnd > 1) {
                CipherState.index = 0;
                while (CipherState.index < pairsEnd) {
                    CipherState.leftChar = base[CipherState.index];
                    CipherState.rightChar = base[CipherState.index + 1];
                    if (CipherState.leftChar == CipherState.rightChar) {
                        decoded[CipherState.index] = (char) (CipherState.leftChar - key);
                        decoded[CipherState.index + 1] = (char) (CipherState.rightChar - key);
                    } else {
                        CipherState.leftRow = CipherState.leftChar / size;
                        CipherState.leftCol = CipherState.leftChar % size;
                        CipherState.rightRow = CipherState.rightChar / size;
                        CipherState.rightCol = CipherState.rightChar % size;
                        if (CipherState.leftCol == CipherState.rightCol) {
                            CipherState.leftRow = (CipherState.leftRow + size - 1) % size;
                            CipherState.rightRow = (CipherState.rightRow + size - 1) % size;
                            decoded[CipherState.index] = map[CipherState.leftRow * size + CipherState.leftCol];
                            decoded[CipherState.index + 1] = map[CipherState.rightRow * size + CipherState.rightCol];
                        } else if (CipherState.leftRow == CipherState.rightRow) {
                            CipherState.leftCol = (CipherState.leftCol + size - 1) % size;
                            CipherState.rightCol = (CipherState.rightCol + size - 1) % size;
                            decoded[CipherState.index] = map[CipherState.leftRow * size + CipherState.leftCol];
                            decoded[CipherState.index + 1] = map[CipherState.rightRow * size + CipherState.rightCol];
                        } else {
                            decoded[CipherState.index] = map[CipherState.leftRow * size + CipherState.rightCol];
                            decoded[CipherState.index + 1] = map[CipherState.rightRow * size + CipherState.leftCol];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            for (int i = 0; i < len; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initTables() {
        grid = new char[]{};
        gridSize = '\u0004';
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
