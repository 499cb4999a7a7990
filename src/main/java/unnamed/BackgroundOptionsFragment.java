/*
 * Shows a panel of background choices and turns each tap into a call on a PlayerListener, a
 * sub-panel request or an activity launch. onCreateView looks up the seven controls, and
 * onViewCreated makes this fragment their click listener. onDestroyView detaches and drops them,
 * then pops the parent back stack if it has entries. Color, gradient and pattern taps ask a
 * BackgroundDialogFragment, found by its class-name tag, to show a sub-panel. The stock tap starts
 * BackgroundActivityPortrait for a result, and onActivityResult passes that result back to the
 * listener. The static sample size is shared by every instance and copied into each request.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

public class BackgroundOptionsFragment extends BaseFragment2 implements View.OnClickListener
{
    public LinearLayoutCompat   colorButton;
    public LinearLayoutCompat   gradientButton;
    public LinearLayoutCompat   patternButton;
    public LinearLayoutCompat   cameraButton;
    public LinearLayoutCompat   galleryButton;
    public LinearLayoutCompat   stockButton;
    public ImageView   cancelButton;

    /**
     * Receives every outcome of this fragment. Each use checks it for null, so with no listener a
     * tap only does its panel, activity or back-stack work.
     */
    public PlayerListener listener;

    /**
     * Shared by all instances and read at click time, so a size set before a tap reaches the
     * sub-panel or the stock screen. Both start at 0.
     */
    public static float sampleWidth = 0;
    public static float sampleHeight = 0;

    public BackgroundOptionsFragment()
    {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.background_options_edit, container, false);
        // If a lookup throws, the fields not yet assigned stay null, and onViewCreated then skips
        // wiring them instead of failing.
        try
        {
            colorButton = view.findViewById(R.id.btnBgColor);
            gradientButton = view.findViewById(R.id.btnBgGradient);
            patternButton = view.findViewById(R.id.btnBgPattern);
            cameraButton = view.findViewById(R.id.btnBgCamera);
            galleryButton = view.findViewById(R.id.btnBgGallery);
            stockButton = view.findViewById(R.id.btnBgStock);
            cancelButton = view.findViewById(R.id.btnCancel);
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The six option buttons are wired only as a group: if any one is missing, none of them
        // respond. Cancel is checked on its own below.
        if(colorButton != null && gradientButton != null && patternButton != null && galleryButton != null && cameraButton != null && stockButton != null)
        {
            colorButton.setOnClickListener(this);
            gradientButton.setOnClickListener(this);
            patternButton.setOnClickListener(this);
            cameraButton.setOnClickListener(this);
            galleryButton.setOnClickListener(this);
            stockButton.setOnClickListener(this);
        }

        if(cancelButton != null)
        {
            cancelButton.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Clearing each listener and field lets the old view hierarchy go without this fragment
        // keeping references to it. A later onCreateView assigns fresh ones.
        if (cancelButton != null)
        {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

        if (colorButton != null)
        {
            colorButton.setOnClickListener(null);
            colorButton = null;
        }

        if (gradientButton != null)
        {
            gradientButton.setOnClickListener(null);
            gradientButton = null;
        }

        if (patternButton != null)
        {
            patternButton.setOnClickListener(null);
            patternButton = null;
        }

        if (stockButton != null)
        {
            stockButton.setOnClickListener(null);
            stockButton = null;
        }

        if (cameraButton != null)
        {
            cameraButton.setOnClickListener(null);
            cameraButton = null;
        }

        if (galleryButton != null)
        {
            galleryButton.setOnClickListener(null);
            galleryButton = null;
        }

        // Same stack handling as the cancel click, including its try/catch.
        try
        {
            FragmentManager fm = getFragmentManager();
            if (fm != null && fm.getBackStackEntryCount() > 0)
            {
                fm.popBackStackImmediate();
            }
            else
            {
                getChildFragmentManager().getBackStackEntryCount();
            }
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    /**
     * Every button except camera and gallery calls onDismissPickers first. Camera and gallery
     * report onPickBackgroundPhoto with 2 and 1 instead.
     */
    @Override
    public void onClick(View v)
    {
        BackgroundArgs args;
        Fragment fragment;

        // Ids are matched by case labels, and an id that is not listed falls through with no
        // action.
        switch(v.getId())
        {
            case R.id.btnCancel:
                if(listener != null)
                {
                    listener.onDismissPickers();
                }

                try
                {
                    FragmentManager fm = getFragmentManager();
                    // When the parent manager has an entry, the top one is removed;
                    // popBackStackImmediate runs the pop before returning. Any exception is
                    // printed and ignored.
                    if (fm != null && fm.getBackStackEntryCount() > 0)
                    {
                        fm.popBackStackImmediate();
                    }
                    else
                    {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                }
                catch (Throwable t)
                {
                    t.printStackTrace();
                }
                break;

            case R.id.btnBgColor:
                if(listener != null)
                {
                    listener.onDismissPickers();
                }
                // The sub-panel is shown only when the activity is usable and a
                // BackgroundDialogFragment is registered under its class-name tag. Otherwise the
                // tap ends after onDismissPickers.
                if(AppUtils.isContextValid(getActivity()))
                {
                    fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundDialogFragment.class.getName());
                    if(fragment != null && fragment instanceof BackgroundDialogFragment)
                    {
                        // Each tap builds a new BackgroundArgs carrying the listener, the current
                        // static sample size and a mode value. Color uses 13, gradient 14 and
                        // pattern 15.
                        args = new BackgroundArgs();
                        args.listener = listener;
                        args.mode = 13;
                        args.sampleWidth = sampleWidth;
                        args.sampleHeight = sampleHeight;
                        ((BackgroundDialogFragment) fragment).showSubPanel(args);
                    }
                }
                break;

            case R.id.btnBgGradient:
                if(listener != null)
                {
                    listener.onDismissPickers();
                }
                if(AppUtils.isContextValid(getActivity()))
                {
                    fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundDialogFragment.class.getName());
                    if(fragment != null && fragment instanceof BackgroundDialogFragment)
                    {
                        args = new BackgroundArgs();
                        args.listener = listener;
                        args.mode = 14;
                        args.sampleWidth = sampleWidth;
                        args.sampleHeight = sampleHeight;
                        ((BackgroundDialogFragment) fragment).showSubPanel(args);
                    }
                }
                break;

            case R.id.btnBgPattern:
                if(listener != null)
                {
                    listener.onDismissPickers();
                }
                if(AppUtils.isContextValid(getActivity()))
                {
                    fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundDialogFragment.class.getName());
                    if(fragment != null && fragment instanceof BackgroundDialogFragment)
                    {
                        args = new BackgroundArgs();
                        args.listener = listener;
                        args.mode = 15;
                        args.sampleWidth = sampleWidth;
                        args.sampleHeight = sampleHeight;
                        ((BackgroundDialogFragment) fragment).showSubPanel(args);
                    }
                }
                break;

            case R.id.btnBgStock:

                if(listener != null)
                {
                    listener.onDismissPickers();
                }

                // The size goes in a nested Bundle under the key bundle, beside an orientation
                // value taken from ApiEndpoints.defaultVersion. Request code 5623 ties the reply
                // to onActivityResult below.
                Intent intent = new Intent(this.activity, BackgroundActivityPortrait.class);
                Bundle  bundle = new Bundle();
                bundle.putInt("orientation", ApiEndpoints.defaultVersion);
                bundle.putFloat("sample_width", sampleWidth);
                bundle.putFloat("sample_height", sampleHeight);
                intent.putExtra("bundle", bundle);
                this.startActivityForResult(intent, 5623);
                break;

            case R.id.btnBgCamera:
                // Camera and gallery do not call onDismissPickers, and with a null listener these
                // taps do nothing.
                if(listener != null)
                {
                    listener.onPickBackgroundPhoto(2);
                }
                break;

            case R.id.btnBgGallery:
                if(listener != null)
                {
                    listener.onPickBackgroundPhoto(1);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Each guard returns silently, so another request code, a cancelled result or missing data
        // leaves the listener untouched.
        if (requestCode != 5623)
            return;
        if (resultCode != Activity.RESULT_OK)
            return;
        if (data == null)
            return;
        // Absent int extras fall back to -2207. For example, a result with a tag but no bg_type
        // still reaches onBackgroundImageSelected, with type -2207.
        String tag = data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
        int color = data.getIntExtra("bg_color", -2207);
        int type = data.getIntExtra("bg_type", -2207);
        if (listener == null)
            return;
        // A null or empty tag sends color and type to onBackgroundColorSelected. A non-empty tag goes to
        // onBackgroundImageSelected with the type, and the color is not used.
        if (tag == null || tag.isEmpty()) {
            listener.onBackgroundColorSelected(color, type, false);
        }
        else {
            listener.onBackgroundImageSelected(type, tag);
        }
    }

}
