/*
 * Declares the database type that exposes the history DAO.
 */
package com.cybetro.data.db;

import app.history.db.HistoryDao;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract HistoryDao getHistoryDao();
}
