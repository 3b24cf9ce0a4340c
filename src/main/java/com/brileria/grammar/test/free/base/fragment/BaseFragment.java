/*
 * Base fragment that assembles its view from a shared container layout with header, content and
 * footer slots. In onCreate it inflates the container and asks the subclass hooks for each slot's
 * view, skipping any hook that returns null. onCreateView then hands back that same prebuilt
 * container, and onDestroy drops the references.
 */
package com.brileria.grammar.test.free.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.brileria.grammar.test.free.base.activity.BaseFragmentActivity;
import com.brileria.grammar.test.free.v2.R;

public abstract class BaseFragment extends Fragment {
	protected ViewGroup viewHeader = null;
	protected ViewGroup viewContent = null;
	protected ViewGroup viewFooter = null;
	protected ViewGroup viewContainer = null;

	protected final BaseFragmentActivity getBaseActivity() {
		return (BaseFragmentActivity) getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = getBaseActivity().getLayoutInflater();
		if (inflater != null) {
			viewContainer = (ViewGroup) inflater
					.inflate(R.layout.layout_container_fragment,
							null);

			viewHeader = (ViewGroup) viewContainer.findViewById(R.id.header);
			viewContent = (ViewGroup) viewContainer.findViewById(R.id.content);
			viewFooter = (ViewGroup) viewContainer.findViewById(R.id.footer);

			// Header and footer get full width and the height_header dimension. Content is added
			// with the slot's default layout parameters.
			View viewHeaderContent = getViewHeader(inflater, viewHeader);
			if (viewHeaderContent != null)
				viewHeader
						.addView(
								viewHeaderContent,
								new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT,
										getResources()
												.getDimensionPixelSize(R.dimen.height_header)));

			View viewContentContent = getViewContent(inflater, viewContent);
			if (viewContentContent != null)
				viewContent.addView(viewContentContent);

			View viewFooterContent = getViewFooter(inflater, viewFooter);
			if (viewFooterContent != null)
				viewFooter
						.addView(
								viewFooterContent,
								new ViewGroup.LayoutParams(
										ViewGroup.LayoutParams.MATCH_PARENT,
										getResources()
												.getDimensionPixelOffset(R.dimen.height_header)));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The container is built once but may be returned again when the view is recreated. A view
		// can only have one parent, so it is detached from the old parent first.
		ViewParent viewParent = viewContainer.getParent();
		if (viewParent != null) {
			((ViewGroup) viewContainer.getParent()).removeView(viewContainer);
		}

		return viewContainer;
	}

	@Override
	public void onDestroy() {
		// The references are cleared so the inflated views are not kept alive after the fragment
		// is destroyed.
		viewContainer = null;
		viewContent = null;
		viewHeader = null;
		viewFooter = null;
		super.onDestroy();
	}

	protected abstract View getViewContent(LayoutInflater inflater,
			ViewGroup container);

	protected abstract View getViewHeader(LayoutInflater inflater,
			ViewGroup container);

	protected abstract View getViewFooter(LayoutInflater inflater,
			ViewGroup container);

}
