/*
 * Static helpers with no shared state. Most build strings by concatenation, or append to a
 * caller's StringBuilder and return its whole contents. The rest do small arithmetic, copy a map,
 * intern an object identifier, set Intent extras and card colours, and post a string wrapped in a
 * result to LiveData.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetro.auth.x.android.ui.selection.SelectionActivity;
import com.google.android.material.card.MaterialCardView;
import com.lk.efutures.dto.CSEResult;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.xmlpull.v1.XmlPullParser;

/**
 * Shared helpers, mostly for string concatenation.
 */
public class TextUtils2 {

    /**
     * Returns everything in the builder, not only the appended part, and the builder keeps the new
     * text.
     */
    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        builder.append(view.toString());
        return builder.toString();
    }

    /**
     * The simple name appears twice around middle: String.class with "<" and ">" adds
     * "String<String>".
     */
    public static String appendSimpleNames(Class cls, StringBuilder builder, String middle, String suffix) {
        builder.append(cls.getSimpleName());
        builder.append(middle);
        builder.append(cls.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Java concatenation writes a null prefix as "null": concatInt(null, 5) gives "null5".
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatIntPair(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Computes (start - end) * ratio + base: start 10, end 4, ratio 0.5, base 1 gives 3 + 1 = 4.0.
     */
    public static float lerp(float start, float end, float ratio, float base) {
        return (start - end) * ratio + base;
    }

    /**
     * Multiplies before dividing, with int division truncating toward zero: 7 * 3 / 2 + 1 = 21 / 2
     * + 1 = 11. The product wraps on overflow, and a divisor of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return value * multiplier / divisor + offset;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatAround(String prefix, BaseFragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Unlike joinThree, a null a throws NullPointerException in the StringBuilder constructor,
     * while a null b or c is appended as "null".
     */
    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static int addToValue(ValueHolder holder, int addend1, int addend2) {
        // int overflow wraps silently.
        return holder.getValue() + addend1 + addend2;
    }

    public static StringBuilder buildString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder buildStringLong(String prefix, int value1, String middle, int value2, String suffix) {
        return new StringBuilder().append(prefix).append(value1).append(middle).append(value2).append(suffix);
    }

    public static StringBuilder buildPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder buildTriple(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static Map copyUnmodifiable(HashMap source) {
        // The copy is made first, so later changes to source do not show, and the returned map
        // rejects changes with UnsupportedOperationException.
        return Collections.unmodifiableMap(new HashMap(source));
    }

    public static ASN1ObjectIdentifier createParsed(String value) {
        // The constructor parses the dotted identifier and throws IllegalArgumentException on a
        // malformed one; intern() returns a shared instance equal to it.
        return new ASN1ObjectIdentifier(value).intern();
    }

    public static void putLiveValueExtra(MutableLiveData<?> liveData, Intent intent, String key) {
        // An unset LiveData holds null, so toString throws NullPointerException here.
        intent.putExtra(key, liveData.getValue().toString());
    }

    public static void setCardColorFromRes(SelectionActivity activity, int colorRes, MaterialCardView card) {
        // getColor throws Resources.NotFoundException for an id that does not exist.
        card.setCardBackgroundColor(activity.getResources().getColor(colorRes));
    }

    public static void appendSubstring(String source, int start, int end, StringBuilder builder, String suffix) {
        // The range is half-open: source "abcdef" with 1 and 4 appends "bcd"; out-of-range indices
        // throw StringIndexOutOfBoundsException.
        builder.append(source.substring(start, end));
        builder.append(suffix);
    }

    public static void postSuccess(String data, MutableLiveData liveData) {
        // postValue may be called from any thread and delivers later on the main thread; if
        // several posts come before that, only the last one is dispatched.
        liveData.postValue(new Resource<>(data));
    }

    public static String buildFiveParts(int capacity, String prefix, int first, String middle, int second) {
        // capacity only sizes the builder's first buffer and the text may grow past it; a negative
        // value throws NegativeArraySizeException.
        return new StringBuilder(capacity).append(prefix).append(first).append(middle).append(second).toString();
    }

    public static void postMessage(String data, MutableLiveData liveData) {
        // Posts a Resource, exactly like postSuccess, not a CSEResult.
        postSuccess(data, liveData);
    }

    public static void postCSEResult(String data, MutableLiveData liveData) {
        // Posts from any thread like postSuccess, but wraps the string in a CSEResult.
        liveData.postValue(new CSEResult<>(data));
    }

    public static void setCSEResult(String data, MutableLiveData liveData) {
        // setValue dispatches at once and must be called on the main thread, unlike the posting
        // helpers.
        liveData.setValue(new CSEResult<>(data));
    }
}
