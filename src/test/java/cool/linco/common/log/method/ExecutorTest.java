/*
 * Calls ExampleService through the Spring context so the RunningLog aspect wraps it, and reads
 * captured standard output. The checks cover the start and finish lines, their parameters as
 * name:value pairs, the cost in milliseconds and the result written as JSON. They also confirm
 * that a DEBUG method is skipped at the default level and that an exception leaves only the start
 * line.
 */
package cool.linco.common.log.method;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import cool.linco.common.log.example.ExampleApplication;
import cool.linco.common.log.example.ExampleService;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@SpringBootTest(classes = ExampleApplication.class)
@ExtendWith(OutputCaptureExtension.class)
class ExecutorTest {

    /**
     * Logged method names take the form of the class name, a dash, then the method name.
     */
    private static final String DIVIDE = "cool.linco.common.log.example.ExampleService-divide";

    @Autowired
    private ExampleService service;

    @Test
    void logsEntryAndExitOfAnInfoMethod(CapturedOutput output) {
        // 2 / 3 gives quotient 0 and remainder 2, which the finish line shows as
        // {"quotient":0,"remainder":2}.
        assertThat(service.divide(2, 3)).isEqualTo(new ExampleService.Quotient(0, 2));

        // \R requires start and finish on separate lines; the start line ends with a space after
        // its parameter block.
        assertThat(output.getOut()).containsPattern("Executor +: start method: " + DIVIDE
                + "--\\[params\\|a:2 b:3\\] \\R.*Executor +: finish method: " + DIVIDE
                + ", cost \\d+ms, \\[params\\|a:2 b:3\\] result: \\{\"quotient\":0,\"remainder\":2\\}");
    }

    @Test
    void voidMethodFinishesWithTimeAndNullResult(CapturedOutput output) {
        service.greet("Ann");

        // A void method still gets a finish line, with its result written as null.
        assertThat(output.getOut()).containsPattern("Executor +: finish method: cool.linco.common.log."
                + "example.ExampleService-greet, cost \\d+ms, \\[params\\|name:Ann\\] result: null");
    }

    @Test
    void methodBelowTheLoggerLevelRunsUnlogged(CapturedOutput output) {
        assertThat(service.square(4)).isEqualTo(16);

        // Not even the method name appears, since the Executor logger's level is above DEBUG.
        assertThat(output.getOut()).doesNotContain("square");
    }

    @Test
    void exceptionReachesTheCallerAfterTheStartLine(CapturedOutput output) {
        assertThatThrownBy(() -> service.divide(1, 0)).isInstanceOf(ArithmeticException.class);

        // The start line is written before the call runs, so it remains; no finish line follows
        // once the division throws.
        assertThat(output.getOut()).contains("start method: " + DIVIDE + "--[params|a:1 b:0] ")
                .doesNotContain("finish method");
    }
}
