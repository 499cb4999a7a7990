/*
 * Shows ten background placement choices (aspect fill, center, four edges, four corners) as tiles
 * in a horizontal scroller and keeps one of them marked as selected. The selection lives in the
 * shared static EditorState.strokeMode as a number from 1 to 10, so this fragment both reads and
 * writes state that other code can also change. A tap writes the new number, repaints every tile
 * as unselected, paints the matching tile as selected, and then reports the number to
 * scaleListener. The same reset-then-highlight pair runs when the view is first created and each
 * time the fragment becomes visible, so the strip follows changes made elsewhere. View fields are
 * filled in onCreateView, wired in onViewCreated and cleared in onDestroyView; every painting step
 * checks its views for null, so calls outside that window paint nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.nra.productmarketingmaker.R;

public class ScaleOptionsFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Receives onBackgroundScaleChanged with the chosen number (1 to 10). While it is null, taps
     * on the tiles are ignored entirely: strokeMode is not changed and nothing is repainted.
     */
    public PlayerListener scaleListener;
    /**
     * Scroller holding the tiles. highlightSelectedScale needs it to be non-null before it paints
     * anything, because it also scrolls the selected label into view.
     */
    public HorizontalScrollView scaleScroll;
    /**
     * Click targets for the ten options. Only these get this fragment as their click listener; the
     * ids checked in onClick are theirs.
     */
    public LinearLayoutCompat aspectFillButton, topButton, bottomButton, leftButton, rightButton, topLeftButton,
            topRightButton, bottomLeftButton, bottomRightButton, centerButton;
    /**
     * Frame around each tile. Its background switches between a white border when unselected and a
     * selection border when selected.
     */
    public LinearLayout aspectFillLayout, topLayout, bottomLayout, leftLayout, rightLayout, topLeftLayout,
            topRightLayout, bottomLeftLayout, bottomRightLayout, centerLayout;
    /**
     * Icon for each tile. resetScaleOptions sets its drawable, while highlightSelectedScale leaves
     * the icon as it is.
     */
    public ImageView aspectFillImage, topImage, bottomImage, leftImage, rightImage, topLeftImage,
            topRightImage, bottomLeftImage, bottomRightImage, centerImage;
    /**
     * Label for each tile. Its text colour and background are swapped between black-on-white and
     * white on the selected-label drawable.
     */
    public TextView aspectFillText, topText, bottomText, leftText, rightText, topLeftText,
            topRightText, bottomLeftText, bottomRightText, centerText;

    /**
     * Repaints from EditorState.strokeMode whenever the fragment is reported visible, for example
     * after another page changed the value. Before onCreateView or after onDestroyView the view
     * fields are null, so the guards inside the two paint methods skip every tile.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Any Throwable from painting is printed and swallowed, so a failure here does not
            // stop the visibility change.
            try {
                resetScaleOptions();
                highlightSelectedScale();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs after onCreateView has filled the fields, which is why listeners can be attached and
     * the first paint can happen here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only when all ten buttons were found. If any one lookup came back
        // null, none of the options respond to taps, although painting still works per tile.
        if (aspectFillButton != null && topButton != null && bottomButton != null && leftButton != null && rightButton != null
                && topLeftButton != null && topRightButton != null && bottomLeftButton != null && bottomRightButton != null
                && centerButton != null) {
            aspectFillButton.setOnClickListener(this);
            topButton.setOnClickListener(this);
            bottomButton.setOnClickListener(this);
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
            topLeftButton.setOnClickListener(this);
            topRightButton.setOnClickListener(this);
            bottomLeftButton.setOnClickListener(this);
            bottomRightButton.setOnClickListener(this);
            centerButton.setOnClickListener(this);
        }
        // First paint: clear all tiles, then mark the one matching the current strokeMode. Without
        // it the strip would show only the layout's own look until the fragment is next reported
        // visible.
        resetScaleOptions();
        highlightSelectedScale();
        int opacity= EditorState.opacityA;
    }
    /**
     * Inflates the option strip and looks up every view the other methods use. The tiles come in
     * groups of four views each: button, frame, icon and label.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragView = inflater.inflate(R.layout.background_scale_fragment, container, false);
        // Each lookup is cast to the field's type. A type mismatch throws here, which leaves this
        // and all later fields null. The view is still returned, and the null guards elsewhere
        // then skip the affected tiles.
        try {
            scaleScroll = fragView.findViewById(R.id.layScrollScale);
            aspectFillButton = fragView.findViewById(R.id.btnScaleAspectFill);
            topButton = fragView.findViewById(R.id.btnScaleTop);
            bottomButton = fragView.findViewById(R.id.btnScaleBottom);
            leftButton = fragView.findViewById(R.id.btnScaleLeft);
            rightButton = fragView.findViewById(R.id.btnScaleRight);
            topLeftButton = fragView.findViewById(R.id.btnScaleTopLeft);
            topRightButton = fragView.findViewById(R.id.btnScaleTopRight);
            bottomLeftButton = fragView.findViewById(R.id.btnScaleBottomLeft);
            bottomRightButton = fragView.findViewById(R.id.btnScaleBottomRight);
            centerButton = fragView.findViewById(R.id.btnScaleCenter);
            aspectFillLayout = fragView.findViewById(R.id.layMainScaleAspectFill);
            centerLayout = fragView.findViewById(R.id.layMainScaleCenter);
            topLayout = fragView.findViewById(R.id.layMainScaleTop);
            bottomLayout = fragView.findViewById(R.id.layMainScaleBottom);
            leftLayout = fragView.findViewById(R.id.layMainScaleLeft);
            rightLayout = fragView.findViewById(R.id.layMainScaleRight);
            topLeftLayout = fragView.findViewById(R.id.layMainScaleTopLeft);
            topRightLayout = fragView.findViewById(R.id.layMainScaleTopRight);
            bottomLeftLayout = fragView.findViewById(R.id.layMainScaleBottomLeft);
            bottomRightLayout = fragView.findViewById(R.id.layMainScaleBottomRight);
            aspectFillImage = fragView.findViewById(R.id.imgAspectFill);
            centerImage = fragView.findViewById(R.id.imgCenter);
            topImage = fragView.findViewById(R.id.imgTop);
            bottomImage = fragView.findViewById(R.id.imgBottom);
            leftImage = fragView.findViewById(R.id.imgLeft);
            rightImage = fragView.findViewById(R.id.imgRight);
            topLeftImage = fragView.findViewById(R.id.imgTopLeft);
            topRightImage = fragView.findViewById(R.id.imgTopRight);
            bottomLeftImage = fragView.findViewById(R.id.imgBottomLeft);
            bottomRightImage = fragView.findViewById(R.id.imgBottomRight);
            aspectFillText = fragView.findViewById(R.id.txtAspectFill);
            centerText = fragView.findViewById(R.id.txtCenter);
            topText = fragView.findViewById(R.id.txtTop);
            bottomText = fragView.findViewById(R.id.txtBottom);
            leftText = fragView.findViewById(R.id.txtLeft);
            rightText = fragView.findViewById(R.id.txtRight);
            topLeftText = fragView.findViewById(R.id.txtTopLeft);
            topRightText = fragView.findViewById(R.id.txtTopRight);
            bottomLeftText = fragView.findViewById(R.id.txtBottomLeft);
            bottomRightText = fragView.findViewById(R.id.txtBottomRight);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return fragView;
    }

    /**
     * Puts every tile into its unselected look: default icon, black label on a white background,
     * and a white frame border. A tile is touched only when all four of its views are non-null.
     * This never marks anything as selected, so callers follow it with highlightSelectedScale.
     */
    public final void resetScaleOptions() {
        // Only the aspect-fill tile is gated on isAdded(); the other nine tiles are reset whether
        // or not the fragment is attached.
        if (isAdded()) {
            if (aspectFillImage != null && aspectFillText != null && aspectFillButton != null && aspectFillLayout != null) {
                aspectFillImage.setImageResource(R.drawable.ic_bkg_options_scale_aspect_fill);
                // Label colour goes through the shared StringUtils helper with the activity, while
                // the label background below reads the colour straight from resources.
                StringUtils.setTextColorRes(activity, R.color.black, aspectFillText);
                aspectFillText.setBackgroundColor(activity.getResources().getColor(R.color.white));
                aspectFillLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
            }
        }
        // Same reset for the center tile; the pattern repeats unchanged for each edge and corner
        // tile below.
        if (centerImage != null && centerText != null && centerButton != null && centerLayout != null) {
            centerImage.setImageResource(R.drawable.ic_bkg_options_scale_center);
            StringUtils.setTextColorRes(activity, R.color.black, centerText);
            centerText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            centerLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (topImage != null && topText != null && topButton != null && topLayout != null) {
            topImage.setImageResource(R.drawable.ic_bkg_options_scale_top);
            StringUtils.setTextColorRes(activity, R.color.black, topText);
            topText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            topLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (bottomImage != null && bottomText != null && bottomButton != null && bottomLayout != null) {
            bottomImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom);
            StringUtils.setTextColorRes(activity, R.color.black, bottomText);
            bottomText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            bottomLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (leftImage != null && leftText != null && leftButton != null && leftLayout != null) {
            leftImage.setImageResource(R.drawable.ic_bkg_options_scale_left);
            StringUtils.setTextColorRes(activity, R.color.black, leftText);
            leftText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            leftLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (rightImage != null && rightText != null && rightButton != null && rightLayout != null) {
            rightImage.setImageResource(R.drawable.ic_bkg_options_scale_right);
            StringUtils.setTextColorRes(activity, R.color.black, rightText);
            rightText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            rightLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (topLeftImage != null && topLeftText != null && topLeftButton != null && topLeftLayout != null) {
            topLeftImage.setImageResource(R.drawable.ic_bkg_options_scale_top_left);
            StringUtils.setTextColorRes(activity, R.color.black, topLeftText);
            topLeftText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            topLeftLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (topRightImage != null && topRightText != null && topRightButton != null && topRightLayout != null) {
            topRightImage.setImageResource(R.drawable.ic_bkg_options_scale_top_right);
            StringUtils.setTextColorRes(activity, R.color.black, topRightText);
            topRightText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            topRightLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (bottomLeftImage != null && bottomLeftText != null && bottomLeftButton != null && bottomLeftLayout != null) {
            bottomLeftImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom_left);
            StringUtils.setTextColorRes(activity, R.color.black, bottomLeftText);
            bottomLeftText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            bottomLeftLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
        if (bottomRightImage != null && bottomRightText != null && bottomRightButton != null && bottomRightLayout != null) {
            bottomRightImage.setImageResource(R.drawable.ic_bkg_options_scale_bottom_right);
            StringUtils.setTextColorRes(activity, R.color.black, bottomRightText);
            bottomRightText.setBackgroundColor(activity.getResources().getColor(R.color.white));
            bottomRightLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        }
    }

    /**
     * Paints exactly one tile as selected, chosen by EditorState.strokeMode. It never clears the
     * other tiles, so if it were called without resetScaleOptions first, the previously selected
     * tile would stay highlighted as well.
     */
    public final void highlightSelectedScale() {
        //Mark the selected scale option on the layout
        switch (EditorState.strokeMode) {
            case 2:
                // Besides the tile's four views, the scroller must also be non-null; otherwise the
                // tile is left in its reset look.
                if (centerImage != null && centerText != null && centerButton != null && centerLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, centerText);
                    centerText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    centerLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    // Passing the label as both the child and the focused view asks the horizontal
                    // scroller to bring that label into view, so the selected option is visible
                    // even if it is far off to one side.
                    scaleScroll.requestChildFocus(centerText, centerText);
                }
                break;
            case 3:
                if (topImage != null && topText != null && topButton != null && topLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, topText);
                    topText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    topLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(topText, topText);
                }
                break;
            case 4:
                if (bottomImage != null && bottomText != null && bottomButton != null && bottomLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, bottomText);
                    bottomText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    bottomLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(bottomText, bottomText);
                }
                break;
            case 5:
                if (leftImage != null && leftText != null && leftButton != null && leftLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, leftText);
                    leftText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    leftLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(leftText, leftText);
                }
                break;
            case 6:
                if (rightImage != null && rightText != null && rightButton != null && rightLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, rightText);
                    rightText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    rightLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(rightText, rightText);
                }
                break;
            case 7:
                if (topLeftImage != null && topLeftText != null && topLeftButton != null && topLeftLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, topLeftText);
                    topLeftText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    topLeftLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(topLeftText, topLeftText);
                }
                break;
            case 8:
                if (topRightImage != null && topRightText != null && topRightButton != null && topRightLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, topRightText);
                    topRightText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    topRightLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(topRightText, topRightText);
                }
                break;
            case 9:
                if (bottomLeftImage != null && bottomLeftText != null && bottomLeftButton != null && bottomLeftLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, bottomLeftText);
                    bottomLeftText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    bottomLeftLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(bottomLeftText, bottomLeftText);
                }
                break;
            case 10:
                if (bottomRightImage != null && bottomRightText != null && bottomRightButton != null && bottomRightLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, bottomRightText);
                    bottomRightText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    bottomRightLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(bottomRightText, bottomRightText);
                }
                break;
            // Covers 1 and any number outside 2 to 10. For example, a strokeMode of 0 or 11 shows
            // aspect fill as selected.
            default:
                if (aspectFillImage != null && aspectFillText != null && aspectFillButton != null && aspectFillLayout != null && scaleScroll != null) {
                    StringUtils.setTextColorRes(activity, R.color.white, aspectFillText);
                    aspectFillText.setBackgroundResource(R.drawable.bg_bkg_option_scale_text);
                    aspectFillLayout.setBackgroundResource(R.drawable.select_bkg_scale_border);
                    scaleScroll.requestChildFocus(aspectFillText, aspectFillText);
                }
                break;
        }
    }

    /**
     * The order for each option is: store the number, reset all tiles, highlight the stored one,
     * then notify. For example, tapping top-left sets strokeMode to 7, the reset whitens all ten
     * tiles, case 7 then paints top-left, and the listener receives 7. Because highlighting reads
     * the shared field, the field has to be written before the repaint.
     */
    @Override
    public final void onClick(View v) {
        // The numbers do not follow the order of the buttons in this switch; center is 2 even
        // though it comes after right. Keep them in step with the cases in highlightSelectedScale.
        // Ids that match no case do nothing.
        switch (v.getId()) {
            case R.id.btnScaleAspectFill:
                if (scaleListener != null) {
                    // Aspect fill is stored as 1, which highlightSelectedScale handles through its
                    // default branch.
                    EditorState.strokeMode = 1;
                    resetScaleOptions();
                    highlightSelectedScale();
                    // The listener is told only after the strip has been repainted, so it already
                    // sees the new strokeMode if it reads it.
                    scaleListener.onBackgroundScaleChanged(1);
                }
                break;
            case R.id.btnScaleTop:
                if (scaleListener != null) {
                    EditorState.strokeMode = 3;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(3);
                }
                break;
            case R.id.btnScaleBottom:
                if (scaleListener != null) {
                    EditorState.strokeMode = 4;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(4);
                }
                break;
            case R.id.btnScaleLeft:
                if (scaleListener != null) {
                    EditorState.strokeMode = 5;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(5);
                }
                break;
            case R.id.btnScaleRight:
                if (scaleListener != null) {
                    EditorState.strokeMode = 6;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(6);
                }
                break;
            case R.id.btnScaleCenter:
                if (scaleListener != null) {
                    EditorState.strokeMode = 2;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(2);
                }
                break;
            case R.id.btnScaleTopLeft:
                if (scaleListener != null) {
                    EditorState.strokeMode = 7;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(7);
                }
                break;
            case R.id.btnScaleTopRight:
                if (scaleListener != null) {
                    EditorState.strokeMode = 8;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(8);
                }
                break;
            case R.id.btnScaleBottomLeft:
                if (scaleListener != null) {
                    EditorState.strokeMode = 9;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(9);
                }
                break;
            case R.id.btnScaleBottomRight:
                if (scaleListener != null) {
                    EditorState.strokeMode = 10;
                    resetScaleOptions();
                    highlightSelectedScale();
                    scaleListener.onBackgroundScaleChanged(10);
                }
                break;
        }
    }

    /**
     * Only defers to the base fragment; this class creates no state of its own at this point.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only defers to the base fragment; all view cleanup happens in onDestroyView.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only defers to the base fragment; scaleListener is not cleared here.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Drops the click listener and the reference for every view field once the view hierarchy is
     * torn down. After this, the paint methods and setUserVisibleHint find null fields and do
     * nothing until onCreateView runs again. scaleListener and scaleScroll are not cleared here.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The frames, icons and labels never had a listener set in this class. Clearing them still
        // works, and nulling the field is what lets the null guards skip these views later.
        if (aspectFillLayout != null) {
            aspectFillLayout.setOnClickListener(null);
            aspectFillLayout = null;
        }
        if (bottomLayout != null) {
            bottomLayout.setOnClickListener(null);
            bottomLayout = null;
        }
        if (bottomLeftLayout != null) {
            bottomLeftLayout.setOnClickListener(null);
            bottomLeftLayout = null;
        }
        if (bottomRightLayout != null) {
            bottomRightLayout.setOnClickListener(null);
            bottomRightLayout = null;
        }
        if (centerLayout != null) {
            centerLayout.setOnClickListener(null);
            centerLayout = null;
        }
        if (leftLayout != null) {
            leftLayout.setOnClickListener(null);
            leftLayout = null;
        }
        if (rightLayout != null) {
            rightLayout.setOnClickListener(null);
            rightLayout = null;
        }
        if (topLayout != null) {
            topLayout.setOnClickListener(null);
            topLayout = null;
        }
        if (topLeftLayout != null) {
            topLeftLayout.setOnClickListener(null);
            topLeftLayout = null;
        }
        if (topRightLayout != null) {
            topRightLayout.setOnClickListener(null);
            topRightLayout = null;
        }
        // The ten buttons are the views that had this fragment registered as their click listener
        // in onViewCreated.
        if (aspectFillButton != null) {
            aspectFillButton.setOnClickListener(null);
            aspectFillButton = null;
        }
        if (centerButton != null) {
            centerButton.setOnClickListener(null);
            centerButton = null;
        }
        if (topButton != null) {
            topButton.setOnClickListener(null);
            topButton = null;
        }
        if (bottomButton != null) {
            bottomButton.setOnClickListener(null);
            bottomButton = null;
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
        }
        if (topLeftButton != null) {
            topLeftButton.setOnClickListener(null);
            topLeftButton = null;
        }
        if (topRightButton != null) {
            topRightButton.setOnClickListener(null);
            topRightButton = null;
        }
        if (bottomLeftButton != null) {
            bottomLeftButton.setOnClickListener(null);
            bottomLeftButton = null;
        }
        if (bottomRightButton != null) {
            bottomRightButton.setOnClickListener(null);
            bottomRightButton = null;
        }
        // Icons and labels are released the same way, so that no view from the destroyed hierarchy
        // stays referenced from this fragment.
        if (aspectFillImage != null) {
            aspectFillImage.setOnClickListener(null);
            aspectFillImage = null;
        }
        if (centerImage != null) {
            centerImage.setOnClickListener(null);
            centerImage = null;
        }
        if (topImage != null) {
            topImage.setOnClickListener(null);
            topImage = null;
        }
        if (bottomImage != null) {
            bottomImage.setOnClickListener(null);
            bottomImage = null;
        }
        if (leftImage != null) {
            leftImage.setOnClickListener(null);
            leftImage = null;
        }
        if (rightImage != null) {
            rightImage.setOnClickListener(null);
            rightImage = null;
        }
        if (topLeftImage != null) {
            topLeftImage.setOnClickListener(null);
            topLeftImage = null;
        }
        if (topRightImage != null) {
            topRightImage.setOnClickListener(null);
            topRightImage = null;
        }
        if (bottomLeftImage != null) {
            bottomLeftImage.setOnClickListener(null);
            bottomLeftImage = null;
        }
        if (bottomRightImage != null) {
            bottomRightImage.setOnClickListener(null);
            bottomRightImage = null;
        }
        // Nulling the labels also keeps highlightSelectedScale from calling requestChildFocus with
        // a detached label after the view is gone.
        if (aspectFillText != null) {
            aspectFillText.setOnClickListener(null);
            aspectFillText = null;
        }
        if (centerText != null) {
            centerText.setOnClickListener(null);
            centerText = null;
        }
        if (topText != null) {
            topText.setOnClickListener(null);
            topText = null;
        }
        if (bottomText != null) {
            bottomText.setOnClickListener(null);
            bottomText = null;
        }
        if (leftText != null) {
            leftText.setOnClickListener(null);
            leftText = null;
        }
        if (rightText != null) {
            rightText.setOnClickListener(null);
            rightText = null;
        }
        if (topLeftText != null) {
            topLeftText.setOnClickListener(null);
            topLeftText = null;
        }
        if (topRightText != null) {
            topRightText.setOnClickListener(null);
            topRightText = null;
        }
        if (bottomLeftText != null) {
            bottomLeftText.setOnClickListener(null);
            bottomLeftText = null;
        }
        if (bottomRightText != null) {
            bottomRightText.setOnClickListener(null);
            bottomRightText = null;
        }
    }
}
