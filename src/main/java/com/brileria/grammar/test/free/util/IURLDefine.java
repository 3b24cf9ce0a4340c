/*
 * Builds server URLs by appending paths to BASE and filling the {0} slot with MessageFormat.
 */
package com.brileria.grammar.test.free.util;

import android.os.Environment;

import java.io.File;
import java.text.MessageFormat;

public class IURLDefine {
    /** The quiz server; the system property quiz.server points it elsewhere (a stand-in server). */
    public static final String BASE = System.getProperty("quiz.server", "http://m.grammarquiz.example/");
    /**
     * Every php and about page sits under BASE_URL, while the media and image links hang directly
     * off BASE.
     */
    public static final String BASE_URL = BASE + "ios/";

    public static final String LIST_ALL_CATEGORY = BASE_URL + "categories.php";

    /**
     * The ids are strings, so MessageFormat inserts them as they are, with no number grouping.
     */
    public static final String LIST_CATEGORY_BY_ID = BASE_URL + "list_test1.php?id={0}";

    public static final String CONTENT_TEST = BASE_URL + "quiz.php?id={0}";

    /**
     * For example, getLinkMedia("abc") yields BASE followed by images/stories/audio/abc.mp3.
     */
    public static final String LINK_REQUEST_MEDIA = BASE + "images/stories/audio/{0}.mp3";

    public static final String LINK_GET_NAME_IMAGE_BY_QUESTION_ID = BASE_URL + "hotspot.php?id={0}";

    public static final String LINK_GET_IMAGE = BASE + "administrator/components/com_ariquiz/files/images/{0}";

    public static final String LINK_CONTENT_ABOUT = BASE_URL + "about.html";

    public static final String LINK_CONTENT_ABOUT_PRO_VERSION = BASE_URL + "about-androidpro.html";

    /** folder to save file media */
    public static final String APP_FOLDER_MEDIA = new File(Environment.getExternalStorageDirectory(), "quiz").getPath();

    public static final String getLinkGetImage(String linkImage) {
        // The image name is inserted as given, with no URL encoding.
        return MessageFormat.format(LINK_GET_IMAGE, linkImage);
    }

    public static final String getLinkGetNameImage(String idQuestion) {
        return MessageFormat.format(LINK_GET_NAME_IMAGE_BY_QUESTION_ID, idQuestion);
    }

    /**
     * Fills LIST_CATEGORY_BY_ID. Only the first id is used, and with none the literal {0} stays in
     * the URL.
     */
    public static final String getListCategoryById(String... id){
        // The String array is passed straight through as MessageFormat's argument array, since a
        // String[] is an Object[].
        return MessageFormat.format(LIST_CATEGORY_BY_ID, id);
    }

    public static final String getContentTest(String... id){
        // Works like getListCategoryById, so an id of "7" gives quiz.php?id=7 under BASE_URL.
        return MessageFormat.format(CONTENT_TEST, id);
    }

    public static final String getLinkMedia(String link){
        return MessageFormat.format(LINK_REQUEST_MEDIA, link);
    }
}
