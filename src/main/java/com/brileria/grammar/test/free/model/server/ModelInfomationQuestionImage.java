package com.brileria.grammar.test.free.model.server;

import org.codehaus.jackson.annotate.JsonAutoDetect;

/**
 * One image record of hotspot.php: the file name of a hotspot question's image.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ModelInfomationQuestionImage {
	private String fileName;

	public String getFileName() {
		return fileName;
	}
}
