/*
 * Pairs a reflective Method with an integer priority and makes the method accessible as soon as it
 * is wrapped. Equality and hashing use only the method name and priority, so overloads sharing
 * both compare equal.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectedMethod {
    public final Method method;
    public final int priority;

    public ReflectedMethod(Method method, int i) {
        this.priority = i;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReflectedMethod)) {
                return false;
            }
            ReflectedMethod reflectedMethod = (ReflectedMethod) obj;
            if (this.priority != reflectedMethod.priority || !this.method.getName().equals(reflectedMethod.method.getName())) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, priority 2 adds 62 to the name's hash code.
        return this.method.getName().hashCode() + (this.priority * 31);
    }
}
