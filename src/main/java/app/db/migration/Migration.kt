/*
 * Adapts a lambda into a Room Migration: Room calls migrate for the startVersion-to-endVersion
 * step, which forwards the database to migrateCallback.
 */
package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * 自定义迁移策略
 * 通过回调执行迁移
 */
class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    val migrateCallback: (SupportSQLiteDatabase) -> Unit
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        migrateCallback(database)
    }
}
