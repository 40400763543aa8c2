/*
 * Marks a method for entry and exit logging by Executor, at INFO unless logLevel names another
 * level.
 */
package cool.linco.common.log.method;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.slf4j.event.Level;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RunningLog {
    Level logLevel() default Level.INFO;
}
