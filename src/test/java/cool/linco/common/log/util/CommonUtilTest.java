/*
 * Checks that CommonUtil.isTargetLogEnable reports whether a logger set to INFO would log at WARN
 * (yes) and at DEBUG (no).
 */
package cool.linco.common.log.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

class CommonUtilTest {

    @Test
    void isTargetLogEnableFollowsTheLoggerLevel() {
        // Casts to the logback Logger to set the level directly, so this test needs logback behind
        // SLF4J.
        Logger logger = LoggerFactory.getLogger("common.util.test");
        ((ch.qos.logback.classic.Logger) logger).setLevel(ch.qos.logback.classic.Level.INFO);

        assertThat(CommonUtil.isTargetLogEnable(logger, Level.WARN)).isTrue();
        assertThat(CommonUtil.isTargetLogEnable(logger, Level.DEBUG)).isFalse();
    }
}
