/*
 * Base for network tasks whose result comes from a JSON response. onTaskRunning fetches the text
 * for the URL in params[0], parses it with JsonUtil into the subclass's type reference, passes it
 * to onAfterTaskRunning and returns it. Each network failure reported through the base class hooks
 * is logged to the file log and shown to the user in a DialogNetworkUnavaiable.
 */
package com.brileria.grammar.test.free.util.task;

import android.content.Context;

import com.brileria.grammar.test.free.base.activity.BaseFragmentActivity;
import com.brileria.grammar.test.free.util.JsonUtil;
import com.brileria.grammar.test.free.util.LogTracker;
import com.brileria.grammar.test.free.v2.R;
import com.brileria.grammar.test.free.widget.dialog.DialogNetworkUnavaiable;

public abstract class QuizJsonTask<Params, Result> extends BaseNetworkTask<Params, Result> {

    @Override
    public void run(final Context pContext, Params... params) {
        super.run(pContext, params);
    }

    /**
     * @param showDialog is it will show loading dialog
     */
    @Override
    public void run(final Context pContext, final boolean showDialog, Params... params) {
        super.run(pContext, showDialog, params);
    }

    @Override
    public Result onTaskRunning(Params... params) {
        Result resultTaskRunning = null;
        // When getTypeReference returns null, nothing is fetched and the result stays null.
        if (getTypeReference() != null) {
            resultTaskRunning = JsonUtil.fromString(
                    getRespone((String) params[0]),
                    getTypeReference());
            onAfterTaskRunning(resultTaskRunning);
        }
        return resultTaskRunning;
    }

    @Override
    protected void onNoNetwork(Context pContext) {
        super.onNoNetwork(pContext);
        LogTracker.writeLogToFile("onNoNetwork");
        showNetwork(mContext.getString(R.string.no_network));
    }

    @Override
    protected void onTimeoutException() {
        super.onTimeoutException();
        LogTracker.writeLogToFile("onTimeoutException");
        // Both timeout kinds show the same connect_timeout message.
        showNetwork(mContext.getString(R.string.connect_timeout));
    }

    @Override
    protected void onSocketTimeoutException() {
        super.onSocketTimeoutException();
        LogTracker.writeLogToFile("onSocketTimeoutException");
        showNetwork(mContext.getString(R.string.connect_timeout));
    }

    @Override
    protected void onIOException() {
        super.onIOException();
        LogTracker.writeLogToFile("onIOException");
        showNetwork(mContext.getString(R.string.connect_io));
    }

    private void showNetwork(final String message) {
        // Without a context no dialog is shown; with one, the context must be a
        // BaseFragmentActivity or the cast below fails.
        if (mContext != null) {
            final DialogNetworkUnavaiable dialog = new DialogNetworkUnavaiable();
            // When the message is null, the dialog's content is left unset.
            if (message != null) {
                dialog.setContent(message);
            }
            dialog.show((BaseFragmentActivity) mContext);
        }
    }
}
