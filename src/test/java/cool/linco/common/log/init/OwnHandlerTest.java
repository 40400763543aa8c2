/*
 * Checks that a user's IMethodLogHandler becomes the only handler bean and receives the entry and
 * exit of a logged call, with its level and result.
 */
package cool.linco.common.log.init;

import static org.assertj.core.api.Assertions.assertThat;

import cool.linco.common.log.example.ExampleService;
import cool.linco.common.log.handle.IMethodLogHandler;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;

@SpringBootTest(classes = OwnHandlerApplication.class)
class OwnHandlerTest {

    @Autowired
    private ApplicationContext context;

    @Autowired
    private ExampleService service;

    @Autowired
    private OwnHandlerApplication.RecordingHandler handler;

    @Test
    void ownHandlerReceivesTheCallsAndReplacesTheDefault() {
        // square is marked DEBUG; it is still recorded because the handler enables every level.
        assertThat(service.square(3)).isEqualTo(9);

        // containsExactly on the bean list shows that no default handler was created next to the
        // recording one.
        assertThat(context.getBeansOfType(IMethodLogHandler.class).values())
                .containsExactly(handler);
        assertThat(handler.calls)
                .containsExactly("entry square[x][3]DEBUG", "exit square[x][3]9");
    }
}
