package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import java.lang.reflect.Field;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class EditorFragment extends ProgressFragment2 implements View.OnClickListener, View.OnTouchListener, ProgressAdCallback, ImageSelectListener, DialogCallbacks, AdEventListener, BulletListener, EditorCallbacks, PlayerListener {

    public int reEditId = -1;
    public boolean isFreshCard = false;
    public final ArrayList<CardData> cardDataList = new ArrayList<>();
    public CollageFragmentAdapter pagerAdapter;
    public ViewPager2 pager;
    public int currentPage = -1, previousPosition = -1;
    public Activity activity12;
    public TextView pageCountText;

    public LinearLayout bottomBar2, layoutTwo, dimensionLayout;

    public LinearLayoutCompat toolbarLayout, headerLayout, pageLayout, actionsLayout, bottomLayout;

    public BulletStyleSelector controller;

    public boolean isFromCanvasAutoResize = false, isFromTextOnImageTools = false, isFromTextOnColorTools = false;

    public boolean isFromMyDesign = false;

    private static final int FONT_TAB = 12;

    public boolean hasFontChanged = false;

    public int defaultAlignment = 2, defaultQuality = 70, selectedDimension = 2, selectedQuality = 2;

    public TextView jpegText, counterText, labelThree, highQualityText, hdDimText, hdText;
    public LinearLayout bottomMenu;

    public TextView labelFour, originalDimText, labelSix;
    public boolean isFromCanvasResize = false, isFromMyDesignCanvasResize = false;
    public CardView proCardOne, formatProTagCard;
    public SwitchCompat asDefaultSwitch;
    public TextView asDefaultText;
    public boolean formatMatches = false, dimensionMatches = false;
    public boolean forceDefaultFormat = false;
    public ImageSource2 cardOptionThree;

    public final int orientation = ApiEndpoints.defaultVersion;

    public boolean layerLocked = false;
    public Typeface normalTypeface, selectedTypeface;

    public int activeDialogId = -1;


    /**
     * Resets every format, quality and dimension option to the unselected look, then highlights
     * the options for format id and sets the "as default" switch. The switch is on only when the
     * current choices equal the saved preferences. Ids 1 and 2 show the dimension row and id 3
     * shows the quality row; any other id only clears the highlights.
     */
    public final void applyFormatSelection(int id) {
        // The reset runs only when all views and the normal typeface exist, so it does nothing
        // before showExportDialog has bound them.
        if (labelThree != null && jpegText != null && counterText != null && labelFour != null && highQualityText != null && bottomMenu != null && bottomBar2 != null && normalTypeface != null && labelSix != null && originalDimText != null && hdDimText != null && hdText != null && isAdded()) {
            labelThree.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, labelThree);
            labelThree.setTypeface(normalTypeface);
            jpegText.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, jpegText);
            jpegText.setTypeface(normalTypeface);
            counterText.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, counterText);
            counterText.setTypeface(normalTypeface);
            labelFour.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, labelFour);
            labelFour.setTypeface(normalTypeface);
            highQualityText.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, highQualityText);
            highQualityText.setTypeface(normalTypeface);
            bottomMenu.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, originalDimText);
            originalDimText.setTypeface(normalTypeface);
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, labelSix);
            labelSix.setTypeface(normalTypeface);
            bottomBar2.setBackgroundColor(getResources().getColor(R.color.color_trans));
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, hdDimText);
            hdDimText.setTypeface(normalTypeface);
            ViewUtils.setTextColor(this, R.color.color_export_screen_bg, hdText);
            hdText.setTypeface(normalTypeface);
        }
        switch (id) {
            case 1:
                if (AppUtils.isContextValid(activity12) && isAdded()) {
                    updateProButtons();

                    if (layoutTwo != null && dimensionLayout != null) {
                        layoutTwo.setVisibility(View.GONE);
                        dimensionLayout.setVisibility(View.VISIBLE);
                    }

                    if (jpegText != null && selectedTypeface != null) {
                        jpegText.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                        ViewUtils.setTextColor(this, R.color.white, jpegText);
                        jpegText.setTypeface(selectedTypeface);
                    }

                    if (selectedDimension == 1) {
                        if (bottomMenu != null && originalDimText != null && labelSix != null && selectedTypeface != null) {
                            bottomMenu.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, originalDimText);
                            originalDimText.setTypeface(selectedTypeface);
                            ViewUtils.setTextColor(this, R.color.white, labelSix);
                            labelSix.setTypeface(selectedTypeface);
                        }
                    } else if (selectedDimension == 2) {
                        if (bottomBar2 != null && originalDimText != null && labelSix != null && selectedTypeface != null) {
                            bottomBar2.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, hdDimText);
                            hdDimText.setTypeface(selectedTypeface);
                            ViewUtils.setTextColor(this, R.color.white, hdText);
                            hdText.setTypeface(selectedTypeface);
                        }
                    }

                    // For id 1 the switch needs three matches: saved format, saved quality
                    // compared with defaultQuality, and saved dimension.
                    if (SessionManager.getInstance().preferences.getInt("selected_format", 2) == defaultAlignment) {
                        formatMatches = true;

                        if (SessionManager.getInstance().preferences.getInt("selected_quality", 2) == defaultQuality) {
                            layerLocked = true;

                        } else {
                            layerLocked = false;
                        }
                        if (SessionManager.getInstance().preferences.getInt("selected_dimension", 2) == selectedDimension) {
                            dimensionMatches = true;

                        } else {
                            dimensionMatches = false;
                        }
                    } else {
                        // When the format differs, layerLocked and dimensionMatches keep the
                        // values from an earlier call, but the switch is off anyway because
                        // formatMatches is false.
                        formatMatches = false;
                    }
                    if (formatMatches && layerLocked && dimensionMatches) {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(true);
                        }
                    } else {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(false);
                        }
                    }
                }

                break;

            case 2:
                if (AppUtils.isContextValid(activity12) && isAdded()) {
                    updateProButtons();

                    if (layoutTwo != null && dimensionLayout != null) {
                        layoutTwo.setVisibility(View.GONE);
                        dimensionLayout.setVisibility(View.VISIBLE);
                    }


                    if (counterText != null && selectedTypeface != null) {
                        counterText.setBackgroundResource(R.drawable.bg_2_export_screen_selected);
                        ViewUtils.setTextColor(this, R.color.white, counterText);
                        counterText.setTypeface(selectedTypeface);
                    }

                    if (selectedDimension == 1) {
                        if (bottomMenu != null && hdDimText != null && hdText != null && selectedTypeface != null) {
                            bottomMenu.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, originalDimText);
                            originalDimText.setTypeface(selectedTypeface);
                            ViewUtils.setTextColor(this, R.color.white, labelSix);
                            labelSix.setTypeface(selectedTypeface);
                        }
                    } else if (selectedDimension == 2) {
                        if (bottomBar2 != null && hdDimText != null && hdText != null && selectedTypeface != null) {
                            bottomBar2.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, hdDimText);
                            hdDimText.setTypeface(selectedTypeface);
                            ViewUtils.setTextColor(this, R.color.white, hdText);
                            hdText.setTypeface(selectedTypeface);
                        }
                    }

                    // Id 2 ignores quality; only format and dimension must match the saved values.
                    if (SessionManager.getInstance().preferences.getInt("selected_format", 2) == defaultAlignment) {
                        formatMatches = true;
                        if (SessionManager.getInstance().preferences.getInt("selected_dimension", 2) == selectedDimension) {
                            dimensionMatches = true;
                        } else {
                            dimensionMatches = false;
                        }
                    } else {
                        formatMatches = false;
                    }

                    if (formatMatches && dimensionMatches) {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(true);
                        }
                    } else {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(false);
                        }
                    }

                }
                break;
            case 3:
                if (AppUtils.isContextValid(activity12) && isAdded()) {
                    updateProButtons();

                    if (layoutTwo != null && dimensionLayout != null) {
                        layoutTwo.setVisibility(View.VISIBLE);
                        dimensionLayout.setVisibility(View.GONE);
                    }

                    if (labelThree != null && selectedTypeface != null) {
                        labelThree.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                        ViewUtils.setTextColor(this, R.color.white, labelThree);
                        labelThree.setTypeface(selectedTypeface);
                    }

                    if (selectedQuality == 1) {
                        if (labelFour != null && selectedTypeface != null) {
                            labelFour.setBackgroundResource(R.drawable.bg_1_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, labelFour);
                            labelFour.setTypeface(selectedTypeface);
                        }
                    } else if (selectedQuality == 2) {
                        if (highQualityText != null && selectedTypeface != null) {
                            highQualityText.setBackgroundResource(R.drawable.bg_3_export_screen_selected);
                            ViewUtils.setTextColor(this, R.color.white, highQualityText);
                            highQualityText.setTypeface(selectedTypeface);
                        }
                    }

                    // Id 3 ignores dimension and compares the saved quality with selectedQuality.
                    if (SessionManager.getInstance().preferences.getInt("selected_format", 2) == defaultAlignment) {
                        formatMatches = true;
                        if (SessionManager.getInstance().preferences.getInt("selected_quality", 2) == selectedQuality) {
                            layerLocked = true;
                        } else {
                            layerLocked = false;
                        }
                    } else {
                        formatMatches = false;
                    }


                    if (formatMatches && layerLocked) {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(true);
                        }
                    } else {
                        if (asDefaultSwitch != null) {
                            asDefaultSwitch.setChecked(false);
                        }
                    }
                }
        }
    }


    public int customRatioId = -1;
    public ScrollingPagerIndicator pagerIndicator;

    public final ArrayList proItemIcons = new ArrayList<>();
    public final ArrayList pageItems = new ArrayList<>();

    public Handler handler;

    /**
     * The callbacks below only pass the event to the current page fragment when hasPageFragment()
     * is true; otherwise the event is dropped.
     */
    @Override
    public final void onRateChanged(float v) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRateChanged(v);
        }

    }

    @Override
    public final void onCodecChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onCodecChanged(i);
        }

    }

    @Override
    public final void onDecoderInit() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDecoderInit();
        }

    }

    @Override
    public final void onHeightChanged(int i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onHeightChanged(i);
        }

    }

    @Override
    public final void onFocusLost() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFocusLost();
        }
    }

    @Override
    public final void onItemSelected(EditorItem item) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onItemSelected(item);
        }
    }

    public String filterName = "", filterParam = "", filterValue = "";

    @Override
    public final void onFocusChanged(boolean z) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFocusChanged(z);
        }
    }

    @Override
    public final void onMessageChanged(String str) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onMessageChanged(str);
        }

    }

    @Override
    public final void onCodecReady() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onCodecReady();
        }

    }

    @Override
    public final void onGainChanged(float i) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onGainChanged(i);
        }

    }

    @Override
    public final void onStallDetected() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStallDetected();
        }

    }

    @Override
    public final void onGroupChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onGroupChanged(value);
        }

    }

    @Override
    public final void onCountChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onCountChanged(value);
        }

    }

    /**
     * The toast is built only when a root view is given and the fragment is attached to a valid
     * activity.
     */
    public final void showCustomToast(View rootView) {
        if (rootView != null && AppUtils.isContextValid(activity12) && isAdded()) {

            LayoutInflater layoutInflater = getLayoutInflater();
            if (layoutInflater != null) {
                View view = layoutInflater.inflate(R.layout.view_custom_toast, rootView.findViewById(R.id.custom_toast_layout));
                if (view != null) {
                    Toast toast = new Toast(activity12);
                    toast.setDuration(Toast.LENGTH_SHORT);

                    // Places the toast at the bottom centre, 60 px above the bottom edge.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 60);
                    toast.setView(view);
                    toast.show();
                }
            }
        }
    }

    public ImageView zoomOutButton;

    public float sampleWidth, sampleHeight, oldCardWidth, oldCardHeight;

    public final void setPagerSwipeEnabled(boolean enabled) {
        // This call runs before the null check on pagerAdapter below, so a null adapter throws
        // here rather than falling through to the else branch.
        pagerAdapter.fragments.size();

        // While the dialog with id FONT_TAB is active, swiping is always turned off and the
        // requested value is ignored.
        if (activeDialogId == FONT_TAB) {
            if (pager != null) {
                pager.setUserInputEnabled(false);
                return;
            }
        }

        // A pending font change blocks swiping once and then clears itself, so only the next call
        // after a font change is affected.
        if (hasFontChanged) {
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }
            hasFontChanged = false;
            return;
        }

        // Swiping is allowed only when there are at least two pages; with zero or one page it
        // stays off whatever the caller asks.
        if (pagerAdapter != null && pagerAdapter.fragments.size() > 1) {
            if (pager != null) {
                pager.setUserInputEnabled(enabled);
            }
        } else {
            if (pager != null) {
                pager.setUserInputEnabled(false);
            }

        }
    }

    public int renderedPageCount = 0;

    public int exportIndex = 0, exportPageIndex = 0;


    /**
     * Appends one StickerEditFragment per CardData to the adapter. The page_number argument and
     * selectedIndex are the index within datas, so they start at 0 on every call, even if the
     * adapter already holds pages. Any failure is caught and only logged.
     */
    public final void addPages(ArrayList<CardData> datas) {
        try {
            if (AppUtils.isContextValid(activity12)) {
                if (datas != null && pager != null && pagerAdapter != null) {
                    if (datas.size() > 0) {

                        for (int i = 0; i < datas.size(); i++) {
                            CardData obj = datas.get(i);

                            Bundle args = new Bundle();
                            args.putBoolean("is_come_from_my_design", isFromMyDesign);
                            args.putBoolean("is_come_from_canvas_resize", isFromCanvasResize);
                            args.putBoolean("is_come_from_my_design_canvas_resize", isFromMyDesignCanvasResize);
                            args.putBoolean("is_come_from_canvas_auto_resize", isFromCanvasAutoResize);
                            args.putFloat("sample_width", sampleWidth);
                            args.putFloat("sample_height", sampleHeight);
                            args.putFloat("old_card_width", oldCardWidth);
                            args.putFloat("old_card_height", oldCardHeight);
                            args.putInt("custom_ratio_id", customRatioId);
                            args.putInt("re_edit_id", reEditId);
                            args.putInt("orientation", orientation);
                            args.putBoolean("is_fresh_card", isFreshCard);
                            args.putInt("page_number", i);
                            args.putBoolean("is_come_from_text_on_image_tools", isFromTextOnImageTools);
                            args.putBoolean("is_come_from_text_on_color_tools", isFromTextOnColorTools);
                            args.putSerializable("json_obj", obj);


                            StickerEditFragment fragment = new StickerEditFragment();

                            fragment.setArguments(args);
                            fragment.editListener = this;
                            fragment.selectedIndex = i;

                            pagerAdapter.fragments.add(fragment);
                            // An empty entry is added to pendingFragments for each fragment so the
                            // two lists keep the same length.
                            pagerAdapter.pendingFragments.add("");
                        }

                        if (pager != null) {
                            pager.post(new BackgroundTask(this, 11));
                        }
                        if (pager != null) {
                            // A new PageChangeListener is attached on every call that adds pages,
                            // so repeated calls add more listeners.
                            pager.a(new PageChangeListener(this));
                        }

                        if (pagerAdapter != null && pageCountText != null) {
                            // The count shows the adapter's total pages, not just the pages added
                            // in this call.
                            String text = String.valueOf(pagerAdapter.fragments.size());
                            pageCountText.setText(text);
                        }
                        if (pagerIndicator != null && pager != null) {
                            pagerIndicator.b(new ChildFontSelectListener(this), pager);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Inflates the export bottom sheet, binds its option views to the fields that
     * applyFormatSelection uses, sets the first selection, then shows the sheet. Each call rebinds
     * the fields to the views of the new sheet.
     */
    public final void showExportDialog() {
        if (AppUtils.isContextValid(activity12)) {
            View view = activity12.getLayoutInflater().inflate(R.layout.dialog_export_screen, null);

            jpegText = view.findViewById(R.id.typeJpeg);
            counterText = view.findViewById(R.id.typePng);
            labelThree = view.findViewById(R.id.typePdf);
            labelFour = view.findViewById(R.id.typeSmallSize);
            highQualityText = view.findViewById(R.id.typeHighQuality);
            bottomMenu = view.findViewById(R.id.typeDimOriginal);
            labelSix = view.findViewById(R.id.txtOriginal);
            originalDimText = view.findViewById(R.id.txtDimOriginal);
            bottomBar2 = view.findViewById(R.id.typeDimHD);
            hdText = view.findViewById(R.id.txtHD);
            hdDimText = view.findViewById(R.id.txtDimHD);
            layoutTwo = view.findViewById(R.id.pdfQualityType);
            dimensionLayout = view.findViewById(R.id.dimensionType);
            CardView layoutDimension = view.findViewById(R.id.lay_format);
            if (layoutDimension != null) {
                layoutDimension.setBackgroundColor(Color.TRANSPARENT);
            }
            formatProTagCard = view.findViewById(R.id.lay_format_pro_tag);
            if (formatProTagCard != null) {
                formatProTagCard.setBackgroundColor(Color.TRANSPARENT);
                // Both pro tags start hidden; this method never makes them visible again.
                formatProTagCard.setVisibility(View.GONE);
            }

            CardView layoutButton = view.findViewById(R.id.lay_btn_save);
            proCardOne = view.findViewById(R.id.lay_pro_tag);
            if (proCardOne != null) {
                proCardOne.setBackgroundColor(Color.TRANSPARENT);
                proCardOne.setVisibility(View.GONE);
            }

            asDefaultSwitch = view.findViewById(R.id.setAsDefault);

            asDefaultText = view.findViewById(R.id.txtv_set_as_default);
            RelativeLayout buttonSave = view.findViewById(R.id.btnSave);

            ImageView closeDialog = view.findViewById(R.id.btnClose);


            if (asDefaultSwitch != null) {
                asDefaultSwitch.setOnClickListener(new OptionClickListener(this, 0));
            }

            if (asDefaultText != null) {
                asDefaultText.setOnClickListener(new OptionClickListener(this, 1));
            }
            // The dimension labels are filled only when currentPage is a valid index into both the
            // adapter's fragments and cardDataList; otherwise they keep their layout text.
            if (currentPage != -1 && pagerAdapter != null && currentPage < pagerAdapter.fragments.size() && cardDataList != null && cardDataList.size() > 0 && currentPage < cardDataList.size()) {
                CardData jsonObj = cardDataList.get(currentPage);
                if (jsonObj != null) {
                    if (originalDimText != null && hdDimText != null) {
                        // Original size is the card size as is and HD is double it; a 540 x 960
                        // card shows " (540 X 960)" and " (1080 X 1920)". The casts truncate any
                        // fractional part.
                        originalDimText.setText(" (" + (int) (jsonObj.getWidth() * 1.0f) + " X " + (int) (jsonObj.getHeight() * 1.0f) + ")");
                        hdDimText.setText(" (" + (int) (jsonObj.getWidth() * 2.0f) + " X " + (int) (jsonObj.getHeight() * 2.0f) + ")");
                    }
                }
            }
            // The forced path always selects format 3 with quality 2. The switch is checked only
            // when both saved preferences already equal those values.
            if (forceDefaultFormat) {
                this.defaultAlignment = 3;
                this.selectedQuality = 2;
                applyFormatSelection(3);
                if (SessionManager.getInstance().preferences.getInt("selected_format", 2) == 3 && SessionManager.getInstance().preferences.getInt("selected_quality", 2) == 2) {
                    if (asDefaultSwitch != null) {
                        asDefaultSwitch.setChecked(true);
                    }
                } else {
                    if (asDefaultSwitch != null) {
                        asDefaultSwitch.setChecked(false);
                    }
                }
            } else {
                // Otherwise the saved preferences decide the selection, with 2 as the default for
                // each. The switch is always checked because the selection equals what is saved.
                this.defaultAlignment = SessionManager.getInstance().preferences.getInt("selected_format", 2);
                this.defaultQuality = SessionManager.getInstance().preferences.getInt("selected_quality", 2);
                // defaultQuality and selectedQuality both start from the same saved quality value,
                // so case 1 of applyFormatSelection sees them as matching.
                this.selectedQuality = SessionManager.getInstance().preferences.getInt("selected_quality", 2);
                this.selectedDimension = SessionManager.getInstance().preferences.getInt("selected_dimension", 2);
                // Both the format and the saved dimension must be set before this call, because
                // the highlight chosen depends on selectedDimension.
                applyFormatSelection(this.defaultAlignment);
                if (asDefaultSwitch != null) {
                    asDefaultSwitch.setChecked(true);
                }
            }

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setContentView(view);

            // Clearing the background of the material design_bottom_sheet container lets the
            // layout's own rounded background show.
            if (bottomSheetDialog.getWindow().findViewById(com.karumi.dexter.R.id.design_bottom_sheet) != null) {
                bottomSheetDialog.getWindow().findViewById(com.karumi.dexter.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }

            // show() runs only while the activity is still valid; the views are still wired below
            // even if the dialog is never shown.
            if (AppUtils.isContextValid(activity12)) {
                bottomSheetDialog.show();
            }

            try {
                // The sheet behavior is read by reflection from a field named "behavior"; if that
                // field is absent or renamed, the catch logs it and the sheet keeps its default
                // state and callback.
                Field behaviorField = BottomSheetDialog.class.getDeclaredField("behavior");
                behaviorField.setAccessible(true);
                final BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) behaviorField.get(bottomSheetDialog);
                // Forcing the expanded state here makes the whole export sheet visible instead of
                // a partly collapsed peek.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setBottomSheetCallback(new BottomSheetStateCallback(behavior));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // These listeners are set without null checks, so every one of these views must exist
            // in dialog_export_screen or this method throws.
            closeDialog.setOnClickListener(new DismissClickListener(bottomSheetDialog, 1));
            jpegText.setOnClickListener(new OptionClickListener(this, 2));
            counterText.setOnClickListener(new OptionClickListener(this, 3));
            labelThree.setOnClickListener(new OptionClickListener(this, 4));
            bottomMenu.setOnClickListener(new OptionClickListener(this, 5));
            bottomBar2.setOnClickListener(new OptionClickListener(this, 6));
            labelFour.setOnClickListener(new OptionClickListener(this, 7));
            highQualityText.setOnClickListener(new OptionClickListener(this, 8));
            buttonSave.setOnClickListener(new ClickHandler2(21, this, bottomSheetDialog));
        }
    }

}
