package com.lordalia.paylib.net;

/**
 * ApiTask's answer, on the main thread: onSuccess with the body when the gateway's status is "0"
 * (or the body is not JSON), onFail with the gateway's msg otherwise, onError with the HTTP status
 * (1005 when no response was read).
 */
public interface TaskCallback<T> {

	void onSuccess(T result);

	void onFail(T message);

	void onError(int status);
}
