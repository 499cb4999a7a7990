/*
 * Passes every onNext, onError and onComplete straight to the downstream observer while holding
 * two disposables: the one from onSubscribe, stored once in upstream, and one handed to
 * setDisposable, stored in this object itself as an AtomicReference. dispose passes both to
 * DisposableOps.dispose, upstream first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposableObserver extends AtomicReference implements Observer, Disposable {

    private static final long serialVersionUID = 8094547886072529208L;
    final Observer downstream;

    final AtomicReference<Disposable> upstream;

    public AtomicDisposableObserver(Observer downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference<Disposable>();
    }

    @Override
    public void dispose() {
        DisposableOps.dispose(this.upstream);
        DisposableOps.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Only the reference filled by setDisposable is checked here; the upstream reference is
        // not consulted.
        return DisposableOps.isDisposed((Disposable) this.get());
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public void onNext(Object t) {
        this.downstream.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableOps.setOnce(this.upstream, d);
    }

    public void setDisposable(Disposable d) {
        DisposableOps.setOnce(this, d);
    }
}
