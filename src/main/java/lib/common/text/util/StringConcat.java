package lib.common.text.util;

/**
 * Joins values into one string, each as String.valueOf gives it.
 */
public class StringConcat {
    public static String concat(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) builder.append(value);
        return builder.toString();
    }
}
