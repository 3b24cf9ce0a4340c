/*
 * Shows a question's extra text as HTML in a WebView, with the text taken from the activity's temp
 * slot. A back button goes through the quiz activity's back handling.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.v2.R;

public class MoreQuestionTextFragment extends BaseQuizHaveHeaderFragment {
    @Override
    protected String getIDTextHeader() {
        return null;
    }

    @Override
    protected int getIDLayoutContent() {
        return R.layout.layout_more_question_text;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String text = getBaseActivity().getTempObjectAndClear(String.class);
        WebView txtContent = (WebView) findViewID(R.id.txt_detail_Question);
        // The WebView is set up only when the layout has one under txt_detail_Question. The back
        // button below is wired either way.
        if (txtContent != null) {
            // The text is wrapped in html tags and loaded as inline data with a null base URL and
            // an explicit utf-8 charset, so nothing is fetched from a remote page.
            txtContent.loadDataWithBaseURL(null, "<html>" + text + "</html>", "text/html; charset=utf-8", "utf-8", null);
            txtContent.setBackgroundColor(Color.TRANSPARENT);
            txtContent.setHorizontalScrollBarEnabled(false);
            txtContent.getSettings().setDefaultTextEncodingName("utf-8");

        }

        // The back button uses getBaseQuizActivity, whereas the image screen uses getBaseActivity
        // for the same action.
        Button btnBack = (Button) findViewID(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseQuizActivity().onBackPressed();
            }
        });

    }
}
