/*
 * Runs a bottom sheet for editing a sticker's link: the user picks a link type from a drop-down
 * list loaded from the link_types.json asset, types a value, and applies it. State is shared
 * through the static EditorState.colorListenerC, which fills the input, icon, hint and preview
 * when the view is built, and which applyLink replaces with the chosen type when a non-empty value
 * is applied. The result goes out through selectionListener.onLinkChanged. onAttach must run
 * before onCreate and onCreateView, because both read activity to load the asset. Click, touch and
 * apply paths share the popup, keyboard and dismissal helpers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles clicks and touches on its own views. The ItemClickListener callbacks receive picks from
 * the popup's OptionListAdapter, which gets this fragment as its pendingChoice.
 */
public class LinkOptionFragment2
        extends BottomSheetDialogFragment
        implements View.OnClickListener,
        ItemClickListener,
        View.OnTouchListener {

    /**
     * Trimmed input text, read by applyLink just before it reports the link.
     */
    public String linkText = "";

    public CardView popupCard;
    public RecyclerView linkRecycler;
    public TextView previewText;
    public ImageView socialIcon, upArrow, clearButton, infoButton, closeLeftButton;
    public EditText linkInput;
    public LinearLayout popUpLayout, inputContainer, locationLayout;
    public Button applyButton;
    public ImageView locationProLabel;
    public ImageView closeButton, downArrow;
    public PopupWindow popupWindow;
    public OptionListAdapter linkAdapter;
    public Context context;
    /**
     * Link type currently chosen. It starts from EditorState.colorListenerC or the last asset
     * entry, and onItemClick replaces it. It stays null when the activity was not valid at view
     * creation.
     */
    public StickerLink selectedLink;
    /**
     * Raw list parsed in onCreate; scrollToSelected casts each element to StickerLink.
     */
    public ArrayList linkTypes;
    public PlayerListener selectionListener;
    public FragmentActivity activity;
    /**
     * displayHeight and lastTouchY gate keyboard hiding in onClick; a 0 in either skips it.
     */
    public int displayHeight;
    public int lastTouchY;
    public ImageLoader2 imageLoader;
    public Gson gson;
    /**
     * Index into linkTypes of the chosen entry; onItemClick compares the tapped position with it
     * to decide whether to clear the input.
     */
    public int selectedIndex = 0;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set on the first info tap; while it stays true, later info taps do nothing.
     */
    public boolean infoShown;
    /**
     * Created in onCreate and cleared in onDestroy or onDetach, whichever runs first.
     */
    public Handler handler;
    public DelayedAction dismissTask;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for the popup adapter and its divider, which use context rather than activity.
        this.context = context;
        if (getActivity() != null) {
            this.activity = getActivity();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case com.nra.productmarketingmaker.R.id.btnApplyLink:
                // Only link id 1 gets URL validation; every other type is applied unchecked.
                if (selectedLink.getLinkId()==1){
                    // An invalid URL is normally rejected. The exception is a "done" button with
                    // an empty field, so that a user who erases an existing link still reaches
                    // applyLink's clearing branch: isValidUrl("") fails, but the second clause is
                    // true.
                    if (!AppUtils.isValidUrl(linkInput.getText().toString().trim()) && !(applyButton.getText().toString().equalsIgnoreCase(getString(R.string.link_done)) && linkInput.getText().toString().isEmpty())) {
                        linkInput.setError(getString(R.string.pls_enter_valid_link));
                    } else {
                        applyLink();
                    }
                }else {
                    applyLink();
                }



                break;
            case com.nra.productmarketingmaker.R.id.btnInfo:
                if (!infoShown) {
                    infoShown = true;
                    if (handler != null && dismissTask != null) {
                        // Schedules dismissTask to run 500 ms later on the main-thread handler.
                        handler.postDelayed(dismissTask, 500);
                    }
                    if (AppUtils.isContextValid(getActivity())) {
                        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                        if (!infoDialogFragment.isAdded()) {
                            infoDialogFragment.setCancelable(false);
                            infoDialogFragment.type = 1;

                            if (getActivity().getSupportFragmentManager() != null && !infoDialogFragment.isVisible()) {
                                infoDialogFragment.show(getActivity().getSupportFragmentManager(), "jy0");
                            }

                        }
                    }
                }

                break;
            case com.nra.productmarketingmaker.R.id.btnControlDownArrow:
            case com.nra.productmarketingmaker.R.id.btnSocialIcon:
            case com.nra.productmarketingmaker.R.id.layPopUpView:
                // The keyboard is hidden only when the last touch lay below 15% of the display
                // height. With a height of 2000 the limit is 300: a touch at 400 hides it, a touch
                // at 250 does not.
                if (lastTouchY != 0 && displayHeight != 0 && lastTouchY > (0.15 * displayHeight) && AppUtils.isContextValid(activity)) {
                    hideKeyboard(activity, v);
                }
                // Toggles the list: a showing popup is dismissed, otherwise a new one is built.
                if (popupWindow == null) {
                    showLinkPopup();
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        showLinkPopup();
                    }
                }
                break;
            case com.nra.productmarketingmaker.R.id.btnClose:
            case com.nra.productmarketingmaker.R.id.btnCloseLeft:
                // The popup is a separate window anchored in the sheet, so it is closed before the
                // sheet goes.
                if (popupWindow != null) {
                    dismissPopup(popupWindow);
                }
                dismissSheet();
                break;

            case com.nra.productmarketingmaker.R.id.btnClear:
                if (linkInput != null) {
                    // After emptying the field, control falls into the edtInputLink case, which
                    // only closes the popup.
                    linkInput.setText("");
                }
                // falls through to close the popup as well
            case com.nra.productmarketingmaker.R.id.edtInputLink:
                if (popupWindow != null) {
                    dismissPopup(popupWindow);
                }
                break;
            case com.nra.productmarketingmaker.R.id.btnSelectLocation:
                if (linkInput != null) {
                    linkInput.setError(null);
                }



                // Both branches open BaseFragmentActivity with a different fragment code. The
                // ad-free path starts it from the activity, so its result arrives in the
                // activity's onActivityResult and not in this fragment.
                if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                    if (AppUtils.isContextValid(activity) && isAdded()) {
                        Intent detailsIntent = new Intent(activity, BaseFragmentActivity.class);
                        detailsIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
                        activity.startActivityForResult(detailsIntent, 221212);
                    }

                }else {

                    if (AppUtils.isContextValid(activity) && isAdded()) {
                        Intent detailsIntent = new Intent(activity, BaseFragmentActivity.class);
                        BundleHelper.putStringBundle("come_from", "location_pick", detailsIntent, "bundle");
                        detailsIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                        startActivity(detailsIntent);

                    }

                }
                break;
            case com.nra.productmarketingmaker.R.id.txtLink:
                if (previewText != null && AppUtils.isContextValid(activity) && isAdded()) {
                    // The preview opens only when the field has text; the URI comes from the
                    // preview, which carries the prefix.
                    if (linkInput != null && linkInput.getText().toString().length() > 0) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(previewText.getText().toString()));
                        try {
                            startActivity(intent);
                        } catch (Throwable e) {
                            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        // The no-argument Handler binds to the looper of the calling thread, here the main thread,
        // since onCreate runs there.
        handler = new Handler();
        dismissTask = new DelayedAction(this, 25);

        if (gson == null) {
            gson = new Gson();
        }

        // The list stays empty when the activity is not valid; activity is already set because
        // onAttach runs before onCreate.
        ArrayList<StickerLink> linkItems = new ArrayList<>();
        if (AppUtils.isContextValid(activity)) {
            String response = AssetUtils.loadJsonFromAsset(activity, "link_types.json");
            LinkTypesResponse result;
            if (gson == null) {
                gson = new Gson();
            }
            result = gson.fromJson(response, LinkTypesResponse.class);
            linkItems = result.getHyperLinkTypes();
        }

        this.linkTypes = linkItems;
        this.imageLoader = new ImageLoader2(activity);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRoot = inflater.inflate(com.nra.productmarketingmaker.R.layout.text_link_opt_fragment, container, false);

        this.linkInput = mRoot.findViewById(com.nra.productmarketingmaker.R.id.edtInputLink);
        this.applyButton = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnApplyLink);
        this.closeButton = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnClose);
        this.closeLeftButton = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnCloseLeft);

        this.socialIcon = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnSocialIcon);
        this.downArrow = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnControlDownArrow);
        this.upArrow = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnControlUpArrow);

        LinearLayout layTextLink = mRoot.findViewById(com.nra.productmarketingmaker.R.id.layLink);
        this.inputContainer = mRoot.findViewById(com.nra.productmarketingmaker.R.id.layInputLink);
        this.previewText = mRoot.findViewById(com.nra.productmarketingmaker.R.id.txtLink);
        this.clearButton = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnClear);
        this.popUpLayout = mRoot.findViewById(com.nra.productmarketingmaker.R.id.layPopUpView);
        this.infoButton = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnInfo);

        this.locationLayout = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnSelectLocation);
        this.locationProLabel = mRoot.findViewById(com.nra.productmarketingmaker.R.id.btnLocationProLabel);

        if (this.previewText != null) {
            // Underlines the preview, which onClick opens as a link.
            this.previewText.setPaintFlags(this.previewText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        if (this.clearButton != null) {
            this.clearButton.setVisibility(View.GONE);
        }

        if (this.applyButton != null && this.clearButton != null) {
            // The label reads "done" when an existing non-empty link is being edited, otherwise
            // "add". onClick's URL check reads this label.
            if (EditorState.colorListenerC != null && !EditorState.colorListenerC.getLinkValue().isEmpty()
            ) {
                this.applyButton.setText(getString(R.string.link_done));
            } else {
                this.applyButton.setText(getString(R.string.link_add));
            }
            this.applyButton.setSelected(true);
        }


        // An existing link is edited in place; otherwise the last entry of the asset list is the
        // default type.
        if (EditorState.colorListenerC != null) {
            this.selectedLink = EditorState.colorListenerC;
        } else {
            StickerLink item = null;
            if (AppUtils.isContextValid(this.activity)) {
                String response = AssetUtils.loadJsonFromAsset(this.activity, "link_types.json");
                LinkTypesResponse result;
                if (gson == null) {
                    gson = new Gson();
                }
                result = gson.fromJson(response, LinkTypesResponse.class);
                item = result.getHyperLinkTypes().get(result.getHyperLinkTypes().size() - 1);
            }
            this.selectedLink = item;
        }

        if (this.locationLayout != null) {
            // The location row appears only for link id 1, and only when the feature flag allows
            // it; onItemClick repeats this check.
            if (this.selectedLink != null && this.selectedLink.getLinkId() == 1 && FeatureFlags.getInstance().isLocationEnabled()) {
                this.locationLayout.setVisibility(View.VISIBLE);
            } else {
                this.locationLayout.setVisibility(View.GONE);
            }
        }

        // The input is filled from the current link before updateInputType sets the keyboard from
        // selectedLink.
        refreshLinkInput();
        updateInputType();
        return mRoot;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(9, this, view));
        }


        if (this.applyButton != null) {
            this.applyButton.setOnClickListener(this);
        }
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(this);
        }
        if (this.closeLeftButton != null) {
            this.closeLeftButton.setOnClickListener(this);
        }
        if (this.downArrow != null) {
            this.downArrow.setOnClickListener(this);
        }
        if (this.upArrow != null) {
            this.upArrow.setOnClickListener(this);
        }
        if (this.socialIcon != null) {
            this.socialIcon.setOnClickListener(this);
        }
        if (this.linkInput != null) {
            this.linkInput.setOnClickListener(this);
        }
        if (this.previewText != null) {
            this.previewText.setOnClickListener(this);
        }
        if (this.popUpLayout != null) {
            this.popUpLayout.setOnClickListener(this);
        }
        if (this.infoButton != null) {
            this.infoButton.setOnClickListener(this);
        }
        if (this.locationLayout != null) {
            this.locationLayout.setOnClickListener(this);
        }
        if (this.clearButton != null) {
            this.clearButton.setOnClickListener(this);
        }


        // Empty when there is no current link; it decides the apply button's visibility and seeds
        // the text watcher.
        String link = EditorState.colorListenerC!=null? EditorState.colorListenerC.getLinkValue() :"";
        Log.i("Ek0", "onViewCreated: updateLink " + link);


        if (link.isEmpty()) {
            if (applyButton != null) {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift when it appears.
                applyButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (applyButton != null) {
                applyButton.setVisibility(View.VISIBLE);
            }
        }


        LinkTextWatcher textWatcher = new LinkTextWatcher(this, link, 0);
        if (this.linkInput != null) {
            this.linkInput.addTextChangedListener(textWatcher);

            // Touching the field closes any open popup through onTouch.
            this.linkInput.setOnTouchListener(this);
             this.linkInput.setOnEditorActionListener(new EditorActionListener(this, 10));
        }

        if (getDialog() != null) {

            getDialog().setOnKeyListener(new DialogKeyListener(this, 4));
        }

        // It has an effect only if linkRecycler already exists from an earlier popup; otherwise it
        // only updates nothing.
        scrollToSelected(EditorState.colorListenerC);


    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so the pro label also updates on return from another activity.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (locationProLabel != null) {
                locationProLabel.setVisibility(View.GONE);
            }
        } else {
            if (locationProLabel != null) {
                locationProLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applying closes the popup and the keyboard first; the sheet is dismissed before the listener
     * is called, except for an empty input, which keeps it open with the error border.
     */
    public final void applyLink() {
        // Logs the apply action before any branching, so every attempt is counted.
        Analytics.getInstance().logEventSafely("submenu_sticker_link", null);
        if (this.popupWindow != null) {
            dismissPopup(this.popupWindow);
        }

        // Uses the preview's window token, which is the sheet's window.
        hideKeyboard(this.activity, this.previewText);

        // Existing link plus blank input means the link is being cleared. The sheet closes and the
        // listener is told with the flag false and state 3, while colorListenerC is left
        // unchanged.
        if (
                (EditorState.colorListenerC != null && !EditorState.colorListenerC.getLinkValue().isEmpty())

                        && linkInput != null && linkInput.getText().toString().trim().equals("")) {

            dismissSheet();
            linkText = ViewMathUtils.getTrimmedText(linkInput);
            // getTrimmedText may return null, in which case no listener call is made.
            if (linkText != null) {
                if (this.selectionListener != null) {
                    this.selectionListener.onLinkChanged(selectedLink.getLinkId(), linkText, selectedLink.getLinkIcon(), selectedLink.getLinkPrefix(), selectedLink.getLinkPlaceholder(), false,
                            3);
                }
                this.linkInput.clearFocus();
            }

            return;
        }


        if (linkInput != null && linkInput.getText().toString().trim().isEmpty()) {
            if (inputContainer != null) {
                // Blank input with no existing link gets the error border, and the sheet stays
                // open for another try.
                inputContainer.setBackground(ColorUtils2.getDrawable(this.activity, com.nra.productmarketingmaker.R.drawable.border_link_square_box_error));
            }
        } else {
            dismissSheet();
            if (inputContainer != null) {
                inputContainer.setBackground(ColorUtils2.getDrawable(this.activity, com.nra.productmarketingmaker.R.drawable.border_link_square_box));
            }


            // The current link's value is kept before currentLink is replaced by selectedLink, so
            // linkState compares against the value shown when the sheet opened.
            String previousValue = EditorState.colorListenerC != null ? EditorState.colorListenerC.getLinkValue() : "";
            // Global state is switched to the chosen type before the text is checked, so it
            // changes even if the method returns at the empty-text check below.
            EditorState.colorListenerC = selectedLink;


            if (linkInput != null)
                linkText = ViewMathUtils.getTrimmedText(linkInput);

            // 1: no previous value, 2: value changed, 4: value unchanged
            int linkState;
            // Example: previous "" gives 1; previous "abc" and new "abd" give 2; previous "abc"
            // and new "abc" give 4.
            if (previousValue.equals(""))
                linkState = 1;
            else if (!previousValue.equals(linkText))
                linkState = 2;
            else linkState = 4;

            // Nothing is reported when the trimmed text is null or empty, although the sheet has
            // already closed.
            if (linkText == null || linkText.isEmpty() || linkInput == null) {
                return;
            }
            if (this.selectionListener != null) {
                this.selectionListener.onLinkChanged(selectedLink.getLinkId(), linkText, selectedLink.getLinkIcon(), selectedLink.getLinkPrefix(), selectedLink.getLinkPlaceholder(), true,
                        linkState);
            }
            this.linkInput.clearFocus();
        }
    }

    public final void dismissSheet() {
        try {
            // isAdded avoids dismissing a fragment that is not attached. The state-loss variant
            // works even after onSaveInstanceState, and any exception is only printed.
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissPopup(PopupWindow popup) {
        // A null or hidden popup is a no-op, so callers can call it without checking state.
        if (popup != null && popup.isShowing()) popup.dismiss();
    }

    public final void hideKeyboard(FragmentActivity activity,
                              View view) {
        if (AppUtils.isContextValid(activity)) {
            // The view must be non-null, because its window token chooses which window loses the
            // keyboard.
            InputMethodManager methodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            methodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds a fresh popup and adapter on each call; the field popupWindow always refers to the
     * newest one.
     */
    public final void showLinkPopup() {
        if (AppUtils.isContextValid(this.activity)) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mRoot = inflater.inflate(com.nra.productmarketingmaker.R.layout.popup_link_window, null);
            popupCard = mRoot.findViewById(com.nra.productmarketingmaker.R.id.lay_popup_card_view);
            linkRecycler = mRoot.findViewById(com.nra.productmarketingmaker.R.id.layRecyclerLinkOption);

            if (popupCard != null) popupCard.setCardElevation(5);


            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);

            getResources().getBoolean(R.bool.isTablet);

            // Width wraps the content and height is fixed at 310 dp; the popup drops down under
            // inputContainer.
            popupWindow = new PopupWindow(mRoot, ViewGroup.LayoutParams.WRAP_CONTENT, (int) ScreenUtils.dpToPx(activity,  310), true);


            popupWindow.showAsDropDown(inputContainer, 0, 0);
            if (popupWindow != null) {
                popupWindow.setOutsideTouchable(true);
                // Turning focus off after showing, then calling update(), applies the new flags to
                // the live window, so the sheet's field keeps input focus while the list is open.
                popupWindow.setFocusable(false);
                popupWindow.setElevation(5);
                popupWindow.update();
            }

            if (linkRecycler != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linkRecycler.setLayoutManager(linearLayoutManager);
                linkAdapter = new OptionListAdapter(context, new ImageLoader2(context), linkTypes);
                DividerDecoration itemDecoration = new DividerDecoration(
                        ColorUtils2.getDrawable(context, R.drawable.divider),
                        0
                );
                linkRecycler.addItemDecoration(itemDecoration);
                if (linkAdapter != null) {
                    linkAdapter.pendingChoice = this;
                    // selectedPosition is given a link id, not a list index, falling back to
                    // EditorState.defaultLink's id when nothing is chosen.
                    linkAdapter.selectedPosition = selectedLink == null ? EditorState.defaultLink.getLinkId() : selectedLink.getLinkId();
                    linkRecycler.setAdapter(linkAdapter);
                    // The adapter is already attached here, so the list can scroll to the chosen
                    // type.
                    scrollToSelected(selectedLink);


                }

            }
        }
    }

    @Override
    public final void onItemClick(View v, int pos) {

    }

    @Override
    public final void onItemClick(int pos, Bundle bundle) {

    }


    /**
     * Finds the entry whose link id matches item, scrolls to it and records its index, then stops.
     * For example, id 4 at index 3 scrolls to 3 and sets selectedIndex to 3. A null item or null
     * entry scrolls to 0 and the loop goes on; with no match and no nulls nothing changes.
     * selectedIndex changes only while linkRecycler exists, and linkTypes must be non-null.
     */
    public final void scrollToSelected(StickerLink item) {
        for (int i = 0; i < linkTypes.size(); i++) {
            if (linkTypes.get(i) != null && item != null) {
                if (item.getLinkId() == ((StickerLink) linkTypes.get(i)).getLinkId()) {
                    if (linkRecycler != null) {
                        linkRecycler.scrollToPosition(i);
                        selectedIndex = i;
                    }

                    return;
                }
            } else {
                if (linkRecycler != null) {
                    linkRecycler.scrollToPosition(0);
                    selectedIndex = 0;
                }
            }

        }

    }

    @Override
    public final void onItemClick(int pos, Object item) {
        try {
            selectedLink = ((StickerLink) item);
            // Shows the picked type's icon in the sheet, with an empty icon string skipped.
            if (!selectedLink.getLinkIcon().isEmpty()) {
                imageLoader.loadImage(socialIcon, selectedLink.getLinkIcon(), new ErrorHandler3(22));
            }

            if (this.locationLayout != null) {
                if (this.selectedLink != null && this.selectedLink.getLinkId() == 1 && FeatureFlags.getInstance().isLocationEnabled()) {
                    this.locationLayout.setVisibility(View.VISIBLE);
                } else {
                    this.locationLayout.setVisibility(View.GONE);
                }
            }


            // The input is reset only when a different row was tapped. Re-tapping the current
            // position keeps the typed text; for example, selectedIndex 2 and pos 2 leaves it
            // alone.
            if (this.linkInput != null && this.previewText != null && selectedLink != null && selectedLink.getLinkPlaceholder() != null && selectedLink.getLinkPrefix() != null && selectedIndex != pos) {
                this.linkInput.setText("");
                this.linkInput.setError(null);
                this.linkInput.setHint(selectedLink.getLinkPlaceholder());
                this.previewText.setText(selectedLink.getLinkPrefix());
            }
            selectedIndex = pos;
            // The keyboard type follows the newly picked link type.
            updateInputType();
            dismissPopup(popupWindow);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemChecked(int s, Boolean cust) {

    }

    @Override
    public final void onItemClick(int action, String url) {

    }

    public final void refreshLinkInput() {
        try {
            // The field and preview are refreshed only in portrait; in landscape the view keeps
            // its current content.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (linkInput != null) {
                    Objects.toString(EditorState.colorListenerC);
                    linkInput.setText(EditorState.colorListenerC != null ? EditorState.colorListenerC.getLinkValue() :"");
                    linkInput.setSelection(linkInput.getText().length());

                }
                String icon = EditorState.colorListenerC != null ? EditorState.colorListenerC.getLinkIcon() : "";
                if (!icon.isEmpty()) {
                    imageLoader.loadImage(socialIcon, icon, new ErrorHandler3(22));
                }


                if (EditorState.colorListenerC != null && EditorState.colorListenerC.getLinkPlaceholder() != null && !EditorState.colorListenerC.getLinkPlaceholder().isEmpty()) {
                    this.linkInput.setHint(EditorState.colorListenerC.getLinkPlaceholder());

                }

                if (this.previewText != null && EditorState.colorListenerC != null) {
                    if (!EditorState.colorListenerC.getLinkPrefix().isEmpty()) {
                        if (EditorState.colorListenerC.getLinkValue().startsWith("https://") || EditorState.colorListenerC.getLinkValue().startsWith("http://")) {
                            this.previewText.setText(EditorState.colorListenerC.getLinkValue());
                        } else this.previewText.setText(EditorState.colorListenerC.getLinkPrefix() + EditorState.colorListenerC.getLinkValue());
                    } else {
                        if (EditorState.colorListenerC.getLinkValue().startsWith("https://") || EditorState.colorListenerC.getLinkValue().startsWith("http://")) {
                            this.previewText.setText(EditorState.colorListenerC.getLinkValue());
                        } else
                            this.previewText.setText(EditorState.URL_PREFIX + EditorState.colorListenerC.getLinkValue());
                    }
                }
            }


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Refreshes from the current global link each time the sheet becomes visible.
        if (visible) {
            refreshLinkInput();
        }

    }
    public final void updateInputType() {
        // Called after the view is built and after each type pick; it does nothing while either
        // the field or the type is null.
        if (linkInput != null && selectedLink != null) {

            // these link types take numeric input
            if (selectedLink.getLinkId() == 4 || selectedLink.getLinkId() == 6) {
                linkInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            } else {

                linkInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (popupWindow != null) {
            dismissPopup(popupWindow);
        }
        // Returning false lets the EditText still handle the touch for focus and cursor placement.
        return false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            if (dismissTask != null) {
                // Removes a pending dismissTask so it cannot run after the fragment is gone. Both
                // onDestroy and onDetach do this, and the first one to run also nulls both fields.
                handler.removeCallbacks(dismissTask);
                handler = null;
                dismissTask = null;
            }
        }
    }

    @Override
    public final void onPause() {
        if (AppUtils.isContextValid(activity) && previewText != null) {
            // Hides the keyboard before the screen is left, while the window token is still valid.
            hideKeyboard(activity, previewText);
        }
        super.onPause();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (handler != null) {
            if (dismissTask != null) {
                handler.removeCallbacks(dismissTask);
                handler = null;
                dismissTask = null;
            }
        }
    }
}
