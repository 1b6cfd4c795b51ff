package no.zentevik.android.utils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the form fields of the request models.
 */
public class ApiUtils {

    /**
     * Dates are sent in the same layout the API uses for its own dates, without the fraction.
     */
    private static final String REQUEST_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * One entry per non-null instance field of the object. The key is the value of the field's
     * annotation, or the field name when the field has none, as Gson names fields. Values are
     * plain text (Long in decimal, Boolean as true/false, Date as yyyy-MM-dd HH:mm:ss) and are not
     * URL-encoded here.
     */
    public static Map<String, String> getRequestFormUrlEncodedMap(Object object, Class<SerializedName> annotationClass) {
        Map<String, String> map = new HashMap<>();
        if (object == null) {
            return map;
        }

        for (Field field : object.getClass().getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }

            field.setAccessible(true);
            Object value;
            try {
                value = field.get(object);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value == null) {
                continue;
            }

            SerializedName serializedName = field.getAnnotation(annotationClass);
            String key = serializedName != null ? serializedName.value() : field.getName();

            map.put(key, formatValue(value));
        }
        return map;
    }

    private static String formatValue(Object value) {
        if (value instanceof Date) {
            return new SimpleDateFormat(REQUEST_DATE_FORMAT, Locale.US).format((Date) value);
        }
        return String.valueOf(value);
    }
}
