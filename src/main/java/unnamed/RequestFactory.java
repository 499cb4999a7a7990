/*
 * Abstract factory whose create builds a ResponseResult from a continuation and a reason object.
 */
package unnamed;

public abstract class RequestFactory {
    public abstract ResponseResult create(Continuation3 width, Object reason);
}
