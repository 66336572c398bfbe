package com.cybetro.data.db;

import android.content.Context;
import android.database.Cursor;

import app.history.db.HistoryDao;
import app.history.db.HistoryDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Read without a lock on the fast path of getHistoryDao; volatile makes a DAO assigned under
     * the lock visible to other threads.
     */
    public volatile HistoryDao historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's version argument is the schema version 1. The first hash passed after the
        // delegate must equal the one written into room_master_table, or opening an existing file
        // fails the identity check.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the history table and the master table holding the schema hash.
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // `id` is an INTEGER PRIMARY KEY without NOT NULL, so SQLite assigns it when a row
                // is inserted with a null id; validation expects exactly this nullable,
                // key-position-1 column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER, `historyData` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table holds a single row under a fixed id, so INSERT OR REPLACE
                // overwrites the stored hash instead of adding rows.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27c0873afdad5c422511e9fd6e1ae559')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Only the history table is dropped; room_master_table stays and is rewritten by
                // createAllTables.
                database.execSQL("DROP TABLE IF EXISTS `history`");
                // Callbacks learn of the destructive migration after the table is gone.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase database) {
                // Runs after createAllTables, so callbacks see the finished schema.
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase must be set before the tracker is initialised, because the tracker
                // works on this open database.
                mDatabase = database;
                internalInitInvalidationTracker(database);
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            // Compares the expected history table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Expected shape: `id` nullable at primary-key position 1, `historyData` NOT NULL
                // and outside the key, no foreign keys and no indices.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                columns.put("historyData", new TableInfo.Column("historyData", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("history", columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                Cursor columnCursor = database.query("PRAGMA table_info(`history`)");
                HashMap<String, TableInfo.Column> foundColumns = new HashMap<>();
                try {
                    // A cursor without columns leaves foundColumns empty, so the comparison below
                    // fails and reports the table as wrong.
                    if (columnCursor.getColumnCount() > 0) {
                        int nameIndex = columnCursor.getColumnIndex("name");
                        int typeIndex = columnCursor.getColumnIndex("type");
                        int notNullIndex = columnCursor.getColumnIndex("notnull");
                        int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                        while (columnCursor.moveToNext()) {
                            String name = columnCursor.getString(nameIndex);
                            // notnull arrives as 0 or 1 and becomes a boolean; pk is the column's
                            // position in the primary key, 0 meaning not part of it.
                            foundColumns.put(name, new TableInfo.Column(name, columnCursor.getString(typeIndex), columnCursor.getInt(notNullIndex) != 0, columnCursor.getInt(primaryKeyIndex), columnCursor.getString(defaultValueIndex), 2));
                        }
                    }
                } finally {
                    columnCursor.close();
                }
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>();
                Cursor foreignKeyCursor = database.query("PRAGMA foreign_key_list(`history`)");
                try {
                    int idIndex = foreignKeyCursor.getColumnIndex("id");
                    int sequenceIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    // readForeignKeyMappings walks the whole cursor, so the loop below repositions
                    // with moveToPosition instead of moveToNext.
                    List<ForeignKeyMapping> mappings = readForeignKeyMappings(foreignKeyCursor);
                    int count = foreignKeyCursor.getCount();
                    for (int position = 0; position < count; position++) {
                        foreignKeyCursor.moveToPosition(position);
                        // The row with seq 0 starts each key; all column pairs for that id come
                        // from the sorted mappings. For example, key id 0 with rows seq 0 and seq
                        // 1 yields one ForeignKey with two from/to columns, added once.
                        if (foreignKeyCursor.getInt(sequenceIndex) == 0) {
                            int id = foreignKeyCursor.getInt(idIndex);
                            ArrayList<String> fromColumns = new ArrayList<>();
                            ArrayList<String> toColumns = new ArrayList<>();
                            for (ForeignKeyMapping mapping : mappings) {
                                if (mapping.id == id) {
                                    fromColumns.add(mapping.from);
                                    toColumns.add(mapping.to);
                                }
                            }
                            foreignKeys.add(new TableInfo.ForeignKey(foreignKeyCursor.getString(tableIndex), foreignKeyCursor.getString(onDeleteIndex), foreignKeyCursor.getString(onUpdateIndex), fromColumns, toColumns));
                        }
                    }
                } finally {
                    foreignKeyCursor.close();
                }
                Cursor indexCursor = database.query("PRAGMA index_list(`history`)");
                // Stays null when the index list can't be read completely.
                HashSet<TableInfo.Index> indices = null;
                try {
                    int nameIndex = indexCursor.getColumnIndex("name");
                    int originIndex = indexCursor.getColumnIndex("origin");
                    int uniqueIndex = indexCursor.getColumnIndex("unique");
                    // If any needed column is missing, indices stays null.
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        indices = new HashSet<>();
                        while (indexCursor.moveToNext()) {
                            // SQLite marks indices made by CREATE INDEX with origin "c"; those
                            // backing PRIMARY KEY ("pk") or UNIQUE ("u") constraints are skipped.
                            if (!"c".equals(indexCursor.getString(originIndex))) {
                                continue;
                            }
                            TableInfo.Index index = readIndex(database, indexCursor.getString(nameIndex), indexCursor.getInt(uniqueIndex) == 1);
                            // One unreadable index discards the whole set, so a partial list is
                            // never compared.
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
                TableInfo found = new TableInfo("history", foundColumns, foreignKeys, indices);
                if (!expected.equals(found)) {
                    // The message names the table and its entity class and prints both
                    // descriptions, so a failed check shows what differs.
                    return new RoomOpenHelper.ValidationResult(false, "history(com.cybetro.data.dto.HistoryDbDto).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "27c0873afdad5c422511e9fd6e1ae559", "07ebea77f6d29411ce8bd6922bb9aa19");
        Context context = config.context;
        String name = config.name;
        // The factory needs a context to build its configuration; without one the open fails right
        // here.
        if (context != null) {
            return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the history table is tracked; the empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "history");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread, since the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction so it commits as one step.
            database.execSQL("DELETE FROM `history`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even when the delete
            // throws.
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file before it is
            // compacted.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer one.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    /** One column pair of a foreign key, as PRAGMA foreign_key_list gives it. */
    private static final class ForeignKeyMapping implements Comparable<ForeignKeyMapping> {
        final int id;
        final int sequence;
        final String from;
        final String to;

        ForeignKeyMapping(int id, int sequence, String from, String to) {
            this.id = id;
            this.sequence = sequence;
            this.from = from;
            this.to = to;
        }

        @Override
        public int compareTo(ForeignKeyMapping other) {
            // Orders by key id, then by sequence within a key: (0,1) against (0,0) gives byId 0
            // and then 1 - 0 = 1, so seq 1 sorts after seq 0.
            int byId = id - other.id;
            return byId == 0 ? sequence - other.sequence : byId;
        }
    }

    /** Every row of a PRAGMA foreign_key_list cursor, ordered by key id and then by sequence. */
    private static List<ForeignKeyMapping> readForeignKeyMappings(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int sequenceIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        List<ForeignKeyMapping> result = new ArrayList<>();
        // Every row is read by position, leaving the cursor on its last row; callers must
        // reposition before reading it again.
        for (int position = 0, count = cursor.getCount(); position < count; position++) {
            cursor.moveToPosition(position);
            result.add(new ForeignKeyMapping(cursor.getInt(idIndex), cursor.getInt(sequenceIndex), cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        // Sorting keeps each key's pairs in sequence order, which fixes the order of the from and
        // to lists built from them.
        Collections.sort(result);
        return result;
    }

    /** The named index with its columns in index order, or null when they can't be read. */
    private static TableInfo.Index readIndex(SupportSQLiteDatabase database, String name, boolean unique) {
        // index_xinfo lists the key columns together with extra entries, which the column-id check
        // below filters out.
        Cursor cursor = database.query("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int sequenceIndex = cursor.getColumnIndex("seqno");
            int columnIdIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            // Returns null when any needed column is absent, which makes the caller drop the whole
            // index set.
            if (sequenceIndex == -1 || columnIdIndex == -1 || nameIndex == -1) {
                return null;
            }
            // The TreeMap orders columns by seqno whatever the row order: seqno 1 "b" read before
            // seqno 0 "a" still gives [a, b].
            TreeMap<Integer, String> columnsBySequence = new TreeMap<>();
            while (cursor.moveToNext()) {
                // A negative column id is the row id, which is not an indexed column.
                if (cursor.getInt(columnIdIndex) >= 0) {
                    columnsBySequence.put(cursor.getInt(sequenceIndex), cursor.getString(nameIndex));
                }
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columnsBySequence.values()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public HistoryDao getHistoryDao() {
        HistoryDao dao;
        if (this.historyDao != null) {
            return this.historyDao;
        }
        // The second null check under the lock keeps two threads that both missed the fast path
        // from building two DAOs.
        synchronized (this) {
            if (this.historyDao == null) {
                this.historyDao = new HistoryDaoImpl(this);
            }
            dao = this.historyDao;
        }
        return dao;
    }
}
