/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities.appstats.dao;

import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDbFieldKeyType;
import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDbFieldType;
import com.cyvaren.kmc.kut.utilities.appstats.type.AppStatsDsFieldType;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import java.util.List;
import java.util.UUID;

/** A row of the app statistics store: how it is inserted, and the schema versions of its table. */
public abstract class AppStatsDao {
    /** A column of a statistics table. */
    public static class FieldTemplate {
        public final String name;
        public final AppStatsDsFieldType dsType;
        public final AppStatsDbFieldType dbType;
        public final AppStatsDbFieldKeyType keyType;

        public FieldTemplate(String name, AppStatsDsFieldType dsType, AppStatsDbFieldType dbType,
                AppStatsDbFieldKeyType keyType) {
            this.name = name;
            this.dsType = dsType;
            this.dbType = dbType;
            this.keyType = keyType;
        }
    }

    protected abstract Integer getLocalVersion();

    protected abstract void setLocalVersion(Integer localVersion);

    protected abstract Integer getRemoteVersion();

    protected abstract void setRemoteVersion(Integer remoteVersion);

    public abstract List<SQLiteStatement> buildInsertStatements(SQLiteDatabase db);

    protected abstract AppStatsDao createCopy();

    protected String createGuid() {
        return UUID.randomUUID().toString();
    }

    /** INSERT INTO table (the fields) VALUES (?, ...), with the values bound in order. */
    protected SQLiteStatement createInsertStatement(String table, List<FieldTemplate> fields, List<Object> values,
            SQLiteDatabase db) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < fields.size(); i++) {
            names.append(i > 0 ? ", " : "").append(fields.get(i).name);
            marks.append(i > 0 ? ", ?" : "?");
        }
        SQLiteStatement statement = db.compileStatement(
                "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")");
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            if (value == null) {
                statement.bindNull(i + 1);
            } else {
                statement.bindString(i + 1, value.toString());
            }
        }
        return statement;
    }
}
