package network

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The network module installed in the singleton component. It provides nothing: the services
 * are built by [ServiceFactory].
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule
