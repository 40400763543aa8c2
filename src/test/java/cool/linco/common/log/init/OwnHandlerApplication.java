/*
 * Boots the library with a handler of its own: RecordingHandler is a component in the scanned
 * package, and ExampleService is imported because its package lies outside the scan. The handler
 * writes each entry and exit call it gets as a string in calls, which OwnHandlerTest reads back.
 */
package cool.linco.common.log.init;

import cool.linco.common.log.example.ExampleService;
import cool.linco.common.log.handle.IMethodLogHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.event.Level;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;
import org.springframework.stereotype.Component;

/**
 * An application with its own IMethodLogHandler in its scanned packages.
 */
@SpringBootApplication
@EnableWebLog
@Import(ExampleService.class)
public class OwnHandlerApplication {

    @Component
    static class RecordingHandler implements IMethodLogHandler {
        /**
         * Kept in call order; each string joins the method name, the names and values as bracketed
         * lists, and the level on entry or the result on exit.
         */
        final List<String> calls = new ArrayList<>();

        public boolean isLogEnabled(Level logLevel) {
            // Returns true for every level, so even DEBUG methods such as square reach this
            // handler.
            return true;
        }

        public void logOnEntry(String clazz, String method, String[] paramsNames, Object[] paramsValues, Level logLevel) {
            calls.add("entry " + method + Arrays.toString(paramsNames) + Arrays.toString(paramsValues) + logLevel);
        }

        public void logOnExit(String clazz, String method, String[] paramsNames, Object[] paramsValues, long time, Object result, Level logLevel) {
            calls.add("exit " + method + Arrays.toString(paramsNames) + Arrays.toString(paramsValues) + result);
        }
    }
}
