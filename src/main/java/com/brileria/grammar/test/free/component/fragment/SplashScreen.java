/*
 * Start screen with a start button, an intro button and the version label. Start first reads the
 * parent categories from the local table in a background task; a null or empty result falls back
 * to downloading them as JSON, saving them to the table and then using them. Either way the list
 * reaches CategoriesParentFragment through the activity's temp slot.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileria.grammar.test.free.component.base.BaseQuizNoHaveHeaderFragment;
import com.brileria.grammar.test.free.database.table.ITableDefine;
import com.brileria.grammar.test.free.model.server.ParentCategoriesItemModel;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.util.task.BaseTask;
import com.brileria.grammar.test.free.util.task.QuizJsonTask;
import com.brileria.grammar.test.free.v2.R;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class SplashScreen extends BaseQuizNoHaveHeaderFragment implements View.OnClickListener {

	private View btnIntro;
	private View btnStart;


	@Override
	protected View getViewContent(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.layout_splash, null);
	}

	@Override
	protected View getViewFooter(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();

	}


	private void init() {
		btnStart = viewContent.findViewById(R.id.btnStart);
		btnIntro = viewContent.findViewById(R.id.btnIntro);

		btnStart.setOnClickListener(this);
		btnIntro.setOnClickListener(this);

		((TextView) viewContent.findViewById(R.id.txtVersionName))
				.setText(getNameVersion());


	}

	/**
	 * The list is left in the activity's temp slot for the next fragment to take after the switch.
	 */
	private void startQuiz(List<ParentCategoriesItemModel> result) {
		getBaseActivity().setTempObject(result);
		switchFragment(CategoriesParentFragment.class);
	}


	private String getNameVersion() {
		return getString(R.string.free_version_name);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.btnStart:
				controlStartQuiz(IURLDefine.LIST_ALL_CATEGORY);
				break;
			case R.id.btnIntro:
				openIntroFragment();
				break;
			default:
				super.onClick(v);
				break;
		}
	}
	
	private void openIntroFragment(){
		switchFragment(AboutFragment.class);
	}

	/**
	 * Local data comes first: the download runs only when the table read gives null or an empty
	 * list, so a filled table means no network request.
	 */
	private void controlStartQuiz(final String link) {
		BaseTask<Void, List<ParentCategoriesItemModel>> task = new BaseTask<Void, List<ParentCategoriesItemModel>>() {

			@Override
			public List<ParentCategoriesItemModel> onTaskRunning(Void... params)
					throws IOException {

				return ITableDefine.CATEGORIES_PARENT_TABLE.getAllItem();
			}

			@Override
			public void onTaskPostExecute(List<ParentCategoriesItemModel> result) {
				if (result != null && result.size() > 0) {
					startQuiz(result);
				} else {
					downloadCategories(link);
				}
			}
		};

		task.run(getBaseActivity(), true);
	}

	private void downloadCategories(final String link) {
		QuizJsonTask<String, List<ParentCategoriesItemModel>> task = new QuizJsonTask<String, List<ParentCategoriesItemModel>>() {

			@Override
			public void onTaskPostExecute(List<ParentCategoriesItemModel> result) {
				// The switch happens only when the download gave a list and isForeground is true;
				// otherwise the result is dropped.
				if(result != null && isForeground){					
					System.out.println("1");
					startQuiz(result);
				}
			}
			@Override
			public List<ParentCategoriesItemModel> onTaskRunning(String... params) {
				List<ParentCategoriesItemModel> ls = super
						.onTaskRunning(params);

				// Saving in onTaskRunning, before onTaskPostExecute, means the next start finds
				// the categories in the table and skips the download.
				ITableDefine.CATEGORIES_PARENT_TABLE.insert(ls, true);

				return ls;
			}

			@Override
			protected TypeReference<List<ParentCategoriesItemModel>> getTypeReference() {
				// The anonymous subclass keeps the full generic type
				// List<ParentCategoriesItemModel> at runtime, which Jackson needs to map the JSON
				// into model objects despite type erasure.
				return new TypeReference<List<ParentCategoriesItemModel>>() {
				};
			}
		};

		// A null link starts no task, so the tap then does nothing.
		if (link != null) {
			task.run(getBaseActivity(), link);
		}
	}

}
