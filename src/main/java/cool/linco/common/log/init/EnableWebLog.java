/*
 * Placed on a type, this imports the Executor aspect so that RunningLog methods get logged,
 * together with the default handler bean that Executor declares when none exists.
 */
package cool.linco.common.log.init;

import cool.linco.common.log.method.Executor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
//这个注解是 Spring 的注解，可以用于引入配置类（例如，@Configuration 注解的类）或注册引入其他类（例如 BeanDefinitionRegistrar 的实现类）。
//自动导入名为 "Executor" 的日志切面类。
@Import(Executor.class)
public @interface EnableWebLog {
}
