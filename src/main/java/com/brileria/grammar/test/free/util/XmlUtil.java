/*
 * Reads XML text into a class annotated for Simple XML.
 */
package com.brileria.grammar.test.free.util;

import org.simpleframework.xml.core.Persister;

public class XmlUtil {

	/**
	 * Null for a null or unreadable text.
	 */
	public static <T> T fromString(String xml, Class<T> type) {
		if (xml == null) {
			return null;
		}
		try {
			// Every exception is caught, since Persister.read declares Exception.
			return new Persister().read(type, xml);
		} catch (Exception e) {
			LogTracker.writeExceptionLogToFile(e);
			return null;
		}
	}
}
