package com.cybetro.data.db;

import app.history.db.HistoryDao;
import l.v.h_2;

/**
 * Exposes the history DAO; AppDatabase_Impl builds one lazily and then reuses it.
 */
public abstract class AppDatabase extends h_2 {
    public abstract HistoryDao getHistoryDao();
}
