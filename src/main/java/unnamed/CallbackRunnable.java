/*
 * Runs an ActionRunner's action, marks its result true and, when a callback is set, posts a mode-1
 * instance to the main handler.
 */
package unnamed;

public final class CallbackRunnable
        implements Runnable
{
    public final int mode;
    public final ActionRunner owner;

    public CallbackRunnable(ActionRunner actionrunner, int runMode)
    {
        mode =  runMode;
        owner = actionrunner;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
        case 0:
        	 ActionRunner m = owner;
            m.runAction();
            m.result = Boolean.TRUE;
            if(m.callback != null)
            	ActionRunner.mainHandler.post(new CallbackRunnable(m, 1));
            return;

        // Any mode other than 0 skips the action and only delivers the result.
        default:
            owner.deliverResult();
            return;
        }
    }
}
