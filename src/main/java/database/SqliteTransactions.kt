/*
 * Runs a block inside a SQLite transaction and returns the block's result.
 */
package database

import android.database.sqlite.SQLiteDatabase

@Suppress("BlockingMethodInNonBlockingContext")
inline fun <T> SQLiteDatabase.withTransaction(
    exclusive: Boolean = true,
    body: SQLiteDatabase.() -> T
): T {
    if (exclusive) {
        beginTransaction()
    } else {
        // Non-exclusive mode lets other connections keep reading while this transaction runs.
        beginTransactionNonExclusive()
    }
    try {
        val result = body()
        // Reached only when body returns without throwing. If body throws, endTransaction in
        // finally rolls back every change.
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
