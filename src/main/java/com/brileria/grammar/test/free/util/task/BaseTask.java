package com.brileria.grammar.test.free.util.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brileria.grammar.test.free.util.LogTracker;
import com.brileria.grammar.test.free.v2.R;

import java.io.IOException;

/**
 * Runs onTaskRunning off the main thread and hands its result to onTaskPostExecute on it. An
 * IOException in onTaskRunning is logged and gives a null result.
 */
public abstract class BaseTask<Params, Result> {
	protected Context mContext;

	public void run(Context pContext, Params... params) {
		run(pContext, false, params);
	}

	/**
	 * @param showDialog shows the loading dialog while the task runs
	 */
	public void run(Context pContext, boolean showDialog, Params... params) {
		mContext = pContext;
		final Dialog loadingDialog = showDialog ? showLoadingDialog() : null;
		new AsyncTask<Params, Void, Result>() {
			@Override
			protected Result doInBackground(Params... taskParams) {
				try {
					return onTaskRunning(taskParams);
				} catch (IOException e) {
					LogTracker.writeExceptionLogToFile(e);
					return null;
				}
			}

			@Override
			protected void onPostExecute(Result result) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				onTaskFinished(result);
			}
		}.execute(params);
	}

	private Dialog showLoadingDialog() {
		Dialog dialog = new Dialog(mContext);
		dialog.setContentView(R.layout.loading_dialog_view);
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	/**
	 * On the main thread, once the task has run.
	 */
	protected void onTaskFinished(Result result) {
		onTaskPostExecute(result);
	}

	public abstract Result onTaskRunning(Params... params) throws IOException;

	public abstract void onTaskPostExecute(Result result);
}
