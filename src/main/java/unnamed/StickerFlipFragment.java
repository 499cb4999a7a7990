/*
 * Shows a small panel with horizontal-flip, vertical-flip and cancel buttons for a sticker. Clicks
 * are passed to listener.onFlipClick, with 1 for horizontal and 2 for vertical. Cancel pops the
 * fragment manager's back stack when it has entries. Button references are looked up in
 * onCreateView and given this fragment as click listener in onViewCreated. onDestroyView clears
 * and nulls them, so a recreated view always finds fresh buttons.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class StickerFlipFragment extends ProgressFragment2 implements View.OnClickListener

{

    /**
     * Copied from baseActivity in onAttach and cleared in both onDestroy and onDetach.
     */
    public Activity hostActivity;

    public LinearLayout btnFlipVertical, flipHorizontalButton;





    /**
     * Set from outside; while it is null, flip clicks do nothing.
     */
    public PlayerListener listener;





    public StickerFlipFragment()

    {

    }



    @Override

    public void onAttach(Context context)

    {

        super.onAttach(context);

        this.hostActivity = this.baseActivity;

    }



    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        Bundle bundle = getArguments();

        if (bundle != null) {

            bundle.getString("svg_path");

        }



    }



    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sticker_flip_fragment, container, false);

        // A failed lookup is only logged, which leaves the button fields null.
        try {

            flipHorizontalButton = view.findViewById(R.id.btnFlipHorizontal);
            btnFlipVertical = view.findViewById(R.id.btnFlipVertical);

        } catch (Throwable e) {

            e.printStackTrace();

        }

        return view;

    }



    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        // Flip listeners are attached only when both buttons were found; cancel is wired on its
        // own.
        if (flipHorizontalButton != null && btnFlipVertical != null) {

            btnFlipVertical.setOnClickListener(this);
            flipHorizontalButton.setOnClickListener(this);

        }

        View cancelButton = view.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

    }





    @Override public void onDestroy() {

        super.onDestroy();

        if (this.hostActivity != null) {

            this.hostActivity = null;

        }

    }



    @Override
    public void onDestroyView() {

        // Clears the listeners and removes the buttons' children so the released views keep no
        // link back to this fragment.
        super.onDestroyView();
        if (this.btnFlipVertical != null) {
            btnFlipVertical.setOnClickListener(null);
            btnFlipVertical.removeAllViews();
            btnFlipVertical = null;

        }



        if (this.flipHorizontalButton != null) {
            flipHorizontalButton.setOnClickListener(null);
            flipHorizontalButton.removeAllViews();
            flipHorizontalButton = null;

        }



    }



    @Override public void onDetach() {

        super.onDetach();

        if (this.hostActivity != null) {

            this.hostActivity = null;

        }

    }





    @Override

    public void onClick(View v) {

        // Dispatches on the clicked view's id, so one listener serves all three buttons.
        switch (v.getId())
        {

            case R.id.btnFlipHorizontal:

                if (this.listener != null) {
                    this.listener.onFlipClick(1);
                }
                break;

            case R.id.btnFlipVertical:

                PlayerListener playerListener = this.listener;


                if (playerListener != null) {
                    playerListener.onFlipClick(2);
                }
                break;



            case R.id.btnCancel:

                try {

                    FragmentManager supportFragmentManager = getFragmentManager();

                    // Pops at once only when the back stack has an entry; with an empty stack,
                    // cancel leaves the screen unchanged.
                    if (supportFragmentManager != null && supportFragmentManager.getBackStackEntryCount() > 0) {

                        supportFragmentManager.popBackStackImmediate();

                    } else {

                        getChildFragmentManager().getBackStackEntryCount();

                    }

                } catch (Throwable e) {

                    e.printStackTrace();

                }

                break;



        }

    }



}
