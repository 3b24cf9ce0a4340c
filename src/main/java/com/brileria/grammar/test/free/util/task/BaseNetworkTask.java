package com.brileria.grammar.test.free.util.task;

import android.content.Context;

import com.brileria.grammar.test.free.util.DownloadUtil;
import com.brileria.grammar.test.free.util.HttpUtils;
import com.brileria.grammar.test.free.util.LogTracker;
import com.brileria.grammar.test.free.util.NetworkProblemModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import org.codehaus.jackson.type.TypeReference;

/**
 * A task that reads from the network. It does not run without a network (onNoNetwork instead),
 * and a failed request is reported on the main thread after the run.
 */
public abstract class BaseNetworkTask<Params, Result> extends BaseTask<Params, Result> {
	private static final int TIMEOUT = 10000;

	private NetworkProblemModel.STATUS_NETWORK_CONNECT status = NetworkProblemModel.STATUS_NETWORK_CONNECT.SUCCESS;

	@Override
	public void run(Context pContext, boolean showDialog, Params... params) {
		if (!HttpUtils.checkStatusNetwork(pContext)) {
			onNoNetwork(pContext);
			return;
		}
		status = NetworkProblemModel.STATUS_NETWORK_CONNECT.SUCCESS;
		super.run(pContext, showDialog, params);
	}

	/**
	 * The body of a GET of url, or null when it fails: TIMEOUT when the connection is not made in
	 * time, SOCKET_TIMEOUT when the reply does not come in time, OTHER for an I/O error or an error
	 * status.
	 */
	protected String getRespone(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			try {
				connection.connect();
			} catch (SocketTimeoutException e) {
				LogTracker.writeExceptionLogToFile(e);
				status = NetworkProblemModel.STATUS_NETWORK_CONNECT.TIMEOUT;
				return null;
			}
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			InputStream input = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DownloadUtil.copy(input, body);
			input.close();
			return body.toString("UTF-8");
		} catch (SocketTimeoutException e) {
			LogTracker.writeExceptionLogToFile(e);
			status = NetworkProblemModel.STATUS_NETWORK_CONNECT.SOCKET_TIMEOUT;
		} catch (IOException e) {
			LogTracker.writeExceptionLogToFile(e);
			status = NetworkProblemModel.STATUS_NETWORK_CONNECT.OTHER;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return null;
	}

	@Override
	protected void onTaskFinished(Result result) {
		switch (status) {
			case TIMEOUT:
				onTimeoutException();
				break;
			case SOCKET_TIMEOUT:
				onSocketTimeoutException();
				break;
			case OTHER:
				onIOException();
				break;
			default:
				break;
		}
		super.onTaskFinished(result);
	}

	/**
	 * Null: the subclass gives the type that the reply is read as.
	 */
	protected TypeReference<Result> getTypeReference() {
		return null;
	}

	/**
	 * Off the main thread, with the result read from the reply (null when it failed).
	 */
	protected void onAfterTaskRunning(Result result) {
		LogTracker.writeLogToFile("task result: " + (result != null ? "read" : "none"));
	}

	protected void onNoNetwork(Context pContext) {
		mContext = pContext;
	}

	protected void onTimeoutException() {
		status = NetworkProblemModel.STATUS_NETWORK_CONNECT.SUCCESS;
	}

	protected void onSocketTimeoutException() {
		status = NetworkProblemModel.STATUS_NETWORK_CONNECT.SUCCESS;
	}

	protected void onIOException() {
		status = NetworkProblemModel.STATUS_NETWORK_CONNECT.SUCCESS;
	}
}
