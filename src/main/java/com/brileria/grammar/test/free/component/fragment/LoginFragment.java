/*
 * Declares only a header titled from header_login and the layout_login content, with no view setup
 * or event handling of its own.
 */
package com.brileria.grammar.test.free.component.fragment;

import com.brileria.grammar.test.free.component.base.BaseQuizHaveHeaderFragment;
import com.brileria.grammar.test.free.v2.R;

public class LoginFragment extends BaseQuizHaveHeaderFragment {
    @Override
    protected String getIDTextHeader() {
        return getString(R.string.header_login);
    }

    @Override
    protected int getIDLayoutContent() {
        return R.layout.layout_login;
    }
}
