package cool.linco.common.log.handle;

import org.slf4j.event.Level;

/**
 * Strategy for method logging; the aspect checks isLogEnabled before building any arguments.
 */
public interface IMethodLogHandler {

    /**
     * 检测对应的状态,判断是否需要进入切面
     *
     * @param logLevel 日志级别
     * @return 返回的真假
     */
    boolean isLogEnabled(Level logLevel);

    /**
     * 方法进入日志
     *
     * @param clazz       类名
     * @param method      方法名
     * @param paramsNames 参数名字
     * @param paramsValues 参数值
     * @param logLevel     打印的日志级别
     */
    void logOnEntry(String clazz, String method, String[] paramsNames, Object[] paramsValues, Level logLevel);

    /**
     * 方法退出日志
     *
     * @param clazz        类名
     * @param method       方法名
     * @param paramsNames  参数名字
     * @param paramsValues 参数值
     * @param time         执行时间 毫秒
     * @param result       返回值
     * @param logLevel     打印的日志级别
     */
    void logOnExit(String clazz, String method, String[] paramsNames, Object[] paramsValues, long time, Object result, Level logLevel);
}
