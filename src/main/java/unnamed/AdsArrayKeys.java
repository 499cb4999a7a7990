package unnamed;

import com.nra.productmarketingmaker.R;

/**
 * Array resource ids the ad set-up reads.
 */
public final class AdsArrayKeys {
    public static final int obadmob_test_device_ids_array = R.array.obadmob_test_device_ids_array;
}
