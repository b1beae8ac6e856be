/*
 * Treats null and the zero-length string alike as empty; whitespace counts as content.
 */
package norvetor.support.v14x.os.utils;

public class StrUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
