/*
 * Tests ClassUtil's conversion of values to text and its array join.
 */
package cool.linco.common.log.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class ClassUtilTest {

    private final ClassUtil classUtil = new ClassUtil();

    /**
     * Has a public lines method returning a Stream; the test expects the marker "(stream Entity)"
     * for it instead of JSON.
     */
    static class Lines {
        public Stream<String> lines() {
            return Stream.of("a");
        }
    }

    /**
     * Has no properties to serialize, so the test expects its toString text.
     */
    static class Empty {
        @Override
        public String toString() {
            return "empty";
        }
    }

    @Test
    void objectToStringGivesJsonOrItsFallbacks() {
        // A String comes back as is, not quoted as a JSON string.
        assertThat(classUtil.objectToString("text")).isEqualTo("text");
        assertThat(classUtil.objectToString(new HashMap<>(Map.of("a", 1)))).isEqualTo("{\"a\":1}");
        assertThat(classUtil.objectToString(new Lines())).isEqualTo("(stream Entity)");
        assertThat(classUtil.objectToString(new Empty())).isEqualTo("empty");

        // Passing an array converts it in place: each element is replaced by its text, so 5
        // becomes "5".
        Object[] values = {"s", 5};
        classUtil.objectToString(values);
        assertThat(values).containsExactly("s", "5");
    }

    @Test
    void arrayAppendLeavesItsInputs() {
        Object[] arr = {"a", 1};
        Object[] values = {"b"};

        // The result is a new array of arr followed by values; both inputs stay as they were.
        assertThat(classUtil.arrayAppend(arr, values)).containsExactly("a", 1, "b");
        assertThat(arr).containsExactly("a", 1);
        assertThat(values).containsExactly("b");
    }
}
