/*
 * Around advice for every method annotated with RunningLog. If the handler reports the
 * annotation's level as disabled, the method runs with no logging work. Otherwise the handler logs
 * the class, method, parameter names and values on entry, then the method runs and is timed in
 * wall-clock milliseconds. On exit the handler logs the elapsed time and the result. An exception
 * from the method propagates before the exit record is written.
 */
package cool.linco.common.log.method;

import cool.linco.common.log.handle.DefaultMethodLogHandler;
import cool.linco.common.log.handle.IMethodLogHandler;

import javax.annotation.Resource;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.event.Level;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class Executor {

    @Resource
    IMethodLogHandler methodLogHandler;

    /**
     * Static, so the bean can be defined without first creating this aspect; it applies only when
     * no IMethodLogHandler bean is present.
     */
    @ConditionalOnMissingBean(IMethodLogHandler.class)
    @Bean
    public static IMethodLogHandler defaultLogDataHandler() {
        return new DefaultMethodLogHandler();
    }

    @Pointcut("execution(* *(..))&&@annotation(cool.linco.common.log.method.RunningLog)")
    public void log() {
    }

    @Around("log() && @annotation(runningLog)") // 注解标记在方法上，解耦
    public Object around(ProceedingJoinPoint joinPoint, RunningLog runningLog) throws Throwable {
        final Level logLevel = runningLog.logLevel();
        if (!methodLogHandler.isLogEnabled(logLevel)) {
            return joinPoint.proceed();
        }
        Object[] paramsValues = joinPoint.getArgs();  //目标方法入参
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        String[] paramsNames = methodSignature.getParameterNames();  //目标方法参数名
        String method = methodSignature.getName();
        String clazz = methodSignature.getDeclaringTypeName();

        methodLogHandler.logOnEntry(clazz, method, paramsNames, paramsValues, logLevel);
        long startTime = System.currentTimeMillis();
        Object result = joinPoint.proceed();  //目标方法执行
        long time = System.currentTimeMillis() - startTime;

        //打印结果
        methodLogHandler.logOnExit(clazz, method, paramsNames, paramsValues, time, result, logLevel);
        return result;

    }
}
