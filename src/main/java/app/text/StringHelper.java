/*
 * Gathers static helpers that build text by concatenation or StringBuilder appends, plus one
 * arithmetic helper and one hashing helper. None of them keeps state, and the methods that take a
 * builder append to the caller's builder and leave it changed.
 */
package app.text;

import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.PrintStream;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

	/**
	 * Example: scaleOffset(5, 1, 2, 3) = (5 - 1) * 2 + 3 = 11.
	 */
	public static float scaleOffset(float a, float b, float c, float d) {
		return (a - b) * c + d;
	}

	/**
	 * int arithmetic wraps silently on overflow; a name hash of 10 with base 1 and multiplier 31
	 * gives 341.
	 */
	public static int hashClassName(Class<?> cls, int base, int multiplier) {
		return (cls.getName().hashCode() + base) * multiplier;
	}

	public static String concatInt(String prefix, int value) {
		return prefix + value;
	}

	/**
	 * Concatenation writes a null fragment as the text null instead of throwing.
	 */
	public static String concatFragment(String prefix, Fragment fragment, String postfix) {
		return prefix + fragment + postfix;
	}

	public static String concatObject(String prefix, Object object) {
		return prefix + object;
	}

	public static String concatPair(String a, String b) {
		return a + b;
	}

	public static String concatTriple(String a, String b, String c) {
		return a + b + c;
	}

	/**
	 * The returned string includes anything the builder already held before the call.
	 */
	public static String appendTwo(StringBuilder builder, String a, String b) {
		builder.append(a);
		builder.append(b);
		return builder.toString();
	}

	public static String appendPosition(XmlPullParser parser, StringBuilder builder, String tail) {
		builder.append(parser.getPositionDescription());
		builder.append(tail);
		return builder.toString();
	}

	public static StringBuilder newBuilder(String initial) {
		StringBuilder builder = new StringBuilder();
		builder.append(initial);
		return builder;
	}

	public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
		StringBuilder builder = new StringBuilder();
		builder.append(prefix);
		builder.append(value);
		builder.append(suffix);
		return builder;
	}

	public static StringBuilder newBuilderPair(String a, String b) {
		StringBuilder builder = new StringBuilder();
		builder.append(a);
		builder.append(b);
		return builder;
	}

	public static void printInt(StringBuilder builder, int value, PrintStream out) {
		builder.append(value);
		out.println(builder.toString());
	}

	public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
		builder.append(fragment);
        Log.d(tag, builder.toString());
	}

	/**
	 * capacity only sizes the first buffer, so longer text grows it, and a negative capacity
	 * throws NegativeArraySizeException.
	 */
	public static String buildSized(int capacity, String a, int b) {
		StringBuilder builder = new StringBuilder(capacity);
		builder.append(a);
		builder.append(b);
		return builder.toString();
	}

	public static String buildSizedFive(int capacity, String a, int b, String c, int d) {
		StringBuilder builder = new StringBuilder(capacity);
		builder.append(a);
		builder.append(b);
		builder.append(c);
		builder.append(d);
		return builder.toString();
	}

	/**
	 * With String.class, "=" and ";" on an empty builder, the result is String=String;.
	 */
	public static String appendSimpleNames(Class<?> cls, StringBuilder builder, String first, String second) {
		builder.append(cls.getSimpleName());
		builder.append(first);
		builder.append(cls.getSimpleName());
		builder.append(second);
		return builder.toString();
	}

	/**
	 * Unlike concatInt, a null prefix throws NullPointerException here rather than becoming the
	 * text null.
	 */
	public static String newBuilderFromInt(String prefix, int value) {
		return new StringBuilder(prefix).append(value).toString();
	}
}
