/*
 * Hilt module for the singleton component that supplies the application cast to IvpApplication,
 * its coroutine scope, a private SharedPreferences file named config, and one
 * InviteViewModelFactory.
 */
package di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.welvidor.natives.ivp.IvpApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import app.hilt.rongim.InviteViewModelFactory

@InstallIn(SingletonComponent::class)
@Module
class AppModule {
    @Provides
    fun provideIvpApplication(app: Application): IvpApplication =
        app as IvpApplication

    /**
     * Unscoped, but it returns the application's scope property.
     */
    @Provides
    fun provideSettings(app: IvpApplication): CoroutineScope = app.scope

    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("config", Context.MODE_PRIVATE)

    @Singleton
    @Provides
    fun provideRepository() =
        InviteViewModelFactory()
}
