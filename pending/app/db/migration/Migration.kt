package app.db.migration

import a7.e_2
import app.db.migration.c_2

/**
 * 自定义迁移策略
 * 通过回调执行迁移
 */
class CallbackMigration(
    startVersion: Int,
    endVersion: Int,
    val migrateCallback: (e_2) -> Unit
) : c_2(startVersion, endVersion) {

    /**
     * Delegates all migration work to the callback given at construction.
     */
    override fun migrate(database: e_2) {
        migrateCallback(database)
    }
}
