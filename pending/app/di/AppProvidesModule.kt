package app.di

import android.content.Context
import coil.ImageLoader
import d10.a_2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppProvidesModule {
    /**
     * A single ImageLoader is built from the application context and shared across the app.
     */
    @Provides
    @Singleton
    fun provideClient(@ApplicationContext context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .crossfade(true)
            .build()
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
