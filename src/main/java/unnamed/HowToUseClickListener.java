/*
 * Maps one click index to an action on HowToUseFragment3. Indexes 0 to 3 open sub how-to-use
 * screens with codes 21, 18, 19 and 20, index 4 starts the font picker through FontConfigManager,
 * and any other index starts PictogramUserGuideActivity. The last two act only while the
 * fragment's baseActivity passes AppUtils.isContextValid; otherwise the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ui.fragment.how_to_use.PictogramUserGuideActivity;

public final class HowToUseClickListener implements View.OnClickListener {
    public final HowToUseFragment3 fragment;
    public final int index;

    public HowToUseClickListener(HowToUseFragment3 fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.openSubHowToUseFragment(21);
                return;
            case 1:
                this.fragment.openSubHowToUseFragment(18);
                return;
            case 2:
                this.fragment.openSubHowToUseFragment(19);
                return;
            case 3:
                this.fragment.openSubHowToUseFragment(20);
                return;
            case 4:
                HowToUseFragment3 howToUseFragment = this.fragment;
                if (AppUtils.isContextValid(howToUseFragment.baseActivity)) {
                    // The returned instance is not kept; startFontPicker is called statically with
                    // baseActivity.
                    FontConfigManager.getInstance();
                    FontConfigManager.startFontPicker(howToUseFragment.baseActivity);
                    return;
                }
                return;
            default:
                HowToUseFragment3 howToUseFragment2 = this.fragment;
                if (AppUtils.isContextValid(howToUseFragment2.baseActivity)) {
                    // The intent is built with baseActivity as its context but started through the
                    // fragment.
                    howToUseFragment2.startActivity(new Intent(howToUseFragment2.baseActivity, PictogramUserGuideActivity.class));
                    return;
                }
                return;
        }
    }
}
