/*
 * Click handler for dialog buttons in the image overlay editor, with mode choosing one of two
 * actions. Both modes cancel a pending rewarded-ad retry before anything else.
 */
package unnamed;

import android.view.View;

public final class DialogClickListener8 implements View.OnClickListener {
   public final int mode;
   public final ImageOverlayEditorFragment owner;

   @Override
   public final void onClick(View view) {
      ImageOverlayEditorFragment fragment;
      // Mode 0 only dismisses the dialog; any other mode also opens the signup activity, but only
      // when tabAdapter is set.
      switch(this.mode) {
      case 0:
         AdManager.getInstance().cancelRetryRewardedAd();
         fragment = this.owner;
         // The dialog may not exist yet, so it is checked before dismissing.
         if (fragment.dialog != null) {
            fragment.dialog.dismiss();
         }
         break;
      default:
         ImageOverlayEditorFragment.getLogTag();
         AdManager.getInstance().cancelRetryRewardedAd();
         fragment = this.owner;
         // When tabAdapter is null, only the ad retry is cancelled and the dialog stays open.
         if (fragment.tabAdapter != null) {
            fragment.openSignupActivity();
            if (fragment.dialog != null) {
               fragment.dialog.dismiss();
            }
         }
      }

   }

   public DialogClickListener8(ImageOverlayEditorFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }
}
