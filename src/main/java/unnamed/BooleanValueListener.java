/*
 * Callback that receives an int and a Boolean, which may be null, through onLoadMoreTags.
 */
package unnamed;

public interface BooleanValueListener {
    void onLoadMoreTags(int i, Boolean z);
}
