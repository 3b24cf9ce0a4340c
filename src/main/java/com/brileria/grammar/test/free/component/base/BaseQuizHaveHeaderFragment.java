package com.brileria.grammar.test.free.component.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileria.grammar.test.free.activity.BaseQuizActivity;
import com.brileria.grammar.test.free.component.fragment.AboutProVersionFragment;
import com.brileria.grammar.test.free.v2.R;

/**
 * Quiz fragment with a standard header: a title, a back button that triggers the activity's back
 * handling, and a pro-version button. Subclasses supply only the content layout id and the title
 * text. The header and content views are created during view assembly, so setTextForTitle and
 * findViewID work only after that.
 */
public abstract class BaseQuizHaveHeaderFragment extends BaseQuizFragment {
	private TextView txtTitle;
	protected View layoutContent = null;

	@Override
	protected final View getViewHeader(LayoutInflater inflater,
			ViewGroup container) {
		// This method is final, so every subclass gets the same header. The title comes from
		// getIDTextHeader and both buttons route to this fragment's onClick.
		ViewGroup headerView = (ViewGroup) inflater.inflate(
				R.layout.layout_header, null);
		txtTitle = (TextView) headerView.findViewById(R.id.txtTitle);
		View imgBack = headerView.findViewById(R.id.imgBack);
		txtTitle.setText(getIDTextHeader());
		imgBack.setOnClickListener(this);
		
		
		View imgProVersion = headerView.findViewById(R.id.imgProversion);
		imgProVersion.setVisibility(View.VISIBLE);
		imgProVersion.setOnClickListener(this);
		

		return headerView;
	}

	@Override
	protected final View getViewContent(LayoutInflater inflater,
			ViewGroup container) {
		// The inflated content is kept so findViewID can search it.
		layoutContent = inflater.inflate(getIDLayoutContent(), null);
		return layoutContent;
	}

	@Override
	public void onClick(View v) {
		// Back and pro-version clicks are handled here. Any other click falls through to the
		// footer handling in the superclass.
		if (v.getId() == R.id.imgBack) {
			onBackHeaderClick();
		} else if (v.getId() == R.id.imgProversion) {
			switchFragment(AboutProVersionFragment.class);
		} else
			super.onClick(v);
	}

	protected void onBackHeaderClick() {
		getBaseActivity().onBackPressed();
	}

	protected abstract int getIDLayoutContent();

	public void setTextForTitle(String title) {
		txtTitle.setText(title);
	}

	protected View findViewID(int conponentID) {
		return layoutContent.findViewById(conponentID);
	}

	/**
	 * The cast throws ClassCastException if the host activity is not a BaseQuizActivity.
	 */
	public BaseQuizActivity getBaseQuizActivity() {
		return (BaseQuizActivity) getBaseActivity();
	}

	protected abstract String getIDTextHeader();
}
