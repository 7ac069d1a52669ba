package com.garrolin.rb.libbase.base.rx;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Binds streams to a presenter's lifecycle: a stream ends at the event that closes the one current
 * when it was subscribed (CREATE - DESTROY, START - STOP, STOP - DESTROY).
 */
public class RxLifecycleAndroid {

    private static final Function<PresenterEvent, PresenterEvent> PRESENTER_LIFECYCLE = lastEvent -> {
        switch (lastEvent) {
            case CREATE:
                return PresenterEvent.DESTROY;
            case START:
                return PresenterEvent.STOP;
            case STOP:
                return PresenterEvent.DESTROY;
            case DESTROY:
                throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle after destroy.");
            default:
                throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
        }
    };

    private RxLifecycleAndroid() {
    }

    public static <T> LifecycleTransformer<T> bindPresenter(Observable<PresenterEvent> lifecycle) {
        return RxLifecycle.bind(lifecycle, PRESENTER_LIFECYCLE);
    }
}
