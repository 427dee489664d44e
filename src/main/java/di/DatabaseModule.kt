package di

import android.content.Context
import androidx.room.Room
import com.welvidor.ivp.core.data.dao.AVOrderDao
import com.welvidor.ivp.core.data.dao.AliasGreetDao
import com.welvidor.ivp.core.data.dao.AppDatabase
import com.welvidor.ivp.core.data.dao.RemarkDao
import com.welvidor.ivp.core.data.dao.WeltaRixDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's Room database, one per process, and its DAOs. The DAOs are not scoped: each
 * injection asks the one database for its DAO (the database keeps one instance of each).
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "app_database").build()

    @Provides
    fun provideAVOrderDao(db: AppDatabase): AVOrderDao = db.avOrderDao()

    @Provides
    fun provideAliasGreetDao(db: AppDatabase): AliasGreetDao = db.aliasGreetDao()

    @Provides
    fun provideRemarkDao(db: AppDatabase): RemarkDao = db.remarkDao()

    @Provides
    fun provideWeltaRixDao(db: AppDatabase): WeltaRixDao = db.weltaRixDao()
}
