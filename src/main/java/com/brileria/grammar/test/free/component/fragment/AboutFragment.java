/*
 * Shows a header titled from the about_title string over a content layout whose WebView loads the
 * about page from a URL constant, with a transparent background and no horizontal scroll bar.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.v2.R;

public class AboutFragment extends BaseQuizHaveHeaderFragment {

    @Override
    protected String getIDTextHeader() {
        return getString(R.string.about_title);
    }

    @Override
    protected int getIDLayoutContent() {
        return R.layout.layout_about_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WebView webAbout = (WebView) findViewID(R.id.webAbout);
        webAbout.loadUrl(IURLDefine.LINK_CONTENT_ABOUT);
        webAbout.setBackgroundColor(Color.TRANSPARENT);
        webAbout.setHorizontalScrollBarEnabled(false);
        // The default text encoding only applies to loaded pages that do not declare their own
        // charset.
        webAbout.getSettings().setDefaultTextEncodingName("utf-8");
    }
}
