/*
 * Coach server: a stand-in for the gym chain's backend, which cannot be had.
 * The parameters of one request (form fields and uploaded files), read the way the app sends
 * them: a missing parameter is an empty one. Fail carries a business error back to the app as
 * {status != 0, message}.
 */
package coachserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class Params {
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();

    /** The value, trimmed, or "" when it was not sent. */
    String str(String key) {
        String v = fields.get(key);
        return v == null ? "" : v.trim();
    }

    /** A value that must be present, else a business error. */
    String need(String key) {
        String v = str(key);
        if (v.isEmpty()) throw new Fail("缺少参数：" + key);
        return v;
    }

    int integer(String key, int def) {
        String v = str(key);
        if (v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数格式错误：" + key);
        }
    }

    double decimal(String key) {
        String v = need(key);
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数格式错误：" + key);
        }
    }

    @Override
    public String toString() {
        return fields + (files.isEmpty() ? "" : " files=" + files.keySet());
    }

    /** A business error: answered as HTTP 200 with {status: 1, message}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message, null, false, false);
        }
    }
}
