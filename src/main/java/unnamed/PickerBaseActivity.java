package unnamed;

import android.os.Bundle;

import com.nra.productmarketingmaker.R;

/**
 * Base of the gallery picker screen: sets the picker layout before the subclass looks up its
 * views in onCreate.
 */
public abstract class PickerBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obgallerylib_activity_photo_picker);
    }
}
