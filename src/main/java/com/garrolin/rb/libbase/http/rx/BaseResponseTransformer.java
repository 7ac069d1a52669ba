package com.garrolin.rb.libbase.http.rx;

import com.garrolin.rb.libbase.exceptions.ServerException;
import com.garrolin.rb.libbase.utils.rx.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import retrofit2.Response;

/**
 * Unwraps a Gen-1 Retrofit Response into its body on the main thread. An HTTP failure or an empty
 * body becomes a ServerException with the HTTP code and message; the body's own code is left to
 * the subscriber.
 */
public class BaseResponseTransformer<T> implements ObservableTransformer<Response<T>, T> {

    @Override
    public ObservableSource<T> apply(Observable<Response<T>> upstream) {
        return upstream.flatMap(response -> {
            T body = response.body();
            if (response.isSuccessful() && body != null) {
                return Observable.just(body);
            }
            return Observable.<T>error(new ServerException(response.code(), response.message()));
        }).compose(RxUtil.applyScheduler());
    }
}
