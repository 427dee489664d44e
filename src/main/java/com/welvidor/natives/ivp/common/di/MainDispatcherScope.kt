/*
 * A javax.inject qualifier, kept at runtime, that separates this binding from others of its type.
 */
package com.welvidor.natives.ivp.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcherScope
