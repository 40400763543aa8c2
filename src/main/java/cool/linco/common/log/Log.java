/*
 * Wraps an SLF4J logger so that messages at a level chosen at run time go through one
 * LocationAwareLogger call that carries a boundary class name. Instances come only from the getLog
 * factories, and setFqcn may then change the class the backend treats as the logging boundary when
 * it works out the caller location.
 */
package cool.linco.common.log;

import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;
import org.slf4j.spi.LocationAwareLogger;

public class Log {
    private final LocationAwareLogger locationAwareLogger;
    private static final String LOGINST_FQCN = Log.class.getName();
    private String fqcn = LOGINST_FQCN;


    /**
     * The cast throws ClassCastException when the bound SLF4J backend returns a logger that does
     * not implement LocationAwareLogger.
     */
    private Log(Class<?> clazz) {
        locationAwareLogger = (LocationAwareLogger) LoggerFactory.getLogger(clazz);
    }

    /**
     * Returns this so it can be chained onto getLog; every later log call passes this name.
     */
    public Log setFqcn(String fqcn) {
        this.fqcn = fqcn;
        return this;
    }

    private Log(String className) {
        locationAwareLogger = (LocationAwareLogger) LoggerFactory.getLogger(className);
    }

    public static Log getLog(Class<?> clazz) {
        return new Log(clazz);
    }

    public static Log getLog(String className) {
        return new Log(className);
    }

    public void log(Level level, String logStr) {
        doOutput(level, logStr, null);
    }

    public void log(Level level, String logStr, Throwable throwable) {
        doOutput(level, logStr, throwable);
    }

    public void log(Level level, String logStr, Object... params) {
        doOutput(level, logStr, null, params);
    }

    public void log(Level level, String logStr, Throwable throwable, Object... params) {
        doOutput(level, logStr, throwable, params);
    }

    /**
     * 具体打印方法
     *
     * @param logLevel  打印的日志级别
     * @param logStr    字符串
     * @param throwable 异常
     * @param params    参数
     */
    private void doOutput(Level logLevel, String logStr, Throwable throwable, Object... params) {
        // No marker is passed, and the level enum becomes SLF4J's integer code; when the caller
        // gave no params, params is an empty array.
        locationAwareLogger.log(null, fqcn, logLevel.toInt(), logStr, params, throwable);
    }


    /**
     * A null level gives false, and each listed level uses its own enabled check; any other
     * constant falls back to the INFO check.
     */
    public static boolean isEnabled(Log log, Level logLevel) {
        boolean flag;
        if (logLevel == null) {
            flag = false;
        } else {
            switch (logLevel) {
                case DEBUG -> flag = log.locationAwareLogger.isDebugEnabled();
                case INFO -> flag = log.locationAwareLogger.isInfoEnabled();
                case WARN -> flag = log.locationAwareLogger.isWarnEnabled();
                case ERROR -> flag = log.locationAwareLogger.isErrorEnabled();
                case TRACE -> flag = log.locationAwareLogger.isTraceEnabled();
                default -> flag = log.locationAwareLogger.isInfoEnabled();
            }
        }

        return flag;
    }


}
