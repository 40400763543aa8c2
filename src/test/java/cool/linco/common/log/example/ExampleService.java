/*
 * A service whose RunningLog methods give the logging aspect a record result, a void result and a
 * DEBUG-level method to log or skip.
 */
package cool.linco.common.log.example;

import cool.linco.common.log.method.RunningLog;

import org.slf4j.event.Level;
import org.springframework.stereotype.Service;

@Service
public class ExampleService {

    public record Quotient(int quotient, int remainder) {
    }

    @RunningLog
    public Quotient divide(int a, int b) {
        // With b of zero this throws ArithmeticException, which ExecutorTest expects the caller to
        // get.
        return new Quotient(a / b, a % b);
    }

    @RunningLog
    public void greet(String name) {
        System.out.println("Hello, " + name);
    }

    /**
     * Logged only when the Executor logger is at DEBUG.
     */
    @RunningLog(logLevel = Level.DEBUG)
    public int square(int x) {
        return x * x;
    }
}
