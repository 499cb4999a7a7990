package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

import java.util.Calendar;

public class AboutUsFragment extends BaseProgressFragment implements View.OnClickListener {

    Activity activity;
    private RelativeLayout rootView;
    private ImageView img_logo;
    private TextView abtEmail, verCode, tvAllRightsRes;
    public static String TAG = "AboutUsFragment";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Caches the activity held by the base class; the view setup, the dialog and the email
        // action each check it with AppUtils.isContextValid before use.
        this.activity = baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Any of these lookups can return null if the layout lacks the id, which is why
        // onViewCreated checks each view before using it.
        abtEmail = view.findViewById(R.id.abtEmail);
        verCode = view.findViewById(R.id.verCode);
        rootView = view.findViewById(R.id.rootView);
        img_logo = view.findViewById(R.id.img_logo);
        tvAllRightsRes = view.findViewById(R.id.tvAllRightRes);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (AppUtils.isContextValid(activity)) {
            int versionCode = DeviceInfo2.getInstance().getVersionCode();
            if (verCode != null) {
                verCode.setText("Version: " + versionCode);
            }

            if (abtEmail != null) {
                abtEmail.setText("info@sample.example");
                abtEmail.setOnClickListener(this);
            }

            if (img_logo != null) {
                img_logo.setOnClickListener(this);
            }

            if (tvAllRightsRes != null) {
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                // The current calendar year is passed as the format argument of the string
                // resource, so the line shows the year in which the screen was opened.
                tvAllRightsRes.setText(String.format(getString(R.string.all_rights_reserved_new), currentYear));
            }

        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.drawer_about_us);
    }

    final long delayMillis = 1000L;

    private Handler handler = new Handler();
    int count = 0;

    // Asks whether the API interval time should be disabled
    public void showApiIntervalDialog() {
        // This runs a second after a logo tap, so it checks again that the fragment is still added
        // and the activity still valid before showing the dialog.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance("Confirm", "Do you want to disabled API's interval time?", "Disable", "Enable", "Cancel");
            dialog.listener = new Wrapper(this, 1);
            AlertDialogFragment.showDialog(dialog, activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (verCode != null) verCode = null;
        if (abtEmail != null) {
            abtEmail.setOnClickListener(null);
            abtEmail = null;
        }

        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            // TAG is static, so clearing it affects the class and not just this instance; onDetach
            // repeats the same resets, and its guards then find nothing left to change.
            TAG = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (handler != null) {
            // Once the handler is null, the check in onClick keeps later logo taps from posting
            // the dialog.
            handler = null;
        }
        if (count != 0) {
            count = 0;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }
        if (activity != null) {
            activity = null;
        }
        if (handler != null) {
            handler = null;
        }
        if (count != 0) {
            count = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_logo:
                count++;
                // The test is for equality, so the dialog is posted once per count cycle: with a
                // limit of 5, the fifth tap posts it 1000 ms later, and the sixth and later taps
                // do nothing until count is reset to 0.
                if (count == ApiEndpoints.maxLengthLimit) {
                    if (handler != null)
                        handler.postDelayed(() -> showApiIntervalDialog(), delayMillis);
                }
                break;
            case R.id.abtEmail:
                if (AppUtils.isContextValid(activity)) {
                    AppUtils.sendEmailWithDeviceInfo(activity, "", "");
                }
                break;
        }
    }
}
