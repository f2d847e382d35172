/*
 * Base Observer that keeps the Disposable from onSubscribe so its holder can dispose it;
 * subclasses supply onNext, while onError and onComplete do nothing unless overridden.
 */
package com.obrelia.clovergo.domain.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ReusableObserver<T> implements Observer<T> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public final void dispose() {
        if(disposable != null) {
            disposable.dispose();
        }
    }

    public boolean isDisposed() {
        if(disposable != null) {
            return disposable.isDisposed();
        }
        // Unlike ReusableCompletable, an observer that was never subscribed reports not disposed.
        return false;
    }
}
