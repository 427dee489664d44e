/*
 * A javax.inject qualifier with binary retention: it is stored in class files but not visible by
 * reflection.
 */
package com.welvidor.natives.ivp.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainImmediateDispatcher
