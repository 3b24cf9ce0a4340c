/*
 * Shows the categories screen's rows by category name, reusing a row view when the list passes one
 * back instead of inflating a new one.
 */
package com.brileria.grammar.test.free.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.model.CategoryChildLV2Model;

import java.util.List;

/**
 * Adapter for the categories screen; each row shows the category name.
 */
public class AllCategoriesAdapter extends BaseCategoriesChildAdapter<CategoryChildLV2Model> {

	protected Context mContext;

	public AllCategoriesAdapter(Context context, List<CategoryChildLV2Model> data) {
		super(data);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs the context given to the constructor to be an Activity; a new row is
		// inflated with no parent, so its root layout parameters are not applied.
		View viewContent = convertView == null ? ((Activity) mContext).getLayoutInflater().inflate(R.layout.layout_categoties_group_view, null) : convertView;
		((TextView) viewContent.findViewById(R.id.txtContent)).setText(lstData.get(position).getCategoryName());
		return viewContent;
	}
}
