/*
 * Shows one question image: an image name is taken from the activity's temp slot and turned into a
 * download URL. Universal Image Loader then loads that URL into imgContent. A back button returns
 * through the activity's back handling.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.v2.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MoreQuestionImageFragment extends BaseQuizHaveHeaderFragment {
    @Override
    protected String getIDTextHeader() {
        return null;
    }

    @Override
    protected int getIDLayoutContent() {
        return R.layout.layout_more_question_image;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String nameImage = getBaseActivity().getTempObjectAndClear(String.class);
        // With no name in the slot the image view stays empty, but the back button below is still
        // wired.
        if (nameImage != null) {
            // Decodes at ARGB_8888 and caches on disk and in memory, so reopening the same image
            // can be served from the cache instead of downloading it again.
            DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheOnDisc(true).cacheInMemory(true).build();
            String url = IURLDefine.getLinkGetImage(nameImage);
            ImageLoader.getInstance().displayImage(url, (ImageView) findViewID(R.id.imgContent), options);
        }
        findViewID(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().onBackPressed();
            }
        });
    }
}
