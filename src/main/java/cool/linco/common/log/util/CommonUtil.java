/*
 * Answers whether an SLF4J logger has a given level enabled, mapping each of the five levels to
 * its own check.
 */
package cool.linco.common.log.util;

import org.slf4j.Logger;
import org.slf4j.event.Level;

public class CommonUtil {
    public static boolean isTargetLogEnable(Logger log, Level level) {
        switch (level) {
            case INFO:
                return log.isInfoEnabled();
            case WARN:
                return log.isWarnEnabled();
            case DEBUG:
                return log.isDebugEnabled();
            case TRACE:
                return log.isTraceEnabled();
            case ERROR:
                return log.isErrorEnabled();
            // Any other constant counts as disabled.
            default:
                return false;
        }
    }
}
