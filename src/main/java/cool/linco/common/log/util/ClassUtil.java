/*
 * Helpers that turn objects into log text and that grow argument arrays.
 */
package cool.linco.common.log.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Method;
import java.util.stream.Stream;

public class ClassUtil {
    private ObjectMapper objectMapper;

    public ClassUtil() {
        objectMapper = new ObjectMapper();
    }

    /**
     * 转为String
     *
     * @param object -
     * @return -
     */
    public String objectToString(Object object) {
        // Strings are returned as they are, so they are not wrapped in JSON quotes.
        if (object instanceof String) {
            return (String) object;
        }
        // Only methods declared by the object's own class are checked; if any of them returns a
        // Stream type, the placeholder is returned instead of serialising the object.
        Method[] methods = object.getClass().getDeclaredMethods();
        boolean containStream = false;
        for (Method method : methods) {
            //判断类里面是否包含stream
            if (Stream.class.isAssignableFrom(method.getReturnType())) {
                containStream = true;
                break;
            }
        }
        if (containStream) {
            return "(stream Entity)";
        }
        try {
            return objectMapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            //对于IO流等特殊实例类型无法进行转化，目前采用filter过滤
            return object.toString();
        }
    }

    /**
     * 批量转化为String
     *
     * @param object 对象
     */
    public void objectToString(Object[] object) {
        // Converts in place, so the caller's array ends up holding the converted strings.
        for (int i = 0; i < object.length; i++) {
            object[i] = objectToString(object[i]);
        }
    }

    public Object[] arrayAppend(Object[] arr, Object... values) {
        // Example: arr [a, b] and values [c] give [a, b, c], and neither input is changed.
        Object[] concat = new Object[arr.length + values.length];
        System.arraycopy(arr, 0, concat, 0, arr.length);
        System.arraycopy(values, 0, concat, arr.length, values.length);
        return concat;
    }
}
