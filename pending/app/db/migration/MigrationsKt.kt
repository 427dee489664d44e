package app.db.migration

import a7.e_2
import app.db.migration.c_2

/**
 * 创建自定义迁移策略
 */
fun createMigration(
    startVersion: Int,
    endVersion: Int,
    migrate: (e_2) -> Unit
): c_2 {
    // Returns the callback wrapper typed as c_2, hiding CallbackMigration.
    return CallbackMigration(startVersion, endVersion, migrate)
}
