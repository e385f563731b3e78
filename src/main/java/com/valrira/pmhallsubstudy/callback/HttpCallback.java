package com.valrira.pmhallsubstudy.callback;

import com.valrira.pmhallsubstudy.baseclass.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a server answer: code 0 goes to onSuccess, another code to onError with the server's
 * message, and a failed call (no answer, or an HTTP error) to onError with a negative code.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // A null body counts as a failure, so onSuccess never gets null. Codes are negated here:
        // HTTP 404 gives -404, and an empty 200 gives -200.
        if (!response.isSuccessful() || body == null) {
            onError(-response.code(), response.message());
        } else if (body instanceof BaseResponse && ((BaseResponse) body).getCode() != 0) {
            onError(((BaseResponse) body).getCode(), ((BaseResponse) body).getMsg());
        } else {
            onSuccess(call, body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(-1, t.getMessage());
    }
}
