package lib.core.base.net;

import com.briroza.core.http.HttpCallback;

/**
 * An API callback with three outcomes: the data, an error answer from the server, or a request
 * that failed.
 */
public abstract class RequestCallback extends HttpCallback {

    @Override
    public abstract void onSuccess(String data);

    public abstract void onError(Exception e);

    public abstract void onFailure();

    @Override
    public void onError(int code, String errorMsg) {
        onError(new Exception(errorMsg));
    }

    @Override
    public void onFailure(Exception ex) {
        onFailure();
    }
}
