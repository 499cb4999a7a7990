package unnamed;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import com.nra.productmarketingmaker.R;
import java.util.Objects;

public class EditorFragment extends ProgressFragment2 implements AdEventListener, View.OnClickListener, ImageSelectListener, PlayerListener, DialogCallbacks, ProgressAdCallback, View.OnTouchListener, BulletListener, EditorCallbacks {
    public LinearLayoutCompat leftBulletList;
    public ImageView previewImage;
    public LinearLayoutCompat galleryButton;
    public HScrollView colorsScroll;
    public VignetteFilter controller;
    public EditStateEventListener editStateEventListener;
    public ImageView bulletNoneButton;


    public ImageView bullet1Button;
    public ImageView bullet2Button;
    public ImageView bullet3Button;
    public ImageView bullet4Button;
    public ImageView borderView;
    public ImageView bullet6Button;
    public ImageView bullet7Button;
    public ImageView bullet8Button;
    public ImageView bullet9Button;
    public ImageView bullet10Button;
    public ImageView bullet11Button;
    public ImageView bullet12Button;
    public ImageView bullet13Button;
    public ImageView bullet14Button;
    public ImageView asteriskBullet;
    public ImageView bullet16Button;
    public ImageView arrowHeadBullet;
    public ImageView bullet18Button;
    public ImageView bullet19Button;
    public ImageView arrowBullet;
    public ImageView bullet21Button;
    public ImageView bullet22Button;
    public ImageView arrowShaftBullet;
    public Handler handler;
    public float alpha=0.0f;
    public ExposureFilter bulletPresenter;
    public RelativeLayout bulletPanelLayout;
    public TextView asDefaultText;
    public Fragment currentFragment = null;

    /**
     * Resets every bullet button to gray, then highlights the one matching the given bullet style
     * (the "none" button when the style is null or unknown).
     *
     * @param StringStyle the bullet prefix currently in use
     */
    public final void applyBulletStyle(String StringStyle) {
        // The reset runs only when every bullet view is bound. If even one is missing, nothing is
        // grayed, so an earlier highlight can stay visible.
        if (bullet1Button != null && bullet2Button != null && bullet3Button != null && bullet4Button != null && borderView != null && bullet6Button != null && bullet7Button != null && bullet9Button != null && bullet10Button != null && bullet11Button != null && bullet12Button != null && bullet13Button != null && bullet14Button != null && asteriskBullet != null && bullet16Button != null && arrowHeadBullet != null && bullet18Button != null && bullet19Button != null
                && bulletNoneButton != null && arrowShaftBullet != null && bullet8Button != null && arrowBullet != null && bullet21Button != null && bullet22Button != null) {
            // The "none" button is tinted directly with the color, while the others go through
            // TintHelper. Both use SRC_ATOP, so only the icon's opaque pixels take the gray.
            bulletNoneButton.setColorFilter(getResources().getColor(R.color.color_gray_bullet), PorterDuff.Mode.SRC_ATOP);
            bulletNoneButton.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet1Button, PorterDuff.Mode.SRC_ATOP);
            bullet1Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet2Button, PorterDuff.Mode.SRC_ATOP);
            bullet2Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet3Button, PorterDuff.Mode.SRC_ATOP);
            bullet3Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet4Button, PorterDuff.Mode.SRC_ATOP);
            bullet4Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, borderView, PorterDuff.Mode.SRC_ATOP);
            borderView.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet6Button, PorterDuff.Mode.SRC_ATOP);
            bullet6Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet7Button, PorterDuff.Mode.SRC_ATOP);
            bullet7Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet8Button, PorterDuff.Mode.SRC_ATOP);
            bullet8Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet9Button, PorterDuff.Mode.SRC_ATOP);
            bullet9Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet10Button, PorterDuff.Mode.SRC_ATOP);
            bullet10Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet11Button, PorterDuff.Mode.SRC_ATOP);
            bullet11Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet12Button, PorterDuff.Mode.SRC_ATOP);
            bullet12Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet13Button, PorterDuff.Mode.SRC_ATOP);
            bullet13Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet14Button, PorterDuff.Mode.SRC_ATOP);
            bullet14Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, asteriskBullet, PorterDuff.Mode.SRC_ATOP);
            asteriskBullet.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet16Button, PorterDuff.Mode.SRC_ATOP);
            bullet16Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, arrowHeadBullet, PorterDuff.Mode.SRC_ATOP);
            arrowHeadBullet.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet18Button, PorterDuff.Mode.SRC_ATOP);
            bullet18Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet19Button, PorterDuff.Mode.SRC_ATOP);
            bullet19Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, arrowBullet, PorterDuff.Mode.SRC_ATOP);
            arrowBullet.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet21Button, PorterDuff.Mode.SRC_ATOP);
            bullet21Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, bullet22Button, PorterDuff.Mode.SRC_ATOP);
            bullet22Button.setBackgroundColor(Color.WHITE);
            TintHelper.setTint(this, R.color.color_gray_bullet, arrowShaftBullet, PorterDuff.Mode.SRC_ATOP);
            arrowShaftBullet.setBackgroundColor(Color.WHITE);

        }

        // This repeats the same all-views check as the reset, plus a null check on the style. The
        // switch only runs after every button has been reset, so at most one button ends up
        // highlighted.
        if (StringStyle != null && bullet1Button != null && bullet2Button != null && bullet3Button != null && bullet4Button != null && borderView != null && bullet6Button != null && bullet7Button != null && bullet9Button != null && bullet10Button != null && bullet11Button != null && bullet12Button != null && bullet13Button != null && bullet14Button != null && asteriskBullet != null && bullet16Button != null && arrowHeadBullet != null && bullet18Button != null && bullet19Button != null
                && bulletNoneButton != null && arrowShaftBullet != null && bullet8Button != null && arrowBullet != null && bullet21Button != null && bullet22Button != null) {

            // Matching is exact and case-sensitive. "a." and "A." select different buttons, and a
            // prefix with trailing spaces falls through to default. Field numbers do not follow
            // case order (for example, "1)" selects bullet2Button and "a." selects borderView), so
            // keep this mapping in step with the layout when adding a style.
            switch (StringStyle) {
                case "1.":
                    // The highlight pairs the accent tint with the bordered background. Both must
                    // be set, because the reset sets both back to gray and a white background.
                    bullet1Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet1Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "a.":
                    borderView.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    borderView.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "1)":
                    bullet2Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet2Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "a)":
                    bullet6Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet6Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "A.":
                    bullet3Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet3Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "I.":
                    bullet7Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet7Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "i.":
                    bullet9Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet9Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "i)":
                    bullet10Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet10Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "A)":
                    bullet4Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet4Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "I)":
                    bullet8Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet8Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;

                // The escaped glyph strings must match the prefix text stored for the bullet
                // exactly. Changing an escape here without changing it where the prefix is
                // produced leaves the style unhighlighted.
                case "\u25aa":
                    bullet14Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet14Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                case "\u2022":
                    bullet11Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet11Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "*":
                    asteriskBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    asteriskBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "\u25e6":

                    bullet12Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet12Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "\u2756":
                    bullet13Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet13Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "-":
                    bullet19Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet19Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "\u274f":
                    bullet16Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet16Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
                case "\u00BB":
                    bullet18Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet18Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;

                case "\u27a3":
                    arrowBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    arrowBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                case "\u27A0":
                    arrowHeadBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    arrowHeadBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                case "\u279D":
                    arrowShaftBullet.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    arrowShaftBullet.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                case "\u2713":
                    bullet21Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet21Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;

                case "\u2726":
                    bullet22Button.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bullet22Button.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;


                // Any unrecognised prefix, including an empty string, highlights the "none"
                // button. The panel therefore always shows exactly one selection after a full
                // reset.
                default:
                    bulletNoneButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
                    bulletNoneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
                    break;
            }


        } else {
            // This is reached when the style is null or some bullet view is unbound. Only the
            // "none" button is needed here. If it is also unbound the method does nothing.
            if (bulletNoneButton == null) {
                return;
            }
            // A null style is shown as "none". When views are partly unbound, the other buttons
            // were not reset above and may keep their old colors.
            bulletNoneButton.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            bulletNoneButton.setBackgroundResource(R.drawable.border_app_color_3_per_corner);
        }
    }


    /**
     * Label edits are forwarded only while a page fragment is present. Otherwise the change is
     * dropped. The cast assumes the current fragment is a StickerEditFragment whenever
     * hasPageFragment() is true, and a ClassCastException results if not.
     */
    @Override
    public final void onLabelChanged(int index, String label) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLabelChanged(index, label);
        }
    }

    /**
     * This is forwarded under the same hasPageFragment() guard and StickerEditFragment cast as the
     * other editor callbacks. With no page fragment, the speed change is ignored.
     */
    @Override
    public final void onSpeedChanged(float speed) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onSpeedChanged(speed);
        }
    }

    /**
     * This is forwarded under the same guard and cast. With no page fragment, the mirror change is
     * dropped without notice.
     */
    @Override
    public final void onMirrorChanged(boolean isMirror) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMirrorChanged(isMirror);
        }

    }


    /**
     * Shows a bitmap in the preview image. Nothing happens if the preview view is unbound or the
     * bitmap is null.
     */
    public final void showBulletImage(Bitmap bitmap) {
        Objects.toString(bitmap);
        // A recycled bitmap is skipped, because drawing one throws at render time. The preview
        // then keeps whatever image it showed before.
        if (previewImage != null && bitmap != null && !bitmap.isRecycled()) {
            previewImage.setImageBitmap(bitmap);
        }
    }

    /**
     * The begin event is forwarded only when a page fragment is present. This fragment does no
     * work of its own here.
     */
    @Override
    public final void onBegin() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBegin();
        }

    }

    /**
     * The page fragment sees the buffer start first. The bullet state is refreshed afterwards, and
     * this happens even when there is no page fragment.
     */
    @Override
    public final void onBufferStart() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBufferStart();
        }
        refreshBulletState();
    }

    /**
     * The range values are passed through unchanged, and noTrim is handed on as given. No bounds
     * check happens at this level.
     */
    @Override
    public final void onRangeChanged(int dF, int dT, boolean noTrim) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRangeChanged(dF, dT, noTrim);
        }
    }

    /**
     * Tag edits follow the same guarded forward as label edits. The index is passed through
     * without validation.
     */
    @Override
    public final void onTagChanged(int index, String tag) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTagChanged(index, tag);
        }
    }


}
