package com.cybetro.data.db;

import android.content.Context;
import android.database.Cursor;

import app.history.db.HistoryDao;
import app.history.db.HistoryDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import l.v.g;
import l.v.i;
import l.x.a.c;

/**
 * Opens the database through a helper that creates the single history table and then checks it.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO published inside the lock is seen fully built by threads that read it
     * without the lock.
     */
    public volatile HistoryDao historyDao;

    @Override
    public c d(l.v.c config) {
        // The first hash passed to this helper is the same literal stored in room_master_table
        // below, so a schema change must update both together.
        i openHelper = new i(config, new i.a(1) {
            // Creates the history table and the master table holding the schema hash.
            @Override
            public void a(l.x.a.b database) {
                ((l.x.a.f.a) database).h.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER, `historyData` TEXT NOT NULL, PRIMARY KEY(`id`))");
                l.x.a.f.a frameworkDatabase = (l.x.a.f.a) database;
                frameworkDatabase.h.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The id is fixed at 42 and INSERT OR REPLACE is used, so the master table only
                // ever holds one row even if creation runs again.
                frameworkDatabase.h.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27c0873afdad5c422511e9fd6e1ae559')");
            }

            // Compares the expected history table with the one found in the database.
            @Override
            public i.b b(l.x.a.b database) {
                HashMap<String, l.v.p.c.a> columns = new HashMap<>(2);
                // id has no NOT NULL in the CREATE statement, so table_info reports notnull 0 and
                // false is expected. The pk value 1 is its position in the primary key.
                columns.put("id", new l.v.p.c.a("id", "INTEGER", false, 1, null, 1));
                // historyData is NOT NULL and not part of the key, hence true and pk 0.
                columns.put("historyData", new l.v.p.c.a("historyData", "TEXT", true, 0, null, 1));
                l.v.p.c expected = new l.v.p.c("history", columns, new HashSet<l.v.p.c.b>(0), new HashSet<l.v.p.c.d>(0));
                l.x.a.f.a frameworkDatabase = (l.x.a.f.a) database;
                Cursor columnCursor = frameworkDatabase.d(new l.x.a.a("PRAGMA table_info(`history`)"));
                HashMap<String, l.v.p.c.a> foundColumns = new HashMap<>();
                try {
                    // With no column metadata, foundColumns stays empty and the comparison below
                    // fails.
                    if (columnCursor.getColumnCount() > 0) {
                        int nameIndex = columnCursor.getColumnIndex("name");
                        int typeIndex = columnCursor.getColumnIndex("type");
                        int notNullIndex = columnCursor.getColumnIndex("notnull");
                        int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                        while (columnCursor.moveToNext()) {
                            String name = columnCursor.getString(nameIndex);
                            // notnull comes back as 0 or 1, and any non-zero value counts as not
                            // null.
                            foundColumns.put(name, new l.v.p.c.a(name, columnCursor.getString(typeIndex), columnCursor.getInt(notNullIndex) != 0, columnCursor.getInt(primaryKeyIndex), columnCursor.getString(defaultValueIndex), 2));
                        }
                    }
                } finally {
                    columnCursor.close();
                }
                HashSet<l.v.p.c.b> foreignKeys = new HashSet<>();
                Cursor foreignKeyCursor = frameworkDatabase.d(new l.x.a.a("PRAGMA foreign_key_list(`history`)"));
                try {
                    int idIndex = foreignKeyCursor.getColumnIndex("id");
                    int sequenceIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    // SQLite returns one row per column of each foreign key; the column pairs are
                    // gathered here and grouped by key id below.
                    List<l.v.p.c.c_2> mappings = l.v.p.c.a(foreignKeyCursor);
                    int count = foreignKeyCursor.getCount();
                    for (int position = 0; position < count; position++) {
                        foreignKeyCursor.moveToPosition(position);
                        // Only the seq 0 row of each key builds an entry, so a multi-column key is
                        // added once with all of its columns.
                        if (foreignKeyCursor.getInt(sequenceIndex) == 0) {
                            int id = foreignKeyCursor.getInt(idIndex);
                            ArrayList<String> fromColumns = new ArrayList<>();
                            ArrayList<String> toColumns = new ArrayList<>();
                            for (l.v.p.c.c_2 mapping : mappings) {
                                if (mapping.g == id) {
                                    fromColumns.add(mapping.i);
                                    toColumns.add(mapping.j);
                                }
                            }
                            foreignKeys.add(new l.v.p.c.b(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex), foreignKeyCursor.getString(onUpdateIndex), fromColumns, toColumns));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }
                Cursor indexCursor = frameworkDatabase.d(new l.x.a.a("PRAGMA index_list(`history`)"));
                // Stays null when the index list can't be read completely.
                HashSet<l.v.p.c.d> indices = null;
                try {
                    int nameIndex = indexCursor.getColumnIndex("name");
                    int originIndex = indexCursor.getColumnIndex("origin");
                    int uniqueIndex = indexCursor.getColumnIndex("unique");
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        indices = new HashSet<>();
                        while (indexCursor.moveToNext()) {
                            // Only origin c, meaning indexes made by CREATE INDEX, is compared;
                            // indexes from UNIQUE or PRIMARY KEY constraints are skipped.
                            if (!"c".equals(indexCursor.getString(originIndex))) {
                                continue;
                            }
                            l.v.p.c.d index = l.v.p.c.b(frameworkDatabase, indexCursor.getString(nameIndex), indexCursor.getInt(uniqueIndex) == 1);
                            if (index == null) {
                                indices = null;
                                break;
                            }
                            indices.add(index);
                        }
                    }
                } finally {
                    indexCursor.close();
                }
                l.v.p.c found = new l.v.p.c("history", foundColumns, foreignKeys, indices);
                // Any difference in columns, keys or indexes marks the schema invalid, and the
                // message reports both descriptions.
                if (!expected.equals(found)) {
                    return new i.b(false, "history(com.cybetro.data.dto.HistoryDbDto).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new i.b(true, null);
            }
        }, "27c0873afdad5c422511e9fd6e1ae559", "07ebea77f6d29411ce8bd6922bb9aa19");
        Context context = config.b;
        String name = config.c;
        // A null context throws instead of opening the database.
        if (context != null) {
            return config.a.a(new c.b(context, name, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public g c() {
        return new g(this, new HashMap(0), new HashMap(0), "history");
    }

    @Override
    public HistoryDao getHistoryDao() {
        HistoryDao dao;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        // The second check inside the lock keeps two racing callers from each building a
        // HistoryDaoImpl.
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDaoImpl(this);
            }
            dao = this.historyDao;
        }
        return dao;
    }
}
