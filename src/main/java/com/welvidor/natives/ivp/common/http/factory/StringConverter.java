package com.welvidor.natives.ivp.common.http.factory;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a Retrofit method whose response body is handed over as a plain String rather than parsed
 * as JSON. Kept at run time so a converter factory can find it among the method's annotations.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface StringConverter {
}
