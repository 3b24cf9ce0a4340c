/*
 * Builds the same screen as the about page but with the pro-version header and URL, reusing the
 * about layout and its webAbout WebView.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.v2.R;

public class AboutProVersionFragment extends BaseQuizHaveHeaderFragment {
    @Override
    protected String getIDTextHeader() {
        return getString(R.string.header_pro_version);
    }

    @Override
    protected int getIDLayoutContent() {
        // The layout is shared with the about screen, so R.id.webAbout must stay in it for the
        // WebView cast below to succeed.
        return R.layout.layout_about_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WebView webAbout = (WebView) findViewID(R.id.webAbout);
        webAbout.loadUrl(IURLDefine.LINK_CONTENT_ABOUT_PRO_VERSION);
        webAbout.setBackgroundColor(Color.TRANSPARENT);
        webAbout.setHorizontalScrollBarEnabled(false);
        webAbout.getSettings().setDefaultTextEncodingName("utf-8");
    }
}
