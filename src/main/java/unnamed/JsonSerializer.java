package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON reader and writer; keys are the Java field names.
 */
public class JsonSerializer {
    public final Gson gson = new Gson();

    public String serialize(Object object) {
        return gson.toJson(object);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T deserialize(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T readValue(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
