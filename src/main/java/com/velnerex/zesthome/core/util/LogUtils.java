/*
 * Android logging helpers controlled by one global switch, which tag messages with the caller's
 * file name and prefix them with the caller's line number and method name.
 */
package com.velnerex.zesthome.core.util;

import android.util.Log;

public class LogUtils {
	/**
	 * Static and shared: turning it off silences every method below.
	 */
	public static boolean enabled = true;
	
	public static void info(String message) {
		if (enabled) {
			Log.i(getCallerFileName(), "[" + getCallerLocation()+ "]" + message);
		}
	}

	public static void debug(String message) {
		if (enabled) {
			Log.d(getCallerFileName(), "[" + getCallerLocation()+ "]" + message);
		}
	}
	
	public static void error(String message) {
		if (enabled) {
			// Unlike info and debug, no extra brackets are added, e.g. "[42 | onCreate]message"
			// rather than "[[42 | onCreate]]message".
			Log.e(getCallerFileName(), getCallerLocation() + message);
		}
	}

	public static void error(String tag, String message)
	{
		if (enabled)
		{
			Log.e(tag, getCallerLocation() + message);
		}
	}

	public static void setEnabled(boolean enabled) {
		LogUtils.enabled = enabled;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/**
	 * 获取当前方法名和行数
	 */
	public static String getCallerLocation() {
		// Index 0 is this method and index 1 is the logging method, so index 2 is its caller; the
		// result is only correct when this is called through one of the logging methods above.
		StackTraceElement[] sts = new Exception().getStackTrace();
		StringBuffer sb = new StringBuffer("[");
		sb.append(sts[2].getLineNumber()).append(" | ").append(sts[2].getMethodName()).append("]");
		return sb.toString();
	}

	/**
	 * 获取当前文件名
	 */
	public static String getCallerFileName() {
		StackTraceElement[] sts = new Exception().getStackTrace();
		// Uses the same frame offset as getCallerLocation, so the same calling rule applies.
		return sts[2].getFileName();
	}
}
