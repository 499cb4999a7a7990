/*
 * Captures the generic type Map<String, String> so Gson can deserialize string-to-string maps.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {
    public StringMapTypeToken() {
    }
}
