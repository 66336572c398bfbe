// Stand-in for androidx.room.CoroutinesRoom of room-ktx 2.3.0 (room-ktx is not served by any
// registry this build reaches). Only the member Room's generated DAO code calls
// (HistoryDaoImpl): execute(db, inTransaction, callable). See README "Stand-ins (stubs/)".
package androidx.room

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        /**
         * Runs [callable] off the caller's thread, as room-ktx does: on the database's transaction
         * executor when [inTransaction] (the callable opens the transaction itself), else on its
         * query executor; inside a transaction already open on this thread it runs at once.
         */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }
            // Unlike room-ktx, this does not reuse the transaction dispatcher that a
            // withTransaction block puts in the caller's coroutine context.
            val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
            return withContext(executor.asCoroutineDispatcher()) {
                callable.call()
            }
        }
    }
}
