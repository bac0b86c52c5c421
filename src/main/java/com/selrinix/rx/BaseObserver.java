package com.selrinix.rx;

import com.selrinix.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只需实现 onNext 的 Observer。onComplete、onError 和 onDisposable 都会取消订阅，
 * 所以在 onNext 里调用 onComplete() 可以停掉 interval 之类的流。
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.xswShowLog("BaseObserver onError: " + e);
        onDisposable();
    }

    @Override
    public void onComplete() {
        onDisposable();
    }

    /**
     * 取消订阅，之后不再收到 onNext。可重复调用。
     */
    public void onDisposable() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
