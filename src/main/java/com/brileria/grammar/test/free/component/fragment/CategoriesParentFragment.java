/*
 * Shows the level-2 categories from a list handed over through the activity's temp slot, and on a
 * tap gets that category's quizzes. checkExitsDataInDB first reads them from the local
 * categories-child table in a BaseTask. When that gives nothing usable, loadListQuizFromCategories
 * fetches JSON from the server, stores the rows in the same table and returns them. Either path
 * ends in loadChildCategory, which puts the list in the temp slot and switches to the child
 * screen. childItem, adapter and lstItem are each created only once and kept across later
 * onActivityCreated calls.
 */
package com.brileria.grammar.test.free.component.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.database.table.ITableDefine;
import com.brileria.grammar.test.free.model.client.database.CategoriesChildItemModel;
import com.brileria.grammar.test.free.model.server.ParentCategoriesItemModel;
import com.brileria.grammar.test.free.util.Constant;
import com.brileria.grammar.test.free.util.IURLDefine;
import com.brileria.grammar.test.free.util.task.BaseTask;
import com.brileria.grammar.test.free.util.task.QuizJsonTask;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.AllCategoriesAdapter;
import com.brileria.grammar.test.free.widget.model.CategoryChildLV2Model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class CategoriesParentFragment extends BaseQuizHaveHeaderFragment implements AdapterView.OnItemClickListener {
    private List<ParentCategoriesItemModel> lstCategory = null;
    private AllCategoriesAdapter adapter = null;
    private ListView lstItem = null;
    private List<CategoryChildLV2Model> childItem;

    @Override
    protected String getIDTextHeader() {
        return getString(R.string.header_categories_parent);
    }

    @Override
    protected int getIDLayoutContent() {
        return R.layout.layout_categories_parent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The temp slot is read only while lstCategory is null, so later calls keep the first list
        // received.
        if (lstCategory == null) {
            lstCategory = (List<ParentCategoriesItemModel>) getBaseActivity().getTempObjectAndClear();
        }
        // For example, entries at levels 1, 2 and 2 give two rows in the same order. A row
        // position is therefore an index into childItem, not into lstCategory.
        if (childItem == null) {
            childItem = new ArrayList<CategoryChildLV2Model>();
            for (ParentCategoriesItemModel parentItem : lstCategory) {
                // Only level-2 entries become rows, and each is given level 1 for the adapter.
                if (parentItem.getLevel() == Constant.CATEGORY_LEVEL_2) {
                    CategoryChildLV2Model item = new CategoryChildLV2Model();
                    item.setCategoryId(parentItem.getCategoryID());
                    item.setCategoryName(parentItem.getCategoryName());
                    item.setLv(Constant.CATEGORY_LEVEL_1);
                    childItem.add(item);
                }
            }
        }
        if (adapter == null) {
            adapter = new AllCategoriesAdapter(getBaseActivity(), childItem);
        }
        if (lstItem == null) {
            lstItem = (ListView) viewContent.findViewById(R.id.lstItem);
        }
        lstItem.setAdapter(adapter);
        lstItem.setOnItemClickListener(this);

    }

    /**
     * A null or empty list does nothing, so a category with no quizzes leaves the user on this
     * screen.
     */
    private void loadChildCategory(List<CategoriesChildItemModel> lstQuizTest) {
        if (lstQuizTest != null && lstQuizTest.size() > 0) {
            getBaseActivity().setTempObject(lstQuizTest);
            switchFragment(CategoriesChildFragment.class);
        }
    }

    /**
     * Local-first lookup: the table query for categoryID runs in onTaskRunning, and
     * onTaskPostExecute chooses which path to take.
     */
    private void checkExitsDataInDB(final int categoryID) {
        BaseTask<Void, List<CategoriesChildItemModel>> task = new BaseTask<Void, List<CategoriesChildItemModel>>() {
            @Override
            public List<CategoriesChildItemModel> onTaskRunning(Void... params) throws IOException {
                return ITableDefine.CATEGORIES_CHILD_TABLE.getListByCategoryID(categoryID);
            }

            @Override
            public void onTaskPostExecute(List<CategoriesChildItemModel> result) {
                // The cached list is used only when it is non-empty and the fragment is in the
                // foreground. Any other result, including an empty list, starts the server load.
                if (result != null && !result.isEmpty() && isForeground) {
                    loadChildCategory(result);
                } else {
                    loadListQuizFromCategories(categoryID);
                }
            }
        };
        task.run(getBaseActivity(), true);
    }

    /**
     * Fetches the category's quiz list from a URL built from categoryId as a string. The JSON is
     * parsed into the type returned by getTypeReference.
     */
    private void loadListQuizFromCategories(final int categoryId) {
        QuizJsonTask<String, List<CategoriesChildItemModel>> task = new QuizJsonTask<String, List<CategoriesChildItemModel>>() {
            @Override
            public void onTaskPostExecute(List<CategoriesChildItemModel> result) {
                // Unlike the table path, a non-null empty list still reaches loadChildCategory,
                // which then ignores it.
                if (result != null && isForeground) {
                	System.out.println("1");
                    loadChildCategory(result);
                }
            }

			@Override
			public List<CategoriesChildItemModel> onTaskRunning(String... params) {
				// The parent does the fetch and parse. The rows are written to the table before
				// returning, so a later tap on this category can be served by the table lookup.
				List<CategoriesChildItemModel> result = super.onTaskRunning(params);
				ITableDefine.CATEGORIES_CHILD_TABLE.insert(result, false);
				return result;
			}
            
            @Override
            protected TypeReference<List<CategoriesChildItemModel>> getTypeReference() {
                return new TypeReference<List<CategoriesChildItemModel>>() {
                };
            }
        };
        task.run(getBaseActivity(), IURLDefine.getListCategoryById("" + categoryId));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes childItem, which holds only the level-2 rows the adapter shows.
        checkExitsDataInDB(childItem.get(position).getCategoryId());
    }
}
