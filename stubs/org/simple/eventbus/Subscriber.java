// Stand-in for AndroidEventBus's Subscriber (org.simple.eventbus), which no registry serves: marks a one-argument
// method of a registered object that receives the events posted with its tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default "";

    ThreadMode mode() default ThreadMode.MAIN;
}
