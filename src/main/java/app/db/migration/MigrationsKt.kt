package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.Migration

/**
 * 创建自定义迁移策略
 */
fun createMigration(
    startVersion: Int,
    endVersion: Int,
    migrate: (SupportSQLiteDatabase) -> Unit
): Migration {
    // Returns the callback wrapper typed as Migration, hiding CallbackMigration.
    return CallbackMigration(startVersion, endVersion, migrate)
}
