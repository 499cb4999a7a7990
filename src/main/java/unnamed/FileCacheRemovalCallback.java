/*
 * Runs when a Repository's work completes. A non-null throwable is published to the repository's
 * state as a FinalFailure, and in either case the file's absolute path is removed from the shared
 * activeFiles collection under activeFilesLock.
 */
package unnamed;

public final class FileCacheRemovalCallback extends LambdaBase implements CancelCallback {
    final Repository this$0;

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        if (th != null) {
            this.this$0.state.setValue(new FinalFailure(th));
        }
        synchronized (Repository.activeFilesLock) {
            Repository.activeFiles.remove(this.this$0.getFile().getAbsolutePath());
        }
    }

    public FileCacheRemovalCallback(Repository repository) {
        super(1);
        this.this$0 = repository;
    }
}
