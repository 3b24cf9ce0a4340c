package com.brileria.grammar.test.free.util;

import android.text.Html;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * transform from html content string to text content string
     */
    public static String getTextFromHTML(String contentHtml) {
        return Html.fromHtml(contentHtml).toString();
    }

    /**
     * get data from content by htmlOpenTag and htmlCloseTag
     * ex: htmlOpenTag = <p>, htmlCloseTag = </p>
     */
    public static List<String> getDataFromArrayHTMLTag(String content,
                                                       String htmlOpenTag, String htmlCloseTag) {
        // Tags go into the regex as written, so metacharacters in them change the pattern. Lazy
        // matching splits repeats: "<p>a</p><p>b</p>" gives [a, b]. Dot skips line breaks and +
        // needs one character, so multi-line or empty tags yield nothing.
        Pattern TAG_REGEX = Pattern.compile(htmlOpenTag + "(.+?)" + htmlCloseTag);
        List<String> tagValues = new ArrayList<String>();
        Matcher matcher = TAG_REGEX.matcher(content);
        while (matcher.find()) {
            tagValues.add(matcher.group(1));
        }
        return tagValues;
    }

    /**
     * get data from tag mp3
     */
    public static List<String> getDataFromMp3Tag(String content) {
        // Braces stand for angle brackets, so "{mp3}x{/mp3}" yields [x]. Every brace in the
        // content is replaced.
        content = content.replace("{", "<");
        content = content.replace("}", ">");
        return getDataFromArrayHTMLTag(content, "<mp3>", "</mp3>");
    }
}
