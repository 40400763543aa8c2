/*
 * Formats method entry and exit records as SLF4J message patterns with one {} per value, and
 * writes them through a Log named after the Executor aspect. The handler is registered only when
 * no other IMethodLogHandler bean exists, and it also offers an ObjectMapper bean when none
 * exists. Argument values and the result are turned into text first: strings stay unchanged, other
 * objects become JSON, and toString is used when Jackson fails.
 */
package cool.linco.common.log.handle;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import cool.linco.common.log.Log;
import cool.linco.common.log.method.Executor;

import javax.annotation.Resource;

import org.slf4j.event.Level;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
@ConditionalOnMissingBean(IMethodLogHandler.class)
public class DefaultMethodLogHandler implements IMethodLogHandler {

    @Resource
    private ObjectMapper objectMapper;
    /**
     * Used as the boundary class name, so the backend resolves caller location relative to the
     * CGLIB proxy interceptor frame rather than the frames of Log.
     */
    public static final String AOP_FQCN = "org.springframework.aop.framework.CglibAopProxy$DynamicAdvisedInterceptor";


    @Bean
    @ConditionalOnMissingBean(ObjectMapper.class)
    public ObjectMapper defaultObjectMapper() {
        return new ObjectMapper();
    }

    Log log = Log.getLog(Executor.class).setFqcn(AOP_FQCN);

    public boolean isLogEnabled(Level logLevel) {
        return Log.isEnabled(log, logLevel);
    }

    public void logOnEntry(String clazz, String method, String[] paramsNames, Object[] paramsValues, Level logLevel) {
        String keyStr = " ";
        if (paramsNames.length > 0) {
            // For names [id, name], the join gives "id:{} name" and the suffix makes "id:{}
            // name:{}". The message then becomes "start method: {}-{}--[params|id:{} name:{}] "
            // with args [clazz, method, idText, nameText]. With no parameters, only a space
            // follows the method. Values must match the names in order and count.
            String format = String.join(":{} ", paramsNames);
            format += ":{}";
            keyStr = String.format("[params|%s]%s", format, keyStr);
        }
        Object[] values = new Object[paramsValues.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = objectToString(paramsValues[i]);
        }
        // 每个参数占一个占位符，需展开为单层参数数组
        Object[] args = new Object[values.length + 2];
        args[0] = clazz;
        args[1] = method;
        System.arraycopy(values, 0, args, 2, values.length);
        log.log(logLevel, "start method: {}-{}--" + keyStr, args);
    }

    public void logOnExit(String clazz, String method, String[] paramsNames, Object[] paramsValues, long time, Object result, Level logLevel) {
        //逐一遍历进行组装
        String keyStr = "result: {}";
        if (paramsNames.length > 0) {
            String format = String.join(":{} ", paramsNames);
            format += ":{}";
            keyStr = String.format("[params|%s] %s", format, keyStr);
        }
        Object[] values = new Object[paramsValues.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = objectToString(paramsValues[i]);
        }

        // A null result, including from void methods, is logged as "result: null".
        if (null != result) {
            // Args hold the class, the method, the time, then each parameter value, with the
            // result in the last slot, hence the length of values plus four. For one parameter id,
            // the pattern is "finish method: {}-{}, cost {}ms, [params|id:{}] result: {}".
            Object[] args = new Object[values.length + 4];
            args[0] = clazz;
            args[1] = method;
            args[2] = time;
            System.arraycopy(values, 0, args, 3, values.length);
            args[args.length - 1] = objectToString(result);
            log.log(logLevel, "finish method: {}-{}, cost {}ms, " + keyStr, args);
        } else {
            Object[] args = new Object[values.length + 4];
            args[0] = clazz;
            args[1] = method;
            args[2] = time;
            System.arraycopy(values, 0, args, 3, values.length);
            // The last slot stays null and fills "result: {}".
            log.log(logLevel, "finish method: {}-{}, cost {}ms, " + keyStr, args);
        }
    }

    /**
     * 转化为字符串
     *
     * @param object 转化对象
     * @return 字符串
     */
    private String objectToString(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            return object.toString();
        }
    }

}
