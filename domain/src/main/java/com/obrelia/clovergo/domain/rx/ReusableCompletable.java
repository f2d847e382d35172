/*
 * Base CompletableObserver that keeps the Disposable from onSubscribe so its holder can cancel
 * later; subclasses supply onComplete, and errors are ignored unless onError is overridden.
 */
package com.obrelia.clovergo.domain.rx;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public abstract class ReusableCompletable implements CompletableObserver {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    @Override
    public abstract void onComplete();

    @Override
    public void onError(Throwable e) {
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
        // An observer that was never subscribed reports itself as disposed.
        return true;
    }
}
