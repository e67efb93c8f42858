package br.com.daldadex.iti.feature.data.local.database.dao.management.brandconsentgroupwithconsentManagement;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.view.KeyEvent;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupEntity;
import br.com.daldadex.iti.feature.data.local.entity.management.BrandConsentGroupWithConsentManagementEntity;
import br.com.daldadex.iti.feature.data.local.entity.management.ConsentManagementEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import crypto.DecodeState6;

import kotlin.coroutines.Continuation;

public final class BrandConsentGroupWithConsentManagementDao_Impl implements BrandConsentGroupWithConsentManagementDao {
    private static char[] decodeTable = {};
    private static char decodeModulus = '\u0002';
    final RoomDatabase database;

    public BrandConsentGroupWithConsentManagementDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object findById(String consentGroupId, Continuation<? super BrandConsentGroupWithConsentManagementEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BrandConsentGroup WHERE _id = ?", 1);
        if (consentGroupId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, consentGroupId);
        }

        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, true, signal,
                new Callable<BrandConsentGroupWithConsentManagementEntity>() {
                    @Override
                    public BrandConsentGroupWithConsentManagementEntity call() throws Exception {
                        final Object result = queryEntity();
                        return (BrandConsentGroupWithConsentManagementEntity)result;
                    }

                    public BrandConsentGroupWithConsentManagementEntity queryEntity() throws Exception {
                        database.beginTransaction();
                        try {
                            Cursor cursor = DBUtil.query(database, query, true, null);
                            try {
                                final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "");
                                final int idConsentStatusNodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idConsentStatusNode");
                                final int brandNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
                                final int scrambledColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, unscrambleText((byte) (KeyEvent.normalizeMetaState(0) + 115), new char[]{}, 6 - View.resolveSize(0, 0)).intern());
                                final int brandIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brandId");
                                final int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                                final int hasConsentAboutToExpireIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasConsentAboutToExpire");
                                final ArrayMap<String,String> brandImageUrlMap = new ArrayMap<>();
                                final ArrayMap<String,ArrayList<ConsentManagementEntity>> consentManagementsMap = new ArrayMap<>();
                                while (cursor.moveToNext()) {
                                    final String tmpBrandId = cursor.getString(brandIdIndex);
                                    brandImageUrlMap.put(tmpBrandId, null);
                                    final String tmpIdBrandConsentGroup = cursor.getString(idIndex);
                                    ArrayList<ConsentManagementEntity> _tmpConsentManagementsCollection = consentManagementsMap.get(tmpIdBrandConsentGroup);
                                    if (_tmpConsentManagementsCollection == null) {
                                        _tmpConsentManagementsCollection = new ArrayList<>();
                                        consentManagementsMap.put(tmpIdBrandConsentGroup, _tmpConsentManagementsCollection);
                                    }
                                }
                                cursor.moveToPosition(-1);
                                loadBrandImages(brandImageUrlMap);
                                loadConsentManagements(consentManagementsMap);
                                final BrandConsentGroupWithConsentManagementEntity result;
                                if (cursor.moveToFirst()) {
                                    final BrandConsentGroupEntity tmpBrandConsentGroup;
                                    if (!cursor.isNull(idIndex) || !cursor.isNull(idConsentStatusNodeIndex) || !cursor.isNull(brandNameIndex) || !cursor.isNull(scrambledColumnIndex) || !cursor.isNull(brandIdIndex) || !cursor.isNull(countIndex) || !cursor.isNull(hasConsentAboutToExpireIndex)) {
                                        final String _tmpId;
                                        if (cursor.isNull(idIndex)) {
                                            _tmpId = null;
                                        } else {
                                            _tmpId = cursor.getString(idIndex);
                                        }
                                        final String _tmpIdConsentStatusNode;
                                        if (cursor.isNull(idConsentStatusNodeIndex)) {
                                            _tmpIdConsentStatusNode = null;
                                        } else {
                                            _tmpIdConsentStatusNode = cursor.getString(idConsentStatusNodeIndex);
                                        }
                                        final String _tmpBrandName;
                                        if (cursor.isNull(brandNameIndex)) {
                                            _tmpBrandName = null;
                                        } else {
                                            _tmpBrandName = cursor.getString(brandNameIndex);
                                        }
                                        final String _tmpScrambledColumn;
                                        if (cursor.isNull(scrambledColumnIndex)) {
                                            _tmpScrambledColumn = null;
                                        } else {
                                            _tmpScrambledColumn = cursor.getString(scrambledColumnIndex);
                                        }
                                        final String _tmpBrandId;
                                        if (cursor.isNull(brandIdIndex)) {
                                            _tmpBrandId = null;
                                        } else {
                                            _tmpBrandId = cursor.getString(brandIdIndex);
                                        }
                                        final int _tmpCount;
                                        _tmpCount = cursor.getInt(countIndex);
                                        final boolean _tmpHasConsentAboutToExpire;
                                        final int _tmp;
                                        _tmp = cursor.getInt(hasConsentAboutToExpireIndex);
                                        _tmpHasConsentAboutToExpire = _tmp != 0;
                                        tmpBrandConsentGroup = new BrandConsentGroupEntity(_tmpId, _tmpIdConsentStatusNode, _tmpBrandName, _tmpScrambledColumn, _tmpBrandId, _tmpCount, _tmpHasConsentAboutToExpire);
                                    } else {
                                        tmpBrandConsentGroup = null;
                                    }
                                    final String tmpBrandImageUrl;
                                    tmpBrandImageUrl = brandImageUrlMap.get(cursor.getString(brandIdIndex));
                                    final String tmpIdBrandConsentGroup_1 = cursor.getString(idIndex);
                                    ArrayList<ConsentManagementEntity> _tmpConsentManagementsCollection_1 = consentManagementsMap.get(tmpIdBrandConsentGroup_1);
                                    if (_tmpConsentManagementsCollection_1 == null) {
                                        _tmpConsentManagementsCollection_1 = new ArrayList<ConsentManagementEntity>();
                                    }
                                    result = new BrandConsentGroupWithConsentManagementEntity(tmpBrandConsentGroup, tmpBrandImageUrl, _tmpConsentManagementsCollection_1);
                                } else {
                                    result = null;
                                }
                                database.setTransactionSuccessful();
                                return result;
                            } finally {
                                cursor.close();
                                query.release();
                            }
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    final void loadBrandImages(final ArrayMap<String, String> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999.
        if (_map.size() > 999) {
            ArrayMap<String,String> _tmpInnerMap = new ArrayMap<String, String>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadBrandImages(_tmpInnerMap);
                    _map.putAll((Map<? extends String, ? extends String>) _tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, String>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadBrandImages(_tmpInnerMap);
                _map.putAll((Map<? extends String, ? extends String>) _tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `value`,`brandId` FROM `BrandImage` WHERE `brandId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "brandId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final String _tmpValue;
                    if (_cursor.isNull(0)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(0);
                    }
                    _map.put(_tmpKey, _tmpValue);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    final void loadConsentManagements(final ArrayMap<String, ArrayList<ConsentManagementEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999.
        if (_map.size() > 999) {
            ArrayMap<String,ArrayList<ConsentManagementEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ConsentManagementEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadConsentManagements(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<ConsentManagementEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadConsentManagements(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `_id`,`idBrandConsentGroup`,`brandName`,`draftId`,`consentId`,`brandId`,`revokedDate`,`creationDate`,`status`,`expirationDate`,`isAboutToExpire`,`expirationCountdownMessage`,`doesNotExpire`,`doesNotExpireMessage` FROM `ConsentManagement` WHERE `idBrandConsentGroup` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idBrandConsentGroup");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                ArrayList<ConsentManagementEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ConsentManagementEntity _item_1;
                    final Long _tmpId;
                    if (_cursor.isNull(0)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(0);
                    }
                    final String _tmpIdBrandConsentGroup;
                    if (_cursor.isNull(1)) {
                        _tmpIdBrandConsentGroup = null;
                    } else {
                        _tmpIdBrandConsentGroup = _cursor.getString(1);
                    }
                    final String _tmpBrandName;
                    if (_cursor.isNull(2)) {
                        _tmpBrandName = null;
                    } else {
                        _tmpBrandName = _cursor.getString(2);
                    }
                    final String _tmpDraftId;
                    if (_cursor.isNull(3)) {
                        _tmpDraftId = null;
                    } else {
                        _tmpDraftId = _cursor.getString(3);
                    }
                    final String _tmpConsentId;
                    if (_cursor.isNull(4)) {
                        _tmpConsentId = null;
                    } else {
                        _tmpConsentId = _cursor.getString(4);
                    }
                    final String _tmpBrandId;
                    if (_cursor.isNull(5)) {
                        _tmpBrandId = null;
                    } else {
                        _tmpBrandId = _cursor.getString(5);
                    }
                    final String _tmpRevokedDate;
                    if (_cursor.isNull(6)) {
                        _tmpRevokedDate = null;
                    } else {
                        _tmpRevokedDate = _cursor.getString(6);
                    }
                    final String _tmpCreationDate;
                    if (_cursor.isNull(7)) {
                        _tmpCreationDate = null;
                    } else {
                        _tmpCreationDate = _cursor.getString(7);
                    }
                    final String _tmpStatus;
                    if (_cursor.isNull(8)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(8);
                    }
                    final String _tmpExpirationDate;
                    if (_cursor.isNull(9)) {
                        _tmpExpirationDate = null;
                    } else {
                        _tmpExpirationDate = _cursor.getString(9);
                    }
                    final boolean _tmpIsAboutToExpire;
                    final int _tmp;
                    _tmp = _cursor.getInt(10);
                    _tmpIsAboutToExpire = _tmp != 0;
                    final String _tmpExpirationCountdownMessage;
                    if (_cursor.isNull(11)) {
                        _tmpExpirationCountdownMessage = null;
                    } else {
                        _tmpExpirationCountdownMessage = _cursor.getString(11);
                    }
                    final boolean _tmpDoesNotExpire;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(12);
                    _tmpDoesNotExpire = _tmp_1 != 0;
                    final String _tmpDoesNotExpireMessage;
                    if (_cursor.isNull(13)) {
                        _tmpDoesNotExpireMessage = null;
                    } else {
                        _tmpDoesNotExpireMessage = _cursor.getString(13);
                    }
                    _item_1 = new ConsentManagementEntity(_tmpId, _tmpIdBrandConsentGroup, _tmpBrandName, _tmpDraftId, _tmpConsentId, _tmpBrandId, _tmpRevokedDate, _tmpCreationDate, _tmpStatus, _tmpExpirationDate, _tmpIsAboutToExpire, _tmpExpirationCountdownMessage, _tmpDoesNotExpire, _tmpDoesNotExpireMessage);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Reverses the pair substitution over the decode table, then removes the XOR mask.
    private static String unscrambleText(byte shift, char[] input, int length) {
        String result;
        synchronized (DecodeState6.lock) {
            char[] table = decodeTable;
            char modulus = decodeModulus;
            char[] output = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                output[pairedLength] = (char) (input[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                DecodeState6.index = 0;
                while (DecodeState6.index < pairedLength) {
                    DecodeState6.firstChar = input[DecodeState6.index];
                    DecodeState6.secondChar = input[DecodeState6.index + 1];
                    if (DecodeState6.firstChar == DecodeState6.secondChar) {
                        output[DecodeState6.index] = (char) (DecodeState6.firstChar - shift);
                        output[DecodeState6.index + 1] = (char) (DecodeState6.secondChar - shift);
                    } else {
                        DecodeState6.firstRow = DecodeState6.firstChar / modulus;
                        DecodeState6.firstColumn = DecodeState6.firstChar % modulus;
                        DecodeState6.secondRow = DecodeState6.secondChar / modulus;
                        DecodeState6.secondColumn = DecodeState6.secondChar % modulus;
                        if (DecodeState6.firstColumn == DecodeState6.secondColumn) {
                            DecodeState6.firstRow = (DecodeState6.firstRow + modulus - 1) % modulus;
                            DecodeState6.secondRow = (DecodeState6.secondRow + modulus - 1) % modulus;
                            output[DecodeState6.index] = table[DecodeState6.firstRow * modulus + DecodeState6.firstColumn];
                            output[DecodeState6.index + 1] = table[DecodeState6.secondRow * modulus + DecodeState6.secondColumn];
                        } else if (DecodeState6.firstRow == DecodeState6.secondRow) {
                            DecodeState6.firstColumn = (DecodeState6.firstColumn + modulus - 1) % modulus;
                            DecodeState6.secondColumn = (DecodeState6.secondColumn + modulus - 1) % modulus;
                            output[DecodeState6.index] = table[DecodeState6.firstRow * modulus + DecodeState6.firstColumn];
                            output[DecodeState6.index + 1] = table[DecodeState6.secondRow * modulus + DecodeState6.secondColumn];
                        } else {
                            output[DecodeState6.index] = table[DecodeState6.firstRow * modulus + DecodeState6.secondColumn];
                            output[DecodeState6.index + 1] = table[DecodeState6.secondRow * modulus + DecodeState6.firstColumn];
                        }
                    }
                    DecodeState6.index += 2;
                }
            }
            for (int position = 0; position < length; position++) {
                output[position] ^= 0x359a;
            }
            result = new String(output);
        }
        return result;
    }
}
