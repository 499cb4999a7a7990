/*
 * Callback that forwards one kind of change to a FragmentManager, chosen by mode: 0 takes a
 * Configuration, 1 an Integer, 2 a MultiWindowModeInfo, and any other mode a
 * PictureInPictureModeInfo. In every mode the call reaches the manager only while its J() returns
 * true, and each call passes false as one argument.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

public final class FragmentConsumer implements Callback{
    public final int mode;
    public final FragmentManager fragmentManager;

    public FragmentConsumer(final FragmentManager fragmentManager, final int mode){
        super();
        this.mode=mode;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void accept(Object obj) {
        switch (mode){
            case 0:
                // The casts in each branch throw ClassCastException if the object does not match
                // the type this mode expects.
                Configuration configuration = (Configuration)obj;
                FragmentManager ja = this.fragmentManager;
                if (ja.J()) {
                    ja.h(false, configuration);
                }
                break;
            case 1:
                Integer num = (Integer)obj;
                FragmentManager ja2 = this.fragmentManager;
                // Only the value 80 reaches l(false); any other integer is ignored. If J() is true
                // and num is null, intValue throws NullPointerException.
                if (ja2.J() && num.intValue() == 80) {
                    ja2.l(false);
                }
                break;
            case 2:
                MultiWindowModeInfo multiWindowInfo = (MultiWindowModeInfo)obj;
                FragmentManager ja3 = this.fragmentManager;
                if (ja3.J()) {
                    ja3.m(multiWindowInfo.isInMultiWindowMode, false);
                }
                break;
            default:
                PictureInPictureModeInfo pictureInfo = (PictureInPictureModeInfo)obj;
                FragmentManager ja4 = this.fragmentManager;
                if (ja4.J()) {
                    ja4.r(pictureInfo.isInPictureInPictureMode, false);
                }
                break;
        }

    }
}
