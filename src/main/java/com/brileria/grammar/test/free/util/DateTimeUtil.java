/*
 * Formats times and dates as text, with the US locale so the output does not change with the
 * device's locale.
 */
package com.brileria.grammar.test.free.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

	/**
	 * Minutes and seconds: 125000 gives "02:05".
	 */
	public static String getTime(long millis) {
		long seconds = millis / 1000;
		// Minutes are not wrapped into hours: 3725000 ms gives "62:05".
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * Today's date, as "16/12/2026".
	 */
	public static String getNow() {
		return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
	}
}
