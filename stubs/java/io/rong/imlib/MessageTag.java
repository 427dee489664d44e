// Stand-in for RongCloud IM (io.rong.imlib.MessageTag): names a message type on the wire.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on a {@link io.rong.imlib.model.MessageContent} subclass: {@link #value()} is the object
 * name its messages carry (see {@link io.rong.imlib.model.Message#getObjectName()}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();
}
