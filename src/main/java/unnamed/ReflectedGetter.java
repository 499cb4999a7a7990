/*
 * Abstract base for reflected property getters built on ReflectedBase. invoke returns the
 * subclass's get(), computeReflected returns this instance, and resolveGetter and getDelegate
 * forward to the object from getReflected, cast to ReflectedGetter. Concrete subclasses supply
 * only get.
 */
package unnamed;

public abstract class ReflectedGetter extends ReflectedBase implements Getter {

    public ReflectedGetter() {
    }

    public ReflectedGetter(Object receiver) {
        super(receiver);
    }
    
    public ReflectedGetter(Object receiver, Class owner, String name, String descriptor, int tag) {
        super(receiver, owner, name, descriptor, tag);
    }

    @Override
    public ReflectedValue computeReflected() {
        Reflection r = Reflection.instance;
        r.getClass();
        return this;
    }

    @Override
    public Observer2 getGetter() {
        resolveGetter();
        // The resolve call runs for its effect only; both getGetter and resolveGetter return null.
        return null;
    }

    public GetterResult resolveGetter() {
        ReflectedValue refl = getReflected();
        ReflectedGetter getter = (ReflectedGetter) ((Getter) refl);
        getter.resolveGetter();
        return null; 
    }

    @Override
    public Object invoke() {
        return get();
    }

    public Object getDelegate() {
        ReflectedValue refl = getReflected();
        ReflectedGetter getter = (ReflectedGetter) ((Getter) refl);
        return getter.getDelegate();
    }

    public abstract Object get();
}
