package cool.linco.common.log.example;

import cool.linco.common.log.init.EnableWebLog;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * An application using the library: each call of ExampleService is logged by the Executor aspect.
 */
@SpringBootApplication
@EnableWebLog
public class ExampleApplication {

    public static void main(String[] args) {
        // Closing the context after the three calls lets main end.
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            ExampleService service = context.getBean(ExampleService.class);
            // 7 / 2 logs a result of quotient 3, remainder 1.
            service.divide(7, 2);
            service.greet("Ann");
            service.square(4);
        }
    }
}
