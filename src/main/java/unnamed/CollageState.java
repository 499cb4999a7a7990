package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The image path that comes back to the collage screen from a screen it opened (background image,
 * cropped sticker); the collage screen observes it and applies the path as its background.
 */
public final class CollageState extends MutableLiveData<Object> {

    public void setImagePath(String path) {
        setValue(path);
    }

    public void observe(LifecycleOwner owner, ResultListener listener) {
        Observer<Object> observer = listener::onLiveDataChanged;
        observe(owner, observer);
    }
}
