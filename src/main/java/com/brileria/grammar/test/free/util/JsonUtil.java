package com.brileria.grammar.test.free.util;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

import java.io.IOException;

public class JsonUtil {
	/** Fields that a model does not hold are passed over. */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * Null for a null or unreadable text.
	 */
	public static <T> T fromString(String json, TypeReference<T> type) {
		if (json == null) {
			return null;
		}
		try {
			return MAPPER.readValue(json, type);
		} catch (IOException e) {
			LogTracker.writeExceptionLogToFile(e);
			return null;
		}
	}
}
