package app.di

import android.content.Context
import d10.a_2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kd.c_2
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppProvidesModule {
    /**
     * A single c_2 is built from the application context and shared across the app.
     */
    @Provides
    @Singleton
    fun provideClient(@ApplicationContext context: Context): c_2 {
        return c_2.a_2(context)
            .a(true)
            .b()
    }

    /**
     * Also one shared instance for the whole app.
     */
    @Provides
    @Singleton
    fun provideTracer(): a_2 {
        return a_2.f()
    }
}
