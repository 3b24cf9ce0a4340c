/*
 * Lists the quizzes of one category, taken from a list that another screen placed in the
 * activity's temp slot. processDataShow turns the raw models into row items in lstItemQuiz for the
 * adapter and marks later rows as disabled. onItemClick then either passes the tapped row item on
 * through the temp slot and opens the quiz information screen, or shows a dialog whose first
 * button opens the pro-version page. The header title comes from the first quiz's category name,
 * since getIDTextHeader returns null.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.model.client.database.CategoriesChildItemModel;
import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.CategoriesChildAdapter;
import com.brileria.grammar.test.free.widget.dialog.DialogLimitQuiz;
import com.brileria.grammar.test.free.widget.dialog.DialogNotification;
import com.brileria.grammar.test.free.widget.model.CategoriesChildModelItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CategoriesChildFragment extends BaseQuizHaveHeaderFragment implements AdapterView.OnItemClickListener {
    /**
     * Raw quiz models. They are read from the temp slot only while still null, so a later
     * onActivityCreated keeps the list already held and does not read the slot again.
     */
    private List<CategoriesChildItemModel> lstDataQuiz = null;
    /**
     * Row items built from lstDataQuiz in the same order, so one list position indexes both lists.
     */
    private List<CategoriesChildModelItem> lstItemQuiz = null;
    private ListView lstView = null;
    private CategoriesChildAdapter childAdapter = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (lstDataQuiz == null) {
            lstDataQuiz = (List<CategoriesChildItemModel>) getBaseActivity().getTempObjectAndClear();
        }
        // A missing or empty list leaves the list view with no adapter and no click listener, and
        // the title stays unset.
        if (lstDataQuiz != null && lstDataQuiz.size() > 0) {
            setTextForTitle(lstDataQuiz.get(0).getCategoryName());
            processDataShow();
            childAdapter = new CategoriesChildAdapter(getBaseActivity(), lstItemQuiz);
            lstView = (ListView) layoutContent.findViewById(R.id.lstCategory);
            lstView.setAdapter(childAdapter);
            lstView.setOnItemClickListener(this);
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getIDTextHeader() {
        return null;
    }

    @Override
    protected int getIDLayoutContent() {
        return R.layout.layout_categories_child;
    }

    private void processDataShow() {
        if (lstDataQuiz != null) {
            lstItemQuiz = new ArrayList<CategoriesChildModelItem>();
            for (CategoriesChildItemModel itemModel : lstDataQuiz) {
                CategoriesChildModelItem item = new CategoriesChildModelItem();
                // Quizzes at index LIMIT_ITEM and later are shown disabled, so only the first
                // three are open, as the position check in onItemClick has it.
                if(lstDataQuiz.indexOf(itemModel)>=Constant.LIMIT_ITEM){
                	item.setEnable(false);
                }
                item.setId(itemModel.getQuizID());
                item.setTitle(itemModel.getQuizName());
                // Minutes come from integer division of the total time, e.g. 150 gives 2 and 59
                // gives 0. The undivided value is kept through setTotalTime below.
                item.setDetail(getTextDetailForQuiz(itemModel.getTotalTime() / 60, itemModel.getQuestionCount()));
                item.setTotalTime(itemModel.getTotalTime());
                item.setTotalQuestion(itemModel.getQuestionCount());
                item.setDecription(itemModel.getDescription());
                lstItemQuiz.add(item);
            }
        }
    }

    /**
     * Joins the time label and the minutes value with no space, then a space and the minutes
     * label. Next come File.separator ("/" on Android), the question label and the count, with no
     * spaces between those parts.
     */
    private String getTextDetailForQuiz(int totalTime, int questionCount) {
        return getString(R.string.time) + totalTime + " " + getString(R.string.minutes) + File.separator
                + getString(R.string.total_question) + questionCount;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Positions below LIMIT_ITEM open the quiz information; any later position shows the
    	// limit dialog instead, matching the items disabled in processDataShow.
    	if(position>=Constant.LIMIT_ITEM){
    		showDialogLimit();
    	}else{
    		switchInfomationQuizFragment(position);
    	}
    }

    /**
     * Passes the row item, not the raw model, through the temp slot, and the information screen
     * reads it back as a CategoriesChildModelItem. position must be below the size of lstItemQuiz.
     */
    private void switchInfomationQuizFragment(int position) {
        getBaseActivity().setTempObject(lstItemQuiz.get(position));
        switchFragment(InfomationQuizTestFragment.class);
    }
    
    private void showDialogLimit(){
    	final DialogNotification dialog = new DialogLimitQuiz();
		dialog.setTitle(getString(R.string.title_limit_dialog));
		dialog.setContent(getString(R.string.content_limit_dialog));
		dialog.setTextLeftButton(getString(R.string.view_more));
		dialog.setTextRightButton(getString(R.string.ok));
		// The first listener switches to the pro-version page before dismissing the dialog. The
		// second listener only dismisses it.
		dialog.registerEventForButton(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						switchFragment(AboutProVersionFragment.class);
						dialog.dismissAllowingStateLoss();
					}
				}, new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismissAllowingStateLoss();
					}
				});
				dialog.show(getBaseActivity());
    }
}
