/*
 * Bottom sheet for attaching a typed hyperlink; the link types are read with Gson from the asset
 * link_types.json. The applied link lives in the shared static EditorDefaults.colorListenerB:
 * onCreateView, onViewCreated and refreshLinkText read it to preset the type, text and button
 * label, and applyLink replaces it once the input is non-blank. Tapping the icon or arrow opens a
 * PopupWindow list, and a chosen row returns through onItemClick(int, Object), which swaps the
 * hint, prefix and keyboard type. The apply button validates the input, closes the sheet and
 * reports through linkCallback.onLinkChanged with an action code. onAttach must run first, because
 * onCreate reads the asset through hostActivity.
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

public class LinkOptionSheet extends BottomSheetDialogFragment implements View.OnClickListener, ItemClickListener, View.OnTouchListener {
    public static final int NONE = 0;
    public Button btnApplyLink;
    public ImageView btnClose;
    public ImageView btnCloseLeft;
    public ImageView btnControlDownArrow;
    public ImageView btnControlUpArrow;
    public ImageView btnSocialIcon;
    public EditText inputLink;
    public LinearLayout layInputLink;
    public LinearLayout layLocation;
    public PlayerListener linkCallback;
    /**
     * Index of the current type in hyperLinkTypes, written by onItemClick and scrollToSelected.
     * The input is cleared only when a pick lands on a different index.
     */
    public int selectedIndex = 0;
    public TextView txtLink;
    public CardView cardPopup;
    public ImageLoader2 imageLoader;
    public Gson gson;
    /**
     * Trimmed input captured in applyLink and compared with the previously stored link value to
     * choose the action code.
     */
    public String currentText = "";
    /**
     * StickerLink entries parsed in onCreate, or an empty list when hostActivity is not valid.
     * Backs both the popup adapter and scrollToSelected.
     */
    public ArrayList hyperLinkTypes;
    /**
     * Chosen link type, set in onCreateView from the stored link or from the last asset entry. It
     * stays null when no valid activity is available.
     */
    public StickerLink selectedLink;

    public RecyclerView recyclerLinkOptions;
    public OptionListAdapter linkAdapter;

    public ImageView btnClear;
    public FragmentActivity hostActivity;
    public PopupWindow popupWindow;
    public LinearLayout layPopUpView;
    /**
     * Read only in onClick: when both heights are non-zero and currentHeight exceeds 15% of
     * fullHeight, the keyboard is hidden before the popup toggles.
     */
    public int fullHeight;
    public int currentHeight;
    /**
     * Once true, further taps on btnInfo do nothing in onClick.
     */
    public boolean infoShown;

    public Handler handler; // Main thread handler
    /**
     * Posted 500 ms after the info tap, then removed and nulled in both onDestroy and onDetach.
     */
    public SwitchRunnable hideRunnable;
    public Context context;
    public ImageView btnLocationProLabel;
    public ImageView btnInfo;

    /**
     * Of the ItemClickListener callbacks, only the (int, Object) overload below does anything; the
     * others are empty.
     */
    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final void onItemClick(int position, String title) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public final void onItemClick(int position, Bundle data) {

    }

    /**
     * Receives a popup row pick, and object must be a StickerLink. Any Throwable is printed and
     * swallowed, so an update that fails midway leaves the earlier steps applied.
     */
    @Override
    public final void onItemClick(int position, Object object) {
        try {
            selectedLink = (StickerLink) object;
            if (!selectedLink.getLinkIcon().isEmpty()) {
                imageLoader.loadImage(btnSocialIcon, selectedLink.getLinkIcon(), new ImageLoadCallback11(9));
            }

            if (layLocation != null) {
                // The location picker row shows only for link id 1 and only while the feature flag
                // is on.
                if (selectedLink != null && selectedLink.getLinkId() == 1 && FeatureFlags.getInstance().isLocationLinkEnabled()) {
                    layLocation.setVisibility(View.VISIBLE);
                } else {
                    layLocation.setVisibility(View.GONE);
                }
            }

            if (inputLink != null && txtLink != null && selectedLink != null && selectedLink.getLinkPlaceholder() != null && selectedLink.getLinkPrefix() != null) {
                // Re-picking the same row keeps the typed text. For example, selectedIndex 2 and
                // position 2 leave inputLink, its hint and the prefix untouched.
                if (selectedIndex != position) {
                    inputLink.setText("");
                    inputLink.setError(null);
                    inputLink.setHint(selectedLink.getLinkPlaceholder());
                    txtLink.setText(selectedLink.getLinkPrefix());
                }
            }

            selectedIndex = position;

            updateInputType();
            dismissPopup(popupWindow);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and tolerant of a null or hidden popup, so callers can invoke it without checking
     * state first.
     */
    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Outcomes: a blank input over a stored link removes the link, a blank input with no stored
     * link shows an error border, and otherwise the link is stored and reported.
     */
    public final void applyLink() {
        EventLogger.getInstance().logEvent("submenu_text_link", null);
        if (popupWindow != null)
            dismissPopup(popupWindow);

        hideKeyboard(hostActivity, txtLink);

        // Blank input while a stored link has a value: the callback gets Boolean.FALSE and action
        // 3, and the method returns before EditorDefaults.colorListenerB is replaced.
        if (EditorDefaults.colorListenerB != null && !EditorDefaults.colorListenerB.getLinkValue().isEmpty() && (inputLink != null && inputLink.getText().toString().trim().equals(""))) {
            currentText = ViewMathUtils.getTrimmedText(inputLink);
            if (currentText != null) {
                if (linkCallback != null && selectedLink != null)
                    linkCallback.onLinkChanged(selectedLink.getLinkId(), currentText, selectedLink.getLinkIcon(), selectedLink.getLinkPrefix(), selectedLink.getLinkPlaceholder(), Boolean.FALSE, 3);
                inputLink.clearFocus();
            }
            dismissSheet();
            return;
        }
        // Blank input with no stored value: the red border stays and the sheet stays open so the
        // user can type.
        if (inputLink != null && inputLink.getText().toString().trim().isEmpty()) {
            if (layInputLink != null)
                layInputLink.setBackground(ColorUtils2.getDrawable(hostActivity, R.drawable.border_link_square_box_error));
            return;
        } else {
            if (layInputLink != null)
                layInputLink.setBackground(ColorUtils2.getDrawable(hostActivity, R.drawable.border_link_square_box));
        }
        dismissSheet();
        // The chosen type is stored globally before the callback runs. A later refreshLinkText
        // therefore shows this type even if currentText turns out empty and no callback fires.
        // The stored link's value is kept first, so the action code below compares against it.
        String previousValue = EditorDefaults.colorListenerB != null ? EditorDefaults.colorListenerB.getLinkValue() : "";
        EditorDefaults.colorListenerB = selectedLink;
        if (inputLink != null) {
            currentText = ViewMathUtils.getTrimmedText(inputLink);
        }
        // Worked example: a previous value of "" gives 1, "abc" followed by "abd" gives 2, and
        // "abc" followed by "abc" gives 4.
        int action;
        if (previousValue.equals(""))
            action = 1; // if previous link is empty string then add link
        else if (!previousValue.equals(currentText))
            action = 2; // if both link not equal then action is edit
        else
            action = 4; // if link not changed and link previously also exists then action would be link already added

        // Only a non-empty trimmed text reaches the callback, which is then called with
        // Boolean.TRUE.
        if (currentText != null && !currentText.isEmpty()) {
            if (inputLink != null) {
                if (linkCallback != null) {
                    linkCallback.onLinkChanged(selectedLink.getLinkId(), currentText, selectedLink.getLinkIcon(), selectedLink.getLinkPrefix(), selectedLink.getLinkPlaceholder(), Boolean.TRUE, action);
                }
                inputLink.clearFocus();
            }
        }
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even after the host has saved its state. Any
     * exception is printed and swallowed.
     */
    public final void dismissSheet() {
        try {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the view's window token is used, so any attached view in the sheet works. Nothing
     * happens when the activity is not valid.
     */
    public final void hideKeyboard(FragmentActivity activity, View topEditText) {
        if (AppUtils.isContextValid(activity)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(topEditText.getWindowToken(), 0);
        }
    }

    /**
     * Each call inflates a new popup view and a new PopupWindow, so the RecyclerView, adapter and
     * divider are built fresh every time and decorations do not pile up.
     */
    public final void showLinkPopup() {
        if (!AppUtils.isContextValid(hostActivity))
            return;
        LayoutInflater layoutInflater = (LayoutInflater) hostActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpView = layoutInflater.inflate(R.layout.popup_link_window, null);

        cardPopup = popUpView.findViewById(R.id.lay_popup_card_view);
        recyclerLinkOptions = popUpView.findViewById(R.id.layRecyclerLinkOption);

        if (cardPopup != null)
            cardPopup.setCardElevation(5.0f);

        Point displaySize = new Point();
        hostActivity.getWindowManager().getDefaultDisplay().getSize(displaySize);

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        // The popup is 310 dp tall and wraps its width. It is created focusable, then switched to
        // non-focusable and outside-touchable after it is shown, applied through update().
        popupWindow = new PopupWindow(popUpView, ViewGroup.LayoutParams.WRAP_CONTENT, (int) ScreenUtils.convertDpToPixel(hostActivity, 310.0f), true);

        popupWindow.showAsDropDown(layInputLink, 0, 0);

        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);
            popupWindow.setElevation(5.0f);
            popupWindow.update();
        }

        if (recyclerLinkOptions != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerLinkOptions.setLayoutManager(layoutManager);
            linkAdapter = new OptionListAdapter(context, new ImageLoader2(context), hyperLinkTypes);

            DividerDecoration dividerItemDecoration = new DividerDecoration(ColorUtils2.getDrawable(context, R.drawable.divider), NONE);
            recyclerLinkOptions.addItemDecoration(dividerItemDecoration);

            if (linkAdapter != null) {
                linkAdapter.pendingChoice = this;
                // When no type is picked yet, the highlighted row falls back to
                // EditorDefaults.defaultLink. That value must be non-null here.
                linkAdapter.selectedPosition = (selectedLink != null ? selectedLink : EditorDefaults.defaultLink).getLinkId();
                recyclerLinkOptions.setAdapter(linkAdapter);
                scrollToSelected(selectedLink);
            }
        }
    }

    /**
     * Linear search by link id: the first match scrolls to that row, records its index and
     * returns. If nothing matches, the position is left unchanged.
     */
    public final void scrollToSelected(StickerLink selectedLink) {
        for (int i = 0; i < hyperLinkTypes.size(); i++) {
            if (hyperLinkTypes.get(i) != null && selectedLink != null) {
                if (selectedLink.getLinkId() == ((StickerLink) hyperLinkTypes.get(i)).getLinkId()) {
                    if (recyclerLinkOptions != null) {
                        recyclerLinkOptions.scrollToPosition(i);
                        selectedIndex = i;
                    }
                    return;
                }
            } else {
                // A null entry or a null selectedLink resets the scroll and selectedIndex to 0 on
                // every such pass. For example, a null argument over 5 entries resets the position
                // 5 times.
                if (recyclerLinkOptions != null) {
                    recyclerLinkOptions.scrollToPosition(0);
                    selectedIndex = 0;
                }
            }
        }
    }

    /**
     * Runs only in portrait, and all errors are printed and swallowed. It fills the input with the
     * stored value, moves the cursor to the end, and sets the icon, hint and displayed link.
     */
    public final void refreshLinkText() {
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                if (inputLink != null) {
                    Objects.toString(EditorDefaults.colorListenerB);
                    inputLink.setText(EditorDefaults.colorListenerB != null ? EditorDefaults.colorListenerB.getLinkValue() : "");
                    inputLink.setSelection(inputLink.getText().length());
                }
                String linkIcon = EditorDefaults.colorListenerB != null ? EditorDefaults.colorListenerB.getLinkIcon() : "";
                if (!linkIcon.isEmpty()) {
                    imageLoader.loadImage(btnSocialIcon, linkIcon, new ImageLoadCallback11(9));
                }
                if (EditorDefaults.colorListenerB != null && EditorDefaults.colorListenerB.getLinkPlaceholder() != null && !EditorDefaults.colorListenerB.getLinkPlaceholder().isEmpty()) {
                    inputLink.setHint(EditorDefaults.colorListenerB.getLinkPlaceholder());
                }
                if (txtLink != null && EditorDefaults.colorListenerB != null) {
                    if (!EditorDefaults.colorListenerB.getLinkPrefix().isEmpty()) {
                        if (EditorDefaults.colorListenerB.getLinkValue().startsWith("https://") || EditorDefaults.colorListenerB.getLinkValue().startsWith("http://")) {
                            txtLink.setText(EditorDefaults.colorListenerB.getLinkValue());
                        } else {
                            txtLink.setText(EditorDefaults.colorListenerB.getLinkPrefix() + EditorDefaults.colorListenerB.getLinkValue());
                        }
                    } else {
                        if (EditorDefaults.colorListenerB.getLinkValue().startsWith("https://") || EditorDefaults.colorListenerB.getLinkValue().startsWith("http://")) {
                            txtLink.setText(EditorDefaults.colorListenerB.getLinkValue());
                        } else {
                            txtLink.setText(EditorDefaults.URL_PREFIX + EditorDefaults.colorListenerB.getLinkValue());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both fields are captured here because onCreate runs after onAttach and needs
        // hostActivity to read the asset.
        this.context = context;

        if (getActivity() != null)
            hostActivity = getActivity();
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // No break: a tap on layPopUpView takes the same popup-toggle path as the icon and the
            // arrow.
            case R.id.layPopUpView:

            case R.id.btnSocialIcon:
            case R.id.btnControlDownArrow:
                // Example: with fullHeight 2000, a currentHeight of 400 exceeds 300, so the
                // keyboard is hidden before the popup opens.
                if (currentHeight != 0 && fullHeight != 0 && currentHeight > (fullHeight * 0.15)) {
                    if (AppUtils.isContextValid(hostActivity)) {
                        hideKeyboard(hostActivity, v);
                    }
                }
                if (popupWindow == null) {
                    showLinkPopup();
                } else if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showLinkPopup();
                }
                break;
            case R.id.btnClose:
            case R.id.btnCloseLeft:
                if (popupWindow != null)
                    dismissPopup(popupWindow);
                dismissSheet();
                break;
            case R.id.btnApplyLink:

                // Link id 1 needs a valid URL. The one exception is an empty input while the
                // button reads link_done, which goes on to the removal branch of applyLink.
                if (selectedLink.getLinkId() == 1) {
                    if (AppUtils.isValidUrl(inputLink.getText().toString().trim())
                            || (btnApplyLink.getText().toString().equalsIgnoreCase(getString(R.string.link_done))
                            && inputLink.getText().toString().isEmpty())) {
                        applyLink();
                    } else {
                        inputLink.setError(getString(R.string.pls_enter_valid_link));
                    }
                } else {
                    applyLink();
                }
                break;
            case R.id.txtLink:

                if (txtLink != null) {
                    if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                        if (inputLink != null && inputLink.getText().toString().length() > 0) {
                            // Opens whatever txtLink currently shows, and only when the input is
                            // non-empty. If no activity can handle the intent, a toast is shown.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(txtLink.getText().toString()));
                            try {
                                startActivity(browserIntent);
                            } catch (Throwable e) {
                                Toast.makeText(hostActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                break;
            // No break: clearing the text also dismisses the popup, the same as tapping the input
            // field.
            case R.id.btnClear:
                if (inputLink != null) {
                    inputLink.setText("");
                }
            case R.id.edtInputLink:
                if (popupWindow != null) {
                    dismissPopup(popupWindow);
                }
                break;
            case R.id.btnInfo:
                if (!infoShown) {
                    infoShown = true;
                    if (handler != null && hideRunnable != null) {
                        handler.postDelayed(hideRunnable, 500L);
                    }
                    if (AppUtils.isContextValid(getActivity())) {
                        InfoDialogFragment info = new InfoDialogFragment();
                        if (!info.isAdded()) {
                            info.setCancelable(false);
                            info.type = 1;
                            if (getActivity().getSupportFragmentManager() != null && !info.isVisible()) {
                                info.show(getActivity().getSupportFragmentManager(), "jy0");
                            }
                        }
                    }
                }
                break;
            case R.id.btnSelectLocation:
                if (inputLink != null) {
                    inputLink.setError(null);
                }
                // Ad-free users are sent to screen 23 through the host activity, so the 121222
                // result goes to that activity. Other users go to screen 3 with come_from set to
                // location_pick.
                if (SessionManager.getInstance().isPurchasedAdFree()) {
                    if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                        Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
                        hostActivity.startActivityForResult(intent, 121222);
                    }
                } else {
                    if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                        Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
                        StringUtils.putBundleExtra("come_from", "location_pick", intent, "bundle");
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();

        handler = new Handler();
        hideRunnable = new SwitchRunnable(this, 17);

        if (gson == null)
            gson = new Gson();

        // If hostActivity is not valid yet, the list stays empty, and the popup then has no rows
        // to show.
        hyperLinkTypes = AppUtils.isContextValid(hostActivity) ? gson.fromJson(AssetUtils.readAssetText(hostActivity, "link_types.json"), LinkTypesResponse.class).getHyperLinkTypes() : new ArrayList<StickerLink>();
        imageLoader = new ImageLoader2(hostActivity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // layLocation is bound to the btnSelectLocation view, which is why onClick handles
        // location taps under that id.
        View inflate = inflater.inflate(R.layout.text_link_opt_fragment, viewGroup, false);
        this.inputLink = inflate.findViewById(R.id.edtInputLink);
        this.btnApplyLink = inflate.findViewById(R.id.btnApplyLink);
        this.btnClose = inflate.findViewById(R.id.btnClose);
        this.btnCloseLeft = inflate.findViewById(R.id.btnCloseLeft);
        this.btnSocialIcon = inflate.findViewById(R.id.btnSocialIcon);
        this.btnControlDownArrow = inflate.findViewById(R.id.btnControlDownArrow);
        this.btnControlUpArrow = inflate.findViewById(R.id.btnControlUpArrow);
        LinearLayout linearLayout = inflate.findViewById(R.id.layLink);
        layInputLink = inflate.findViewById(R.id.layInputLink);
        txtLink = inflate.findViewById(R.id.txtLink);
        btnClear = inflate.findViewById(R.id.btnClear);
        layPopUpView = inflate.findViewById(R.id.layPopUpView);
        btnInfo = inflate.findViewById(R.id.btnInfo);
        layLocation = inflate.findViewById(R.id.btnSelectLocation);
        btnLocationProLabel = inflate.findViewById(R.id.btnLocationProLabel);

        if (txtLink != null)
            txtLink.setPaintFlags(txtLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        if (btnClear != null)
            btnClear.setVisibility(View.GONE);

        Objects.toString(EditorDefaults.colorListenerB);

        // The label reads link_done when a stored link has a value and link_add otherwise. onClick
        // compares against link_done when validating id 1.
        if (btnApplyLink != null) {
            if (EditorDefaults.colorListenerB != null && !EditorDefaults.colorListenerB.getLinkValue().isEmpty()) {
                btnApplyLink.setText(getString(R.string.link_done));
            } else {
                btnApplyLink.setText(getString(R.string.link_add));
            }
            btnApplyLink.setSelected(true);
        }

        if (EditorDefaults.colorListenerB != null) {
            selectedLink = EditorDefaults.colorListenerB;
        } else {
            if (AppUtils.isContextValid(hostActivity)) {
                String linkTypesJson = AssetUtils.readAssetText(hostActivity, "link_types.json");
                if (gson == null)
                    gson = new Gson();
                LinkTypesResponse linkTypes = gson.fromJson(linkTypesJson, LinkTypesResponse.class);
                // default to the last link type
                selectedLink = linkTypes.getHyperLinkTypes().get(linkTypes.getHyperLinkTypes().size() - 1);
            } else {
                selectedLink = null;
            }
        }

        if (layLocation != null) {
            if (selectedLink != null && selectedLink.getLinkId() == 1 && FeatureFlags.getInstance().isLocationLinkEnabled()) {
                layLocation.setVisibility(View.VISIBLE);
            } else {
                layLocation.setVisibility(View.GONE);
            }
        }

        // refreshLinkText must run after selectedLink is set, because updateInputType picks the
        // keyboard from selectedLink.
        refreshLinkText();
        updateInputType();
        return inflate;
    }

    /**
     * Link ids 4 and 6 get a numeric keyboard, and every other id gets plain text.
     */
    public final void updateInputType() {
        if (inputLink != null && selectedLink != null)
            if (selectedLink.getLinkId() == 4 || selectedLink.getLinkId() == 6) {
                inputLink.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                inputLink.setInputType(InputType.TYPE_CLASS_TEXT);
            }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach share this cleanup. Whichever runs first removes the runnable,
        // and the later one finds nulls and skips.
        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable); // Remove any delayed runnable
            handler = null;
            hideRunnable = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        if (handler != null && hideRunnable != null) {
            handler.removeCallbacks(hideRunnable); // Remove the Runnable from the handler
            handler = null;
            hideRunnable = null;
        }

    }

    @Override
    public final void onPause() {
        // The keyboard is hidden before super.onPause so the input does not stay open when the
        // sheet leaves the foreground.
        if (AppUtils.isContextValid(hostActivity) && txtLink != null)
            hideKeyboard(hostActivity, txtLink);

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The pro label is rechecked on each resume, so a change in purchase state shows when the
        // sheet returns.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (btnLocationProLabel != null) {
                btnLocationProLabel.setVisibility(View.GONE);
            }
        } else {
            if (btnLocationProLabel != null) {
                btnLocationProLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (popupWindow != null) {
            dismissPopup(popupWindow);
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String updateLink;
        super.onViewCreated(view, bundle);

        if (view != null && view.getViewTreeObserver() != null)
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(12, this, view));

        if (btnApplyLink != null)
            btnApplyLink.setOnClickListener(this);
        if (btnClose != null)
            btnClose.setOnClickListener(this);
        if (btnCloseLeft != null)
            btnCloseLeft.setOnClickListener(this);
        if (btnControlDownArrow != null)
            btnControlDownArrow.setOnClickListener(this);
        if (btnControlUpArrow != null)
            btnControlUpArrow.setOnClickListener(this);
        if (btnSocialIcon != null)
            btnSocialIcon.setOnClickListener(this);
        if (inputLink != null)
            inputLink.setOnClickListener(this);
        if (txtLink != null)
            txtLink.setOnClickListener(this);
        if (layPopUpView != null)
            layPopUpView.setOnClickListener(this);
        if (btnInfo != null)
            btnInfo.setOnClickListener(this);
        if (layLocation != null)
            layLocation.setOnClickListener(this);
        if (btnClear != null)
            btnClear.setOnClickListener(this);

        if (EditorDefaults.colorListenerB != null) {
            updateLink = EditorDefaults.colorListenerB.getLinkValue();
        } else {
            updateLink = "";
        }

        Log.i("xr0", "onViewCreated: updateLink " + updateLink);

        // INVISIBLE hides the apply button while keeping its layout space when no stored value
        // exists.
        if (updateLink.isEmpty()) {
            if (btnApplyLink != null)
                btnApplyLink.setVisibility(View.INVISIBLE);
        } else {
            if (btnApplyLink != null)
                btnApplyLink.setVisibility(View.VISIBLE);
        }

        // The watcher is given the stored value present at view creation, not the live text.
        LinkTextWatcher editTextWatcher = new LinkTextWatcher(this, updateLink, 2);

        if (inputLink != null) {
            inputLink.addTextChangedListener(editTextWatcher);
            inputLink.setOnTouchListener(this);
            inputLink.setOnEditorActionListener(new EditorActionListener(this, 8));
        }

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 6));
        }

        // With no stored link, scrollToSelected rests on row 0 and selectedIndex becomes 0.
        scrollToSelected(EditorDefaults.colorListenerB);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refreshing on becoming visible picks up changes made to EditorDefaults.colorListenerB
        // while the sheet was hidden.
        if (isVisibleToUser)
            refreshLinkText();
    }
}
