/*
 * Shows a dialog where text is typed or edited, then hands the result to a ControllerCallbacks
 * callback. An optional auto-paragraph mode inserts newlines wherever the measured pixel width
 * would overflow the field. newInstance stores the arguments, onCreate reads them and the screen
 * density, onCreateView finds the views, and onViewCreated fills the text and wires the listeners.
 * A static isShowing flag is shared by all instances: it blocks a second show until dismissDialog
 * clears it. onViewCreated also configures the FontConfigManager singleton with session values.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class EditTextDialogFragment extends DialogFragment implements View.OnClickListener {
    public static String TAG = "EditTextDialogFragment";

    /**
     * Static, so one open instance blocks show on every other instance. Only dismissDialog resets
     * it.
     */
    public static boolean isShowing = false;
    public ImageView okButton, howToUseButton, clearButton, closeButton;
    public EditText textInput;
    public CheckBox autoParagraphCheckBox;
    public TextView autoParagraphLabel;

    /**
     * Both fields are filled from the arguments in onCreate; with no arguments they keep these
     * defaults.
     */
    public boolean isUpdate = false;
    public String initialText = "";
    /**
     * Set from the display metrics in onCreate. It stays 0 when the activity is not valid, and the
     * 12dp margin in exceedsWidth then becomes zero pixels.
     */
    public float density = 0;

    public EditTextDialogFragment() {
    }

    /**
     * The keys "ip_text" and "is_update" are the ones onCreate reads back.
     */
    public static EditTextDialogFragment newInstance(String ip_text, boolean isUpdate) {
        EditTextDialogFragment dialog = new EditTextDialogFragment();

        Bundle mBundle = new Bundle();
        mBundle.putString("ip_text", ip_text);
        mBundle.putBoolean("is_update", isUpdate);
        dialog.setArguments(mBundle);


        return dialog;
    }

    @Override
    public final void show(@NonNull FragmentManager manager, String tag) {
        // The flag is set only after super.show returns. If show throws, the flag stays false and
        // the stack trace is printed.
        try {
            if (!isShowing) {
                super.show(manager, tag);
                isShowing = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be assigned by the caller before OK is pressed, or no text is delivered. It is cleared
     * in onDestroy and onDetach.
     */
    public ControllerCallbacks callback;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.text_dialog_edit_text_picker, container, false);
        textInput = view.findViewById(R.id.ipText);
        okButton = view.findViewById(R.id.btnOk);
        howToUseButton = view.findViewById(R.id.btnHowToUse);
        clearButton = view.findViewById(R.id.btnClear);
        closeButton = view.findViewById(R.id.btnClose);

        autoParagraphCheckBox = view.findViewById(R.id.isAutoParagraph);
        autoParagraphLabel = view.findViewById(R.id.txtAutoParagraph);

        return view;
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On API levels 26 and 27 the field is drawn with a software layer.
        if ((textInput != null && android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            textInput.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (textInput != null) {
            textInput.requestFocus();
        }

        try {

            // The initial text is filled in only in update mode, with the cursor placed after the
            // last character.
            if (isUpdate && textInput != null) {
                textInput.setText(initialText);
                textInput.setSelection(textInput.getText().length());
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        okButton.setOnClickListener(this);
        howToUseButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        autoParagraphLabel.setOnClickListener(this);

        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 2));
        }

        // This runs on every view creation. It copies the current session token and ad-free state
        // into the shared FontConfigManager, which the how-to-use button later uses.
        String authToken = SessionManager.getInstanceG().getSessionToken();
        FontConfigManager manager = FontConfigManager.getInstance();
        manager.authToken = authToken;
        manager.isEnabled = SessionManager.getInstanceG().isPurchasedAdFree();
        manager.isDebug = true;
        manager.sessionCallbacks = new DispatchAdapter(1);
    }

    public final void dismissDialog() {
        try {
            // The flag is cleared before dismissing, so a failing dismiss still allows the dialog
            // to be shown again.
            isShowing = false;
            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // True when the text does not fit into the field's width minus a 12dp margin.
    public final boolean exceedsWidth(EditText textInput, String text) {

        // With no field or paint, the method returns false, so the wrapping logic treats the text
        // as fitting.
        if (textInput != null && textInput.getPaint() != null) {
            float width = textInput.getPaint().measureText(text);
            float editTextWidth = textInput.getMeasuredWidth();
            // Example: at density 3 the margin is 36px, so a 1000px field leaves 964px. Before
            // layout the measured width is 0, so the limit is negative and any text, even empty
            // text, counts as too wide.
            float availableWidth = editTextWidth - (12 * density);
            return (width >= availableWidth);
        }
        return false;
    }

    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnOk:
                // Empty text sends nothing, but the dialog is still dismissed below.
                if (callback != null && textInput.getText().length() > 0) {
                    String result;
                    // With auto paragraph off, the text is returned exactly as typed.
                    if (autoParagraphCheckBox.isChecked()) {
                        String inputText = textInput.getText().toString();
                        StringBuilder stringBuilder=new StringBuilder();
                        // The whole text is measured first as one run. If that fits, the text is
                        // returned unchanged and no wrapping is done.
                        if(exceedsWidth(textInput,inputText)) {
                            // String.split drops trailing empty strings, so newlines at the very
                            // end of the input are lost in the result.
                            List<String> lines = Arrays.asList(inputText.split("\n"));
                            Objects.toString(lines);
                            if (lines != null && lines.size() > 0) {
                                int lineCount = lines.size();
                                for (int j = 0; j < lines.size(); j++) {
                                    // stringBuilder is the output. Each source line is either
                                    // copied whole or re-flowed word by word, and a newline
                                    // follows every line except the last.
                                    if (lines.get(j) != null && !lines.get(j).isEmpty()) {


                                            // Only a line wider than the field is re-flowed. A
                                            // line that fits is copied below unchanged.
                                            if (exceedsWidth(textInput, lines.get(j))) {

                                                String inputStr = lines.get(j);
                                                // The line is split on single spaces, so runs of
                                                // spaces give empty words; each of those adds one
                                                // space to the output at the else branch below.
                                                List<String> sentences = Arrays.asList(lines.get(j).split(" "));
                                                Objects.toString(sentences);
                                                if (sentences != null && sentences.size() > 0) {
                                                    int sentenceCount = sentences.size();
                                                    // This builder holds the words on the current visual
                                                    // line and is used only for measuring. The output is
                                                    // built in stringBuilder.
                                                    StringBuilder newStringBuilder = new StringBuilder();

                                                    for (int i = 0; i < sentences.size(); i++) {
                                                        if (sentences.get(i) != null && !sentences.get(i).isEmpty()) {
                                                            // Example for a word too wide on its own, assuming
                                                            // four characters fit: "abcdef" grows until "abcde"
                                                            // overflows, emits "abcd\n", restarts at "e", then
                                                            // ends with "ef", giving "abcd\nef".
                                                            if (exceedsWidth(textInput, sentences.get(i))) {
                                                                // A single word is too wide: break it into pieces that fit.
                                                                StringBuilder wordBuilder = new StringBuilder();
                                                                String currentSentence = sentences.get(i);


                                                                int endIndex = 1;
                                                                int startIndex = 0;
                                                                while (true) {
                                                                    String substring = currentSentence.substring(startIndex, endIndex);
                                                                    // The piece grows one character at a time until it
                                                                    // overflows. A one-character piece is never split,
                                                                    // so every pass makes progress.
                                                                    if (endIndex - startIndex > 1 && exceedsWidth(textInput, substring)) {
                                                                        int lengthMinus1 = endIndex - 1;
                                                                        String segment = currentSentence.substring(startIndex, lengthMinus1);
                                                                        if (lengthMinus1 - startIndex == 1 || !exceedsWidth(textInput, segment)) {
                                                                            wordBuilder.append(segment + "\n");
                                                                        }
                                                                        // The next piece starts at the character that
                                                                        // overflowed. A single character that is too wide
                                                                        // on its own still becomes a piece by itself.
                                                                        startIndex = lengthMinus1;


                                                                    } else {
                                                                        if (endIndex < currentSentence.length()) {
                                                                            endIndex++;
                                                                            continue;
                                                                        } else {
                                                                            String finalString = wordBuilder.append(substring).toString();
                                                                            // If words were pending on the current visual line,
                                                                            // the broken word starts on a new line and the
                                                                            // pending line is reset.
                                                                            if (newStringBuilder.length() > 0) {
                                                                                stringBuilder.append("\n");
                                                                                newStringBuilder.setLength(0);
                                                                            }
                                                                            // Only the last word of the last line gets no
                                                                            // trailing newline.
                                                                            if (i == sentenceCount - 1 && j == lineCount - 1) {
                                                                                stringBuilder.append(finalString);
                                                                            } else {
                                                                                stringBuilder.append(finalString + "\n");
                                                                            }
                                                                            break;
                                                                        }
                                                                    }
                                                                }

                                                            } else {
                                                                // The first word of a source line carries no leading
                                                                // space. Later words keep their separating space,
                                                                // and that space is included in the width
                                                                // measurement.
                                                                String appendStr = (i == 0) ? sentences.get(i) : (" " + sentences.get(i));
                                                                newStringBuilder.append(appendStr);

                                                                // Example: if "aaa bbb" overflows, the output
                                                                // becomes "aaa\nbbb", and the visual line restarts
                                                                // as " bbb" for measuring the next word.
                                                                if (exceedsWidth(textInput, newStringBuilder.toString())) {
                                                                    newStringBuilder.setLength(0);
                                                                    newStringBuilder.append(appendStr);
                                                                    // The last word of any source line except the final
                                                                    // one also closes that line with a newline.
                                                                    if (i == sentenceCount - 1 && j != lineCount - 1) {
                                                                        stringBuilder.append("\n" + appendStr.trim() + "\n");
                                                                    } else {
                                                                        stringBuilder.append("\n" + appendStr.trim());
                                                                    }

                                                                } else {
                                                                    if (i == sentenceCount - 1 && j != lineCount - 1) {
                                                                        stringBuilder.append(appendStr + "\n");
                                                                    } else {
                                                                        stringBuilder.append(appendStr);
                                                                    }
                                                                }


                                                            }
                                                        } else {
                                                            stringBuilder.append(" ");
                                                        }
                                                    }


                                                }
                                            } else {
                                                String inputStr = lines.get(j);

                                                if (j == lineCount - 1) {
                                                    stringBuilder.append(lines.get(j));
                                                } else {
                                                    stringBuilder.append(lines.get(j) + "\n");
                                                }
                                            }





                                    }else{
                                        // An empty source line, produced by consecutive newlines,
                                        // is kept as a blank line.
                                        stringBuilder.append(lines.get(j) + "\n");
                                    }

                                }
                            }else{
                                stringBuilder.append("");
                            }

                            result=stringBuilder.toString();
                        }else{
                            result=inputText;
                        }


                    } else {
                        result=textInput.getText().toString();
                    }
                    // The callback receives the text together with the update flag, so it can tell
                    // an edit from a new entry.
                    callback.onTextChanged(result, isUpdate);
                }
                dismissDialog();
                break;
            case R.id.btnHowToUse:
                // Despite the button's name, this opens the font picker through the
                // FontConfigManager configured in onViewCreated.
                if (AppUtils.isContextValid(getActivity())) {
                    FontConfigManager manager = FontConfigManager.getInstance();
                    manager.startFontPicker(getActivity());
                }
                break;
            case R.id.btnClear:
                textInput.setText("");
                break;
            case R.id.btnClose:
                dismissDialog();
                break;
            case R.id.txtAutoParagraph:
                // The label acts as a second tap target for the checkbox.
                autoParagraphCheckBox.setChecked(!autoParagraphCheckBox.isChecked());
                break;
        }
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If "ip_text" is missing, initialText becomes null rather than the empty default.
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            initialText = mArgs.getString("ip_text");
            isUpdate = mArgs.getBoolean("is_update");
        }

        if (AppUtils.isContextValid(getActivity())) {
            DisplayMetrics metrics = new DisplayMetrics();
            // The density read here scales the 12dp margin used in exceedsWidth.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            density = metrics.density;
        }

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The dialog window gets its animation style and a translucent black background. It is
            // also made non-fullscreen, with a soft-input mode set.
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ColorUtils2.getColor(getActivity(), R.color.black_70_per)));
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // This drops the listeners and references to the destroyed views; a new onCreateView and
        // onViewCreated find and wire them again.
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(null);
            clearButton = null;
        }
        if (okButton != null) {
            okButton.setOnClickListener(null);
            okButton = null;
        }
        if (textInput != null) {
            textInput = null;
        }

        if (autoParagraphLabel != null) {
            autoParagraphLabel = null;
        }
        if (autoParagraphCheckBox != null) {
            autoParagraphCheckBox = null;
        }
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 523 that carry a "selected_quote" string replace the
        // field's text.
        if (requestCode == 523 && data != null && textInput != null && data.getStringExtra("selected_quote") != null) {
            textInput.setText(data.getStringExtra("selected_quote"));
            data.getStringExtra("selected_quote");
        }

    }
}
