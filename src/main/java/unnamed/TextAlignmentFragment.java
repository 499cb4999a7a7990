/*
 * Shows a panel of text formatting buttons and keeps their tints in step with the shared static
 * state in EditorDefaults. onCreateView looks the buttons up, onViewCreated attaches this fragment
 * as their click listener and paints their first tints, and onDestroyView unhooks and drops them.
 * A click is passed to the PlayerListener in editor, and the matching update method then repaints
 * its button group from EditorDefaults; alignment clicks write EditorDefaults.textAlignment
 * themselves before that. Each button is tinted with one color value when its option is off and
 * another when it is on, and the pro label is shown or hidden on resume from the SessionManager
 * ad-free purchase flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nra.productmarketingmaker.R;

public class TextAlignmentFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Receives every formatting click; while it is null, onClick ignores all buttons.
     */
    public PlayerListener editor;
    public ImageView underlineButton;
    /**
     * Copied from the inherited baseActivity in onAttach and cleared again in onDestroy and
     * onDetach.
     */
    public Activity activity;
    public ImageView leftAlignButton;
    public ImageView centerAlignButton;
    public ImageView rightAlignButton;
    public ImageView upperCaseButton;
    /**
     * Gets no click listener; only its visibility is set, in onResume.
     */
    public ImageView proLabel;
    public ImageView lowerCaseButton;
    public ImageView titleCaseButton;
    public ImageView boldButton;
    public ImageView justifyButton;
    public ImageView italicButton;
    public ImageView textCheckButton;
    public ImageView textBulletButton;

    /**
     * Resets the four alignment buttons, then highlights the one named by
     * EditorDefaults.textAlignment: 1 left, 2 center, 3 right, 4 justify. For example, with
     * textAlignment 3 the right button ends with the selected color and the other three with the
     * unselected one; any value outside 1 to 4 leaves all four unselected.
     */
    public final void updateAlignmentColors() {
        // The reset runs only while the fragment is added and all four buttons exist; the
        // highlight below checks just its own button.
        if (isAdded() && leftAlignButton != null && centerAlignButton != null && rightAlignButton != null && justifyButton != null) {
            leftAlignButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
            centerAlignButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
            rightAlignButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
            justifyButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
        }

        switch (EditorDefaults.textAlignment) {
            case 1:
                if (leftAlignButton != null) {
                    leftAlignButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                }
                break;
            case 2:
                if (centerAlignButton != null) {
                    centerAlignButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                }
                break;
            case 3:
                if (rightAlignButton != null) {
                    rightAlignButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                }
                break;
            case 4:
                if (justifyButton != null) {
                    justifyButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                }
                break;
        }
    }

    /**
     * Follows the alignment pattern for the case buttons: reset all three, then highlight by
     * EditorDefaults.textCase, where 1 is upper, 2 lower and 3 title case; any other value leaves
     * all three unselected.
     */
    public final void updateCaseColors() {
        if (isAdded() && upperCaseButton != null && lowerCaseButton != null && titleCaseButton != null) {
            upperCaseButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
            lowerCaseButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
            titleCaseButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
        }

        switch (EditorDefaults.textCase) {
            case 1:
                if (upperCaseButton != null) {
                    upperCaseButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                }
                break;
            case 2:
                if (lowerCaseButton != null) {
                    lowerCaseButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                }
                break;
            case 3:
                if (titleCaseButton != null) {
                    titleCaseButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                }
                break;
        }
    }

    /**
     * Unlike the two grouped methods, each style button is its own toggle: bold, italic, strike
     * (textCheckButton) and underline take the selected color when their EditorDefaults flag is
     * true and the unselected one otherwise, with only a null check per button.
     */
    public final void updateStyleColors() {
        if (EditorDefaults.textBold) {
            if (boldButton != null) {
                boldButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
            }
        } else if (boldButton != null) {
            boldButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
        }
        if (EditorDefaults.textItalic) {
            if (italicButton != null) {
                italicButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
            }
        } else if (italicButton != null) {
            italicButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
        }
        if (EditorDefaults.textStrike) {
            if (textCheckButton != null) {
                textCheckButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
            }
        } else if (textCheckButton != null) {
            textCheckButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
        }
        if (EditorDefaults.textUnderline) {
            if (underlineButton != null) {
                underlineButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
            }
        } else if (underlineButton != null) {
            underlineButton.setColorFilter(-7829368, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The inherited baseActivity is read only after super.onAttach has run.
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each handled button checks editor first, so clicks before a listener is set do nothing.
        // Alignment buttons store the new value in EditorDefaults.textAlignment before notifying
        // the editor, so the repaint highlights it; the other buttons leave the shared state to
        // the listener and repaint from EditorDefaults after the call.
        switch (view.getId()) {
            case R.id.btnBold:
                if (editor != null) {
                    PlayerListener player = editor;
                    player.onBoldClick();
                    updateStyleColors();
                }
                break;
            case R.id.btnCenterAlignment:
                if (editor != null) {
                    // Center is stored as 2 and sent to onAlignmentClick with the same number,
                    // matching the case numbering in updateAlignmentColors.
                    EditorDefaults.textAlignment = 2;
                    PlayerListener editorMain = editor;
                    editorMain.onAlignmentClick(2);
                    updateAlignmentColors();
                }
                break;
            case R.id.btnItalic:
                if (editor != null) {
                    PlayerListener player = editor;
                    player.onItalicClick();
                    updateStyleColors();
                }
                break;
            case R.id.btnJustifyAlignment:
                if (editor != null) {
                    EditorDefaults.textAlignment = 4;
                    PlayerListener editorMain = editor;
                    editorMain.onAlignmentClick(4);
                    updateAlignmentColors();
                }
                break;
            case R.id.btnLeftAlignment:
                if (editor != null) {
                    EditorDefaults.textAlignment = 1;
                    PlayerListener editorMain = editor;
                    editorMain.onAlignmentClick(1);
                    updateAlignmentColors();
                }
                break;
            case R.id.btnLowerCase:
                if (editor != null) {
                    PlayerListener editorMain = editor;
                    editorMain.onLowerCaseClick();
                    updateCaseColors();
                }
                break;
            case R.id.btnRightAlignment:
                if (editor != null) {
                    EditorDefaults.textAlignment = 3;
                    PlayerListener editorMain = editor;
                    editorMain.onAlignmentClick(3);
                    updateAlignmentColors();
                }
                break;
            case R.id.btnTextBullet:
                if (editor != null) {
                    PlayerListener editorMain = editor;
                    // Bullet has no selected state here, so no repaint follows.
                    editorMain.onBulletClick();
                }
                break;
            case R.id.btnTextCheck:
                if (editor != null) {
                    PlayerListener player = editor;
                    player.onStrikeClick();
                    updateStyleColors();
                }
                break;
            case R.id.btnTitleCase:
                if (editor != null) {
                    PlayerListener editorMain = editor;
                    editorMain.onTitleCaseClick();
                    updateCaseColors();
                }
                break;
            case R.id.btnUnderline:
                if (editor != null) {
                    PlayerListener player = editor;
                    // Passes the opposite of the current flag, so with textUnderline false the
                    // listener gets true; the repaint then shows whatever flag the listener
                    // leaves.
                    player.onUnderlineClick(!EditorDefaults.textUnderline);
                    updateStyleColors();
                }
                break;
            case R.id.btnUpperCase:
                if (editor != null) {
                    PlayerListener editorMain = editor;
                    editorMain.onUpperCaseClick();
                    updateCaseColors();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean("underline");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflator, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without attaching it to viewGroup, since the fragment framework
        // adds the returned view. Buttons are only looked up here; listeners are attached in
        // onViewCreated, which runs after these fields are set.
        View inflate = inflator.inflate(R.layout.text_alignment_fragment, viewGroup, false);
        leftAlignButton = (ImageView) inflate.findViewById(R.id.btnLeftAlignment);
        centerAlignButton = (ImageView) inflate.findViewById(R.id.btnCenterAlignment);
        rightAlignButton = (ImageView) inflate.findViewById(R.id.btnRightAlignment);
        underlineButton = (ImageView) inflate.findViewById(R.id.btnUnderline);
        upperCaseButton = (ImageView) inflate.findViewById(R.id.btnUpperCase);
        lowerCaseButton = (ImageView) inflate.findViewById(R.id.btnLowerCase);
        titleCaseButton = (ImageView) inflate.findViewById(R.id.btnTitleCase);
        boldButton = (ImageView) inflate.findViewById(R.id.btnBold);
        justifyButton = (ImageView) inflate.findViewById(R.id.btnJustifyAlignment);
        italicButton = (ImageView) inflate.findViewById(R.id.btnItalic);
        textCheckButton = (ImageView) inflate.findViewById(R.id.btnTextCheck);
        textBulletButton = (ImageView) inflate.findViewById(R.id.btnTextBullet);
        proLabel = (ImageView) inflate.findViewById(R.id.proLabel);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        // Clears the cached activity after the base class has handled destruction.
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        // Unhooks each button from this fragment and drops its reference, so the update methods,
        // which null-check every button, do nothing until a new view is created. proLabel never
        // had a listener, so it is only cleared.
        super.onDestroyView();
        if (leftAlignButton != null) {
            leftAlignButton.setOnClickListener(null);
            leftAlignButton = null;
        }
        if (centerAlignButton != null) {
            centerAlignButton.setOnClickListener(null);
            centerAlignButton = null;
        }
        if (rightAlignButton != null) {
            rightAlignButton.setOnClickListener(null);
            rightAlignButton = null;
        }
        if (underlineButton != null) {
            underlineButton.setOnClickListener(null);
            underlineButton = null;
        }
        if (upperCaseButton != null) {
            upperCaseButton.setOnClickListener(null);
            upperCaseButton = null;
        }
        if (lowerCaseButton != null) {
            lowerCaseButton.setOnClickListener(null);
            lowerCaseButton = null;
        }
        if (titleCaseButton != null) {
            titleCaseButton.setOnClickListener(null);
            titleCaseButton = null;
        }
        if (boldButton != null) {
            boldButton.setOnClickListener(null);
            boldButton = null;
        }
        if (italicButton != null) {
            italicButton.setOnClickListener(null);
            italicButton = null;
        }
        if (textCheckButton != null) {
            textCheckButton.setOnClickListener(null);
            textCheckButton = null;
        }
        if (textBulletButton != null) {
            textBulletButton.setOnClickListener(null);
            textBulletButton = null;
        }
        if (justifyButton != null) {
            justifyButton.setOnClickListener(null);
            justifyButton = null;
        }
        proLabel = null;
    }

    @Override
    public final void onDetach() {
        // Clears the activity cached in onAttach once the fragment leaves it.
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onResume() {
        // Checked on every resume, so a purchase made while the fragment was paused hides the
        // label when it returns.
        super.onResume();
        if (proLabel != null) {
            if (SessionManager.getInstance().isPurchasedAdFree()) {
                proLabel.setVisibility(View.GONE);
            } else {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The justify button is made visible whatever its visibility in the layout.
        if (justifyButton != null) {
            justifyButton.setVisibility(View.VISIBLE);
        }
        // Listeners are attached all or nothing: if any of the twelve buttons was not found, none
        // of them responds to clicks.
        if (leftAlignButton != null && centerAlignButton != null && rightAlignButton != null && underlineButton != null && upperCaseButton != null && lowerCaseButton != null && titleCaseButton != null && textCheckButton != null && boldButton != null && italicButton != null && justifyButton != null && textBulletButton != null) {
            leftAlignButton.setOnClickListener(this);
            centerAlignButton.setOnClickListener(this);
            rightAlignButton.setOnClickListener(this);
            underlineButton.setOnClickListener(this);
            upperCaseButton.setOnClickListener(this);
            lowerCaseButton.setOnClickListener(this);
            titleCaseButton.setOnClickListener(this);
            textCheckButton.setOnClickListener(this);
            boldButton.setOnClickListener(this);
            italicButton.setOnClickListener(this);
            justifyButton.setOnClickListener(this);
            textBulletButton.setOnClickListener(this);
        }
        int selectedPosition = EditorDefaults.opacity;
        // Paints the starting state of all three button groups from EditorDefaults.
        updateStyleColors();
        updateCaseColors();
        updateAlignmentColors();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible repaints all three groups from EditorDefaults, picking up changes made
        // while the fragment was hidden; becoming hidden changes nothing.
        if (isVisibleToUser) {
            int selectedPosition = EditorDefaults.opacity;
            updateStyleColors();
            updateCaseColors();
            updateAlignmentColors();
        }
    }
}
