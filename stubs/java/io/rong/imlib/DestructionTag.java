// Stand-in for RongCloud IM (io.rong.imlib.DestructionTag): marks a message type that can burn after reading.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on a {@link io.rong.imlib.model.MessageContent} subclass whose messages may be sent as
 * burn-after-read (see {@link io.rong.imlib.model.MessageContent#isDestruct()}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DestructionTag {
}
