/*
 * Tests Log against a logback logger forced to INFO. WARN and ERROR messages reach standard output
 * with their {} placeholders filled and the exception printed, while DEBUG ones do not. isEnabled
 * agrees with that level and returns false for a null level.
 */
package cool.linco.common.log;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class LogTest {

    @Test
    void logsAtEnabledLevelsOnly(CapturedOutput output) {
        // INFO lets WARN and ERROR through and blocks DEBUG, which the assertions below depend on.
        setInfo("log.test");
        Log log = Log.getLog("log.test").setFqcn(LogTest.class.getName());

        log.log(Level.WARN, "sum of {} and {}", 2, 3);
        // The trailing throwable is not a placeholder argument: the check below expects its class
        // and message printed in the output.
        log.log(Level.ERROR, "call failed", new IllegalStateException("boom"));
        log.log(Level.DEBUG, "hidden {}", 1);

        assertThat(output.getOut()).containsPattern("WARN.* log.test .*sum of 2 and 3")
                .containsPattern("ERROR.* log.test .*call failed")
                .contains("java.lang.IllegalStateException: boom")
                .doesNotContain("hidden");
    }

    @Test
    void isEnabledFollowsTheLoggerLevel() {
        setInfo(LogTest.class.getName());
        Log log = Log.getLog(LogTest.class);

        assertThat(Log.isEnabled(log, Level.INFO)).isTrue();
        assertThat(Log.isEnabled(log, Level.DEBUG)).isFalse();
        // A null level counts as disabled rather than throwing.
        assertThat(Log.isEnabled(log, null)).isFalse();
    }

    /**
     * Casts to the logback Logger to set the level directly, so this helper needs logback as the
     * SLF4J binding.
     */
    static void setInfo(String name) {
        ((ch.qos.logback.classic.Logger) LoggerFactory.getLogger(name)).setLevel(ch.qos.logback.classic.Level.INFO);
    }
}
