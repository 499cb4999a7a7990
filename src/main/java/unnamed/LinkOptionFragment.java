/*
 * A bottom sheet where the user picks a link type and types a link value. onAttach stores the
 * context and activity, and onCreate then parses the link types from the asset "link_types.json".
 * onCreateView takes the current link from the static EditorDefaults.colorListenerD, or from the
 * last parsed type when that is null. A PopupWindow lists the types in a RecyclerView, and
 * choosing one goes through onItemClick(int, Object), which updates the icon, hint, prefix and
 * keyboard type. The apply button checks the value and calls submitLink, which writes the selected
 * type back into EditorDefaults.colorListenerD and reports the result through
 * PlayerListener.onLinkChanged.
 */
package unnamed;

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
 * The fragment is itself the click, item-click and touch listener for its widgets, so all input
 * handling runs through onClick, onItemClick and onTouch below.
 */
public class LinkOptionFragment extends BottomSheetDialogFragment implements View.OnClickListener, ItemClickListener, View.OnTouchListener {
    /**
     * touchY and maxHeight are read only in onClick; the keyboard is hidden there only when both
     * are non-zero and touchY is more than 15% of maxHeight.
     */
    public int touchY;
    public int maxHeight;
    public PlayerListener listener;
    public Gson gson;
    public OptionListAdapter adapter;
    /**
     * Holds the trimmed input text captured by submitLink.
     */
    public String linkValue = "";
    public static final int DEFAULT_LINK_INDEX = 0;
    /**
     * The list index of the chosen link type; onItemClick compares a new position against it to
     * decide whether to reset the input.
     */
    public int selectedIndex = DEFAULT_LINK_INDEX;
    public Context context;
    public FragmentActivity activity;
    public ImageView socialIcon, closeButton, closeLeftButton, arrowDown, arrowUp, clearButton, infoButton, locationProLabel;
    public EditText linkInput;
    public ImageLoader2 imageLoader;
    public PopupWindow popup;
    public Button applyButton;
    public StickerLink selectedLink;
    /**
     * StickerLink entries parsed in onCreate; the list is left empty when the activity was not
     * valid at that point.
     */
    public ArrayList linkTypes;
    public RecyclerView linkOptionList;
    public CardView popupCard;
    public TextView linkText;
    public LinearLayout popUpView, inputLayout, locationLayout;
    /**
     * Set on the first info click; while it is true, later info clicks do nothing.
     */
    public boolean infoShown;
    public Handler handler;
    public SwitchRunnable hideRunnable;

    /**
     * Safe to call with null or with a popup that is already closed.
     */
    public static void dismissPopup(PopupWindow popup) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_link_opt_fragment, container, false);
        this.linkInput = rootView.findViewById(R.id.edtInputLink);
        this.applyButton = rootView.findViewById(R.id.btnApplyLink);
        this.closeButton = rootView.findViewById(R.id.btnClose);
        this.closeLeftButton = rootView.findViewById(R.id.btnCloseLeft);
        this.socialIcon = rootView.findViewById(R.id.btnSocialIcon);
        this.arrowDown = rootView.findViewById(R.id.btnControlDownArrow);
        this.arrowUp = rootView.findViewById(R.id.btnControlUpArrow);
        LinearLayout linkCenterView = rootView.findViewById(R.id.layLink);
        inputLayout = rootView.findViewById(R.id.layInputLink);
        this.linkText = rootView.findViewById(R.id.txtLink);
        this.clearButton = rootView.findViewById(R.id.btnClear);
        this.popUpView = rootView.findViewById(R.id.layPopUpView);
        this.infoButton = rootView.findViewById(R.id.btnInfo);
        locationLayout = rootView.findViewById(R.id.btnSelectLocation);
        locationProLabel = rootView.findViewById(R.id.btnLocationProLabel);
        if (linkText != null) {
            linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }

        // The label is "done" when the shared link already has a value and "add" otherwise; this
        // requires both the apply and clear buttons to exist.
        if (this.applyButton != null && clearButton != null) {

            if (EditorDefaults.colorListenerD != null && !EditorDefaults.colorListenerD.getLinkValue().isEmpty()) {
                this.applyButton.setText(getString(R.string.link_done));
            } else {
                this.applyButton.setText(getString(R.string.link_add));
            }

            this.applyButton.setSelected(true);
        }

        // With no shared link, the last parsed type becomes the default; if the activity is not
        // valid, selectedLink stays null.
        if (EditorDefaults.colorListenerD != null) {
            selectedLink = EditorDefaults.colorListenerD;
        } else {
            selectedLink = null;

            if (AppUtils.isContextValid(activity)) {
                String jsonData = AssetUtils.readAssetFile(activity, "link_types.json");

                if (gson == null) {
                    gson = new Gson();
                }

                LinkTypesResponse response = gson.fromJson(jsonData, LinkTypesResponse.class);
                selectedLink = response.getHyperLinkTypes().get(response.getHyperLinkTypes().size() - 1);
            }
        }

        // The location row shows only for link id 1 with the location picker feature enabled;
        // onItemClick repeats the same rule when the type changes.
        if (locationLayout != null) {
            if (selectedLink != null && selectedLink.getLinkId() == 1) {
                if (FeatureFlags.getInstance().isLocationPickerEnabled()) {
                    locationLayout.setVisibility(View.VISIBLE);
                } else {
                    locationLayout.setVisibility(View.GONE);
                }
            } else {
                locationLayout.setVisibility(View.GONE);
            }
        }

        // The text fields are filled from the shared link first, and then the keyboard type
        // follows selectedLink.
        this.updateLinkUi();
        updateInputType();
        return rootView;
    }

    /**
     * Link ids 4 and 6 get a numeric keyboard, and every other id gets plain text; nothing changes
     * while the input or selectedLink is null.
     */
    public void updateInputType() {
        if (linkInput != null && selectedLink != null) {
            if (selectedLink.getLinkId() == 4 || selectedLink.getLinkId() == 6) {
                linkInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                linkInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(int position, Object item) {
        try {
            // An item that is not a StickerLink throws here, and the catch below only logs it.
            selectedLink = (StickerLink) item;
            String url = selectedLink.getLinkIcon();

            if (!url.isEmpty()) {
                imageLoader.loadImage(socialIcon, url, new ImageLoadCallback11(4));
            }

            if (locationLayout != null) {
                if (selectedLink != null && selectedLink.getLinkId() == 1) {
                    if (FeatureFlags.getInstance().isLocationPickerEnabled()) {
                        locationLayout.setVisibility(View.VISIBLE);
                    } else {
                        locationLayout.setVisibility(View.GONE);
                    }
                } else {
                    locationLayout.setVisibility(View.GONE);
                }
            }

            if (linkInput != null && linkText != null && selectedLink != null && selectedLink.getLinkPlaceholder() != null && selectedLink.getLinkPrefix() != null) {
                // The input is cleared and the new hint and prefix applied only when a different
                // row is picked, so tapping the current type again keeps the typed text.
                if (selectedIndex != position) {
                    linkInput.setText("");
                    linkInput.setError(null);
                    linkInput.setHint(selectedLink.getLinkPlaceholder());
                    linkText.setText(selectedLink.getLinkPrefix());
                }
            }

            // The index is updated only after the comparison above, so the next click compares
            // against this choice.
            selectedIndex = position;
            updateInputType();

            // Picking a type always closes the list popup.
            dismissPopup(popup);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public void onItemClick(int position, String name) {

    }

    @Override
    public void onItemClick(int position, Bundle bundle) {

    }

    /**
     * Takes one of three paths: stored link present with an empty input, empty input with no
     * stored value, or a non-empty input.
     */
    public void submitLink() {
        Analytics.getInstance().logEventSafely("submenu_sticker_link", null);
        if (this.popup != null) {
            dismissPopup(this.popup);
        }

        hideKeyboard(this.activity, this.linkText);

        // The shared link has a value but the input is blank: the sheet closes and the listener
        // gets the empty value with Boolean.FALSE and type 3, without replacing
        // EditorDefaults.colorListenerD.
        if (EditorDefaults.colorListenerD != null && !EditorDefaults.colorListenerD.getLinkValue().isEmpty() && this.linkInput != null && this.linkInput.getText().toString().trim().equals("")) {
            dismissSheet();
            this.linkValue = ViewMathUtils.getTrimmedText(this.linkInput);

            if (this.linkValue != null) {
                if (this.listener != null) {
                    this.listener.onLinkChanged(this.selectedLink.getLinkId(), this.linkValue, this.selectedLink.getLinkIcon(), this.selectedLink.getLinkPrefix(), this.selectedLink.getLinkPlaceholder(), Boolean.FALSE, 3);
                }
                this.linkInput.clearFocus();
            }

        } else if (this.linkInput != null && this.linkInput.getText().toString().trim().isEmpty()) {
            // A blank input with no stored value only shows the error border, and the sheet stays
            // open.
            if (inputLayout != null)
                inputLayout.setBackground(ColorUtils2.getDrawable(this.activity, R.drawable.border_link_square_box_error));

        } else {

            // The normal path closes the sheet and restores the plain border before the shared
            // state is updated.
            dismissSheet();
            if (this.inputLayout != null) {
                this.inputLayout.setBackground(ColorUtils2.getDrawable(this.activity, R.drawable.border_link_square_box));
            }

            // The previous link's value is kept before the selected type is written into the shared
            // state, so editType reads the stored link's value, not a fresh one.
            String previousValue = EditorDefaults.colorListenerD != null ? EditorDefaults.colorListenerD.getLinkValue() : "";
            EditorDefaults.colorListenerD = this.selectedLink;
            if (this.linkInput != null) {
                this.linkValue = ViewMathUtils.getTrimmedText(this.linkInput);
            }

            // edit type: 1 when there was no previous link, 2 when the value changed, 4 otherwise
            int editType = previousValue.equals("") ? 1 : !previousValue.equals(this.linkValue) ? 2 : 4;

            // The listener is notified only for a non-empty value; a null listener still gets the
            // selected type stored in EditorDefaults.colorListenerD.
            if (this.linkValue != null && !this.linkValue.isEmpty() && this.linkInput != null) {
                if (this.listener != null) {
                    this.listener.onLinkChanged(this.selectedLink.getLinkId(), this.linkValue, this.selectedLink.getLinkIcon(), this.selectedLink.getLinkPrefix(), this.selectedLink.getLinkPlaceholder(), Boolean.TRUE, editType);
                }
                this.linkInput.clearFocus();
            }
        }

    }

    public void hideKeyboard(FragmentActivity context, View view) {

        // The keyboard is hidden only when the context passes AppUtils.isContextValid.
        if (AppUtils.isContextValid(context)) {

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even after its state was saved; any exception
     * is only logged.
     */
    public void dismissSheet() {
        try {
            if (isAdded()) {
                this.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new popup each time, 310dp high and wrap-content wide, dropped down under the input
     * row.
     */
    public void showLinkPopup() {
        if (AppUtils.isContextValid(activity)) {

            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.popup_link_window, null);
            popupCard = popupView.findViewById(R.id.lay_popup_card_view);
            linkOptionList = popupView.findViewById(R.id.layRecyclerLinkOption);

            if (popupCard != null) {
                popupCard.setCardElevation(5.0F);
            }

            activity.getWindowManager().getDefaultDisplay().getSize(new Point());

            getResources().getBoolean(R.bool.isTablet);
            int dpHeight = (int) ScreenUtils.dpToPx(this.activity, 310.0F);

            int dpWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Initialize a new instance of popup window
            popup = new PopupWindow(
                    popupView,
                    dpWidth,
                    dpHeight,
                    true
            );

            // The popup is shown first and then made non-focusable and touchable outside; update()
            // applies these settings to the popup that is already showing.
            popup.showAsDropDown(inputLayout, 0, 0);

            // Set an elevation value for popup window
            if (popup != null) {
                popup.setOutsideTouchable(true);
                popup.setFocusable(false);
                popup.setElevation(5.0F);
                popup.update();
            }

            if (linkOptionList != null) {

                // A new adapter and divider are made on every show, because each call inflates a
                // new list view.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                linkOptionList.setLayoutManager(layoutManager);

                // The adapter receives linkTypes as it stands, so it is empty when onCreate could
                // not read the asset.
                adapter = new OptionListAdapter(context, new ImageLoader2(context), linkTypes);
                DividerDecoration dividerItemDecoration = new DividerDecoration(ColorUtils2.getDrawable(context, R.drawable.divider), 0);
                linkOptionList.addItemDecoration(dividerItemDecoration);

                if (adapter != null) {
                    adapter.pendingChoice = this;
                    // The adapter's selectedPosition takes a link id, not a list index.
                    // EditorDefaults.defaultLink is read only when selectedLink is null.
                    adapter.selectedPosition = selectedLink != null ? selectedLink.getLinkId() : EditorDefaults.defaultLink.getLinkId();

                    linkOptionList.setAdapter(adapter);

                    // scroll the selected link type into view
                    scrollToLinkType(selectedLink);
                }
            }
        }
    }

    /**
     * Matches by link id, not by reference. With ids [1, 2, 3] and a current id of 3, it scrolls
     * to row 2 and sets selectedIndex to 2. A null entry or a null current link scrolls to row 0
     * and keeps looping, and nothing moves while the list view is null.
     */
    public void scrollToLinkType(StickerLink currentLink) {
        for (int i = 0; i < linkTypes.size(); i++) {
            if (linkTypes.get(i) == null || currentLink == null) {
                if (linkOptionList != null) {
                    linkOptionList.scrollToPosition(0);
                    selectedIndex = 0;
                }

            } else if (currentLink.getLinkId() == ((StickerLink) linkTypes.get(i)).getLinkId()) {
                if (linkOptionList != null) {
                    linkOptionList.scrollToPosition(i);
                    selectedIndex = i;
                }
                break;
            }

        }
    }

    public void updateLinkUi() {

        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (this.linkInput != null) {
                    Objects.toString(EditorDefaults.colorListenerD);
                    this.linkInput.setText(EditorDefaults.colorListenerD != null ? EditorDefaults.colorListenerD.getLinkValue() : "");
                    this.linkInput.setSelection(this.linkInput.getText().length());
                }

                String linkIcon = EditorDefaults.colorListenerD != null ? EditorDefaults.colorListenerD.getLinkIcon() : "";
                if (!linkIcon.isEmpty()) {
                    imageLoader.loadImage(socialIcon, linkIcon, new ImageLoadCallback11(4));
                }

                if (EditorDefaults.colorListenerD != null && EditorDefaults.colorListenerD.getLinkPlaceholder() != null && !EditorDefaults.colorListenerD.getLinkPlaceholder().isEmpty()) {
                    this.linkInput.setHint(EditorDefaults.colorListenerD.getLinkPlaceholder());
                }

                if (this.linkText != null && EditorDefaults.colorListenerD != null) {

                    if (!EditorDefaults.colorListenerD.getLinkPrefix().isEmpty()) {

                        if (EditorDefaults.colorListenerD.getLinkValue().startsWith("https://") || EditorDefaults.colorListenerD.getLinkValue().startsWith("http://")) {
                            this.linkText.setText(EditorDefaults.colorListenerD.getLinkValue());

                        } else {
                            this.linkText.setText(EditorDefaults.colorListenerD.getLinkPrefix() + EditorDefaults.colorListenerD.getLinkValue());
                        }

                    } else {

                        if (EditorDefaults.colorListenerD.getLinkValue().startsWith("https://") || EditorDefaults.colorListenerD.getLinkValue().startsWith("http://")) {
                            this.linkText.setText(EditorDefaults.colorListenerD.getLinkValue());

                        } else {
                            this.linkText.setText(EditorDefaults.URL_PREFIX + EditorDefaults.colorListenerD.getLinkValue());
                        }
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getActivity() != null) {
            this.activity = getActivity();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.getArguments();

        handler = new Handler();
        hideRunnable = new SwitchRunnable(LinkOptionFragment.this, 12);

        if (gson == null) {
            gson = new Gson();
        }

        // Starts with an empty list so linkTypes is never null even when the asset is not read.
        ArrayList<StickerLink> linkTypes = new ArrayList<>();

        if (AppUtils.isContextValid(activity)) {

            String jsonData = AssetUtils.readAssetFile(activity, "link_types.json");

            if (gson == null) {
                gson = new Gson();
            }

            LinkTypesResponse response = gson.fromJson(jsonData, LinkTypesResponse.class);
            linkTypes = response.getHyperLinkTypes();
        }

        this.linkTypes = linkTypes;
        imageLoader = new ImageLoader2(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (this.handler != null && this.hideRunnable != null) {
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler = null;
            this.hideRunnable = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (this.handler != null && this.hideRunnable != null) {
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler = null;
            this.hideRunnable = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (AppUtils.isContextValid(activity)) {
            if (this.linkText != null) {
                this.hideKeyboard(activity, this.linkText);
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(
                    new GlobalLayoutListener(11,  this, view));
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

        if (this.arrowDown != null) {
            this.arrowDown.setOnClickListener(this);
        }

        if (this.arrowUp != null) {
            this.arrowUp.setOnClickListener(this);
        }

        if (this.socialIcon != null) {
            this.socialIcon.setOnClickListener(this);
        }

        if (this.linkInput != null) {
            this.linkInput.setOnClickListener(this);
        }

        if (this.linkText != null) {
            this.linkText.setOnClickListener(this);
        }

        if (this.popUpView != null) {
            this.popUpView.setOnClickListener(this);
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

        String updateLink = "";
        if (EditorDefaults.colorListenerD != null) {
            updateLink = EditorDefaults.colorListenerD.getLinkValue();
        }
        Log.i("Do0", "onViewCreated: updateLink " + updateLink);

        // With no stored link value the apply button is INVISIBLE, so it still keeps its place in
        // the layout.
        if (updateLink.isEmpty()) {
            if (this.applyButton != null) {
                this.applyButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (this.applyButton != null) {
                this.applyButton.setVisibility(View.VISIBLE);
            }
        }

        // The watcher is given the stored value that was read above.
        LinkTextWatcher tw = new LinkTextWatcher(this, updateLink, 1);
        if (this.linkInput != null) {
            this.linkInput.addTextChangedListener(tw);
            this.linkInput.setOnTouchListener(this);
            this.linkInput.setOnEditorActionListener(new EditorActionListener(LinkOptionFragment.this, 9));
        }

        if (this.getDialog() != null) {
            this.getDialog().setOnKeyListener(new DialogKeyListener(this,  5));
        }

        // selected link scroll into view
        scrollToLinkType(EditorDefaults.colorListenerD);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.updateLinkUi();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnInfo:
                if (!infoShown) {
                    infoShown = true;
                    if (this.handler != null && this.hideRunnable != null) {
                        // hideRunnable runs 500 ms after the first info click.
                        this.handler.postDelayed(this.hideRunnable, 500L);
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

            case R.id.btnSelectLocation:

                if (linkInput != null) {
                    linkInput.setError(null);
                }

                // Ad-free users open BaseFragmentActivity with fragment extra 23 for request code
                // 221212; other users are sent to BaseFragmentActivity with extra 3 and a
                // "come_from" value of "location_pick".
                if (SessionManager.getInstanceG().isPurchasedAdFree()) {

                    if (AppUtils.isContextValid(activity) && isAdded()) {
                        Intent intent = new Intent(activity, BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
                        activity.startActivityForResult(intent, 221212);
                    }
                } else {

                    if (AppUtils.isContextValid(activity) && isAdded()) {

                        Intent purchaseIntent = new Intent(activity, BaseFragmentActivity.class);
                        StringUtils.putBundleExtra("come_from", "location_pick", purchaseIntent, "bundle");
                        purchaseIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                        startActivity(purchaseIntent);
                    }
                }
                break;

            case R.id.btnSocialIcon:
            case R.id.btnControlDownArrow:
            case R.id.layPopUpView:

                // Example: with maxHeight 1000, the keyboard is hidden only when touchY is greater
                // than 150.
                if (touchY != 0 && maxHeight != 0 && touchY > ((double) maxHeight * 0.15D) && AppUtils.isContextValid(activity)) {
                    hideKeyboard(activity, v);
                }


                // Toggles the list: it builds the popup if none exists, closes it if it is
                // showing, and shows a new one otherwise.
                if (popup == null) showLinkPopup();
                else if (popup.isShowing()) popup.dismiss();
                else showLinkPopup();
                break;

            case R.id.btnApplyLink:

                // Link id 1 needs a valid URL, except when the button reads "done" and the input
                // is empty; that case goes to submitLink's stored-link path.
                if (selectedLink.getLinkId() == 1) {

                    if (!AppUtils.isValidUrl(this.linkInput.getText().toString().trim()) && !(applyButton.getText().toString().equalsIgnoreCase(getString(R.string.link_done)) && this.linkInput.getText().toString().isEmpty())) {
                        this.linkInput.setError(this.getString(R.string.pls_enter_valid_link));
                    } else {
                        submitLink();
                    }
                } else {
                    submitLink();
                }

                break;

            case R.id.btnClear:

                if (this.linkInput != null) {
                    this.linkInput.setText("");
                }
                // falls through to dismiss the popup

            case R.id.edtInputLink:
                if (this.popup != null) {
                    dismissPopup(this.popup);
                }
                break;

            case R.id.btnClose:
            case R.id.btnCloseLeft:

                if (this.popup != null) {
                    dismissPopup(this.popup);
                }

                dismissSheet();
                break;

            case R.id.txtLink:
                // Opens the label's full URL with ACTION_VIEW only when the input has text; a
                // Toast is shown if no app can handle it.
                if (linkText != null && AppUtils.isContextValid(activity) && isAdded()) {
                    if (linkInput != null && linkInput.getText().toString().length() > 0) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkText.getText().toString()));
                        try {
                            startActivity(intent);
                        } catch (Throwable t) {
                            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (popup != null) {
            dismissPopup(popup);
        }

        return false;
    }

}
