package com.welvidor.ivp.core.data.dao

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.welvidor.ivp.core.data.AVOrder
import com.welvidor.ivp.core.data.AliasGreeting
import com.welvidor.ivp.core.data.Remark
import com.welvidor.ivp.core.data.RemoteWeltaRix

/**
 * The app's Room database: the cached gift list (`social_gift`), the remarks on other users
 * (`remark`), the pending call orders (`orders`) and the alias greetings (`alias_greet`).
 * Version 4 added `alias_greet`, version 5 the `hide` column of `social_gift`; both steps are
 * auto-migrations. Implemented by [AppDatabase_Impl], which Room finds by name when the
 * database is built.
 */
@Database(
    entities = [RemoteWeltaRix::class, Remark::class, AVOrder::class, AliasGreeting::class],
    version = 5,
    autoMigrations = [
        AutoMigration(from = 3, to = 4),
        AutoMigration(from = 4, to = 5),
    ]
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun weltaRixDao(): WeltaRixDao

    abstract fun remarkDao(): RemarkDao

    abstract fun avOrderDao(): AVOrderDao

    abstract fun aliasGreetDao(): AliasGreetDao
}
