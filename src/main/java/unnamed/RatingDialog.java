/*
 * Drives an app-rating prompt that appears either as this centred dialog, in one of five layouts
 * picked by ratingTye, or as bottom sheets (a star sheet and two hope variants), or hands over to
 * the Play in-app rating flow. A caller builds it with an activity and a RateUsDialogConfig, then
 * calls showRatingDialog. That method stores the style, checks counters, dates and app versions
 * kept in the session preferences, and then calls show(), whose first run triggers onCreate, or
 * opens a sheet. User input returns through onClick, onRatingChanged and the static apply and
 * finish helpers. These swap visible views, write the rate status, open the store link or the
 * ReviewManager flow, and report to the config's dialogSettings listener. The sheets and helpers
 * share fields such as bottomSheetDialog, starSheet, selectedStarLevel and ratingFlowState, so the
 * order of these calls matters.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rd.PageIndicatorView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * The dialog is its own click listener and its own RatingBar listener, so onClick and
 * onRatingChanged must tell views apart by id and by ratingTye, because the same ids occur in
 * several of the layouts chosen in onCreate.
 */
public final class RatingDialog extends androidx.appcompat.app.AppCompatDialog implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    // ==================================================================
    // 1. FIELDS & STATES
    // ==================================================================

    public static final int NO_FLAG = 0;

    /**
     * The activity passed in. It is the context for resources, sheets, ReviewManager instances and
     * the store link, and RateUsUtils.isActivityAlive is checked on it before most view work, so a
     * finished activity makes most steps do nothing.
     */
    public final Activity context;
    /**
     * A configuration object shared with the caller, not a copy: several paths write to it. For
     * example, ratingTitle is replaced with a resource pattern before it is formatted, so after a
     * show the caller's object no longer holds the title it set.
     */
    public final RateUsDialogConfig builder;

    // Data
    public final ArrayList<Integer> starColors = new ArrayList<>();
    /**
     * Taken once, when the dialog object is built. shouldShowDialog uses it as "now", so a dialog
     * object kept for a long time compares stored dates against its creation time rather than
     * against the moment of the check.
     */
    public final Date openedDate = new Date();
    /**
     * The three carousel pages handed, in this order, to IntroPagerAdapter in
     * showBottomSheetDialog. pageCount below holds the same count of three.
     */
    public final int[] imageList = {
            DrawableResources.ob_rate_us_img_one,
            DrawableResources.ob_rate_us_img_two,
            DrawableResources.ob_rate_us_img_three
    };

    // State Variables
    public RatingType ratingTye = RatingType.KONFETTI;
    /**
     * Returned to 0 by closeDialog and finishRating, and set to 0 again when showOurRatingDialog
     * opens its sheet.
     */
    public int ratingFlowState = 0;
    /**
     * Written by the two apply helpers: 1 after a choice of one to three stars, 2 after four or
     * five. Index 0 leaves it unchanged. closeDialog and finishRating choose which log calls to
     * make from this value.
     */
    public int selectedStarLevel = 0;
    public int currentPage = 0;
    public final int pageCount = 3;

    // Handlers
    public Handler handler;
    /**
     * Created together with the object, so it is bound to the looper of the thread that constructs
     * the dialog. Only showRateLayout posts on it.
     */
    public final Handler delayHandler = new Handler();
    /**
     * Guard for the single delayed post in showRateLayout: it is 0 until the task is posted and 1
     * afterwards. Nothing in this class sets it back to 0, so the task is posted at most once per
     * dialog object.
     */
    public int delayedPostState = 0;
    /**
     * The most recent task built by showRateLayout. It is replaced on every call, even when the
     * guard stops the new task from being posted.
     */
    public CarouselTask carouselTask;

    // Review Managers
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * reviewManagerNew and reviewInfoNew serve the hope sheets and askForGoogleRating.
     * reviewManager serves only the GOOGLE_INAPP_RATEING branch of showRatingDialog.
     */
    public ReviewManager reviewManagerNew;
    public ReviewInfo reviewInfoNew;
    /**
     * Becomes true once askForGoogleRating has launched the flow. Any later call on the same
     * object then takes the fallback path instead of launching the flow a second time.
     */
    public boolean reviewRequested = false;
    /**
     * The SystemClock.elapsedRealtime value at that launch. This clock counts from boot, including
     * deep sleep, and is not moved when the user changes the wall clock.
     */
    public long reviewRequestTime = 0;

    // --- UI Components (Headers) ---
    public TextView ratingTitle, ratingSubTitle;
    public ImageView appIcon, feedbackImage, subImage, starsImage;
    public RelativeLayout feedbackIconLayout;
    public ConstraintLayout headerConstraint, fullScreenLottieLayout, hopeIntroConstraint;
    public RelativeLayout lottieHeader;
    public LottieAnimationView lottiePlayer, ratingLottiePlayer, hopeLottie, hopeStarLottie;

    // --- UI Components (General Actions) ---
    public LinearLayout confirmButtonsLayout, layRatingButtons, feedbackButtons, hopeFeedbackLayout, hopeIntroSubmitLayout;
    public AppCompatCheckBox doNotShowCheckBox;
    public Button confirmNoButton, confirmYesButton, rateButton, feedbackButton, laterButton, closeNotNowButton;
    public TextView feedbackCancelText, feedbackSubmitText, hopeSubmitFeedbackText;
    public EditText feedbackEdit, hopeFeedbackEdit;
    public ImageView closeIcon;
    public KonfettiView konfettiView;
    public RatingBar ratingBar;
    public RecyclerView hopeRecyclerView;

    // --- UI Components (Hope Rating) ---
    public ImageView hopeCloseIcon, hopeBelowHighlightImage, hopeCurrentEmoji;
    public TextView hopeTitle, hopeSubTitle, hopeTitleV2;
    public RelativeLayout hopeSubmitLayout;
    public RelativeLayout oneStarLayout, twoStarLayout, threeStarLayout, fourStarLayout, fiveStarLayout, hopeRelativeLayout;
    public ImageView firstSelectedStar, firstUnselectedStar, secondSelectedStar, secondUnselectedStar,
            thirdSelectedStar, thirdUnselectedStar, fourthSelectedStar, fourthUnselectedStar,
            fifthSelectedStar, fifthUnselectedStar;
    public LinearLayout hopeIntroLayout;
    /**
     * The sheet currently in front. closeDialog and finishRating set it to null,
     * showBottomSheetDialog and the hope builders assign it, and showRateLayout points it back at
     * starSheet.
     */
    public BottomSheetDialog bottomSheetDialog;
    // The star sheet, while the hope sheet that it opens takes bottomSheetDialog.
    public BottomSheetDialog starSheet;
    public RelativeLayout confirmFiveStarLayout, denyFiveStarLayout;

    // --- UI Components (Bottom Feedback & Carousel) ---
    public CardView bottomSubmitCard;
    public ImageView bottomCloseIcon, oneStarImage, twoStarImage, threeStarImage, fourStarImage, fiveStarImage, emojiImage;
    public LinearLayout starLayout, bottomFeedbackLayout, emojiLayout;
    public ViewPager viewPager;
    public PageIndicatorView pageIndicator;
    public TextView bottomTitleText, bottomSubTitleText, emojiText, bottomSubmitText;
    public RelativeLayout confirmRateLayout;
    public LinearLayout rateLayout, thankFeedbackLayout;
    public CardView thumbDownCard, thumbUpCard;
    public Button feedbackDoneButton;

    // ==================================================================
    // 2. CONSTRUCTOR & LIFECYCLE
    // ==================================================================

    public RatingDialog(Activity activity, RateUsDialogConfig builder) {
        // Theme id 0 makes the dialog resolve its theme from the activity's dialog theme
        // attribute.
        super(activity, 0);
        this.context = activity;
        this.builder = builder;
        // Analytics is configured only when a config exists and its isShown flag is true. The flag
        // is unboxed here, so a null flag throws a NullPointerException during construction.
        if (builder != null && builder.isShown) {
            // ViewActionListener.instance is created lazily and then kept, so every dialog built
            // afterwards shares one listener. Each construction stores a FirebaseAnalytics
            // instance in that listener's target.
            if (ViewActionListener.instance == null) {
                ViewActionListener.instance = new ViewActionListener();
            }
            ViewActionListener listener = ViewActionListener.instance;
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
            listener.target = analytics;
            // The session timeout is 1800000 ms, which is 30 minutes without activity before
            // Analytics counts a new session.
            analytics.setAnalyticsCollectionEnabled(true);
            ((FirebaseAnalytics) listener.target).setSessionTimeoutDuration(1800000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView below, because the window
        // rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the views of the chosen layout are drawn, not
        // the default dialog frame behind them.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RateUsDialogConfig builder = this.builder;
        // With no config the dialog keeps an empty window: no layout, views, texts or listeners
        // are set, and showing it displays nothing usable.
        if (builder == null) return;

        // ratingTye must already hold the style before the first show(). onCreate runs only once,
        // on that first show, so the layout picked here stays for the life of this object. The
        // sheet, hope and in-app styles set no content view here.
        if (ratingTye == RatingType.KONFETTI) {
            setContentView(LayoutResources.include_ob_rate_us_dialog_konfttie);
        } else if (ratingTye == RatingType.LOTTIE) {
            setContentView(LayoutResources.include_ob_rate_us_dialog_lottie);
        } else if (ratingTye == RatingType.BASED_ON_THRESHOLD) {
            setContentView(LayoutResources.include_ob_rate_us_dialog_threshold);
        } else if (ratingTye == RatingType.FULL_SCREEN) {
            setContentView(LayoutResources.include_ob_rate_us_dialog_full_screen);
        } else if (ratingTye == RatingType.FIVE_STAR) {
            setContentView(LayoutResources.include_ob_rate_us_dialog_five_star);
        }

        // Created on the thread running onCreate, normally the main thread. The konfetti paths
        // post their CarouselTask on this handler.
        handler = new Handler();

        // Initialize UI
        initViews();

        // Setup State
        initStarColors();
        // Back presses and outside taps do not cancel the dialog. Key events go to
        // BackKeyDismissListener instead, so the dialog closes only by the routes that class and
        // onClick allow.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new BackKeyDismissListener(5));

        // If the activity is finishing or already gone, the layout stays in place but receives no
        // icon, no texts and no listeners, so none of its buttons respond.
        if (!RateUsUtils.isActivityAlive(context)) return;

        // The app's own launcher icon. The konfetti and five-star styles use it when the config
        // carries no icon of its own.
        Drawable appIconDrawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());

        // Starting state: the app icon is shown and the feedback icon hidden. The no-button
        // branches of onClick reverse this when the feedback step appears.
        if (appIcon != null) appIcon.setVisibility(View.VISIBLE);
        if (feedbackIconLayout != null) feedbackIconLayout.setVisibility(View.GONE);

        if (ratingTye == RatingType.KONFETTI) {
            if (appIcon != null)
                appIcon.setImageDrawable(builder.icon != null ? builder.icon : appIconDrawable);

        } else if (ratingTye == RatingType.LOTTIE) {

            // Software rendering with merge paths enabled is applied to both players for the
            // Lottie and threshold styles, and FIT_XY stretches each animation to fill its
            // player's bounds.
            if (lottiePlayer != null) {
                lottiePlayer.setRenderMode(RenderMode.SOFTWARE);
                lottiePlayer.enableMergePathsForKitKatAndAbove(true);
                lottiePlayer.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (ratingLottiePlayer != null) {
                // Images referenced inside the rating animation are looked up under the
                // obrateusimages folder of the assets.
                ratingLottiePlayer.setImageAssetsFolder("obrateusimages");
                ratingLottiePlayer.setRenderMode(RenderMode.SOFTWARE);
                ratingLottiePlayer.enableMergePathsForKitKatAndAbove(true);
                ratingLottiePlayer.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            if (ratingTitle != null) ratingTitle.setText(StringResourceIds.obrateus_dialog_confirm_rating_title);

            if (appIcon != null) appIcon.setImageResource(DrawableResources.ob_rate_us_app_logo_with_shadow);
            // The rating animation stays hidden during the confirm step, until the yes branch of
            // onClick makes it visible.
            if (ratingLottiePlayer != null) ratingLottiePlayer.setVisibility(View.GONE);
        } else if (ratingTye == RatingType.BASED_ON_THRESHOLD) {

            if (lottiePlayer != null) {
                lottiePlayer.setRenderMode(RenderMode.SOFTWARE);
                lottiePlayer.enableMergePathsForKitKatAndAbove(true);
                lottiePlayer.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            if (ratingLottiePlayer != null) {
                ratingLottiePlayer.setImageAssetsFolder("obrateusimages");
                ratingLottiePlayer.setRenderMode(RenderMode.SOFTWARE);
                ratingLottiePlayer.enableMergePathsForKitKatAndAbove(true);
                ratingLottiePlayer.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            if (ratingTitle != null) ratingTitle.setText(StringResourceIds.obrateus_dialog_confirm_rating_title);

            if (appIcon != null) appIcon.setImageResource(DrawableResources.ob_rate_us_app_logo_with_shadow);
            if (ratingLottiePlayer != null) ratingLottiePlayer.setVisibility(View.GONE);

        } else if (ratingTye == RatingType.FULL_SCREEN) {
            if (appIcon != null) appIcon.setImageResource(DrawableResources.ob_rate_us_app_logo_with_shadow);
        } else if (ratingTye == RatingType.FIVE_STAR) {

            if (appIcon != null)
                appIcon.setImageDrawable(builder.icon != null ? builder.icon : appIconDrawable);
        }

        // The four views named in this condition gate all five click listeners set inside the
        // block.
        if (confirmNoButton != null && confirmYesButton != null && rateButton != null && closeIcon != null) {
            confirmNoButton.setOnClickListener(this);
            confirmYesButton.setOnClickListener(this);
            rateButton.setOnClickListener(this);
            feedbackButton.setOnClickListener(this);
            closeIcon.setOnClickListener(this);
        }
        if (feedbackCancelText != null) feedbackCancelText.setOnClickListener(this);
        if (doNotShowCheckBox != null) doNotShowCheckBox.setOnClickListener(this);
        if (feedbackSubmitText != null) feedbackSubmitText.setOnClickListener(this);
        if (closeNotNowButton != null) closeNotNowButton.setOnClickListener(this);
        if (laterButton != null) laterButton.setOnClickListener(this);

        if (ratingTye == RatingType.KONFETTI) {
            // A CarouselTask in mode 0 is posted 100 ms after the layout is built, and only when
            // the layout contains a KonfettiView.
            if (handler != null && konfettiView != null)
                handler.postDelayed(new CarouselTask(this, 0), 100);

            if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                    && feedbackEdit != null && feedbackButton != null && confirmButtonsLayout != null) {
                // The yes/no confirm step is shown only when all five config strings exist.
                // Otherwise every view keeps the visibility the layout gives it.
                if (builder.subtitle != null && builder.ratingTitle != null && builder.noLabel != null && builder.yesLabel != null && builder.confirmSubTitle != null) {
                    // ratingTitle is a format pattern filled with subtitle: the pattern "Do you
                    // like %s?" with subtitle "Notes" gives "Do you like Notes?". A pattern with
                    // no specifier ignores the extra argument, and one with two specifiers throws.
                    ratingTitle.setText(String.format(builder.ratingTitle, builder.subtitle));
                    confirmNoButton.setText(builder.noLabel);
                    confirmYesButton.setText(builder.yesLabel);
                    ratingSubTitle.setVisibility(View.GONE);
                    feedbackEdit.setVisibility(View.GONE);
                    rateButton.setVisibility(View.GONE);
                    feedbackButton.setVisibility(View.GONE);
                    confirmButtonsLayout.setVisibility(View.VISIBLE);
                }
            }

        } else if (ratingTye == RatingType.LOTTIE) {

            // The header animation for the confirm step. The feedback and thank-you steps in
            // onClick later load other files into the same lottiePlayer.
            loadLottieJson("ob_rate_us_header_confirm_rating.json");

            if (ratingTitle != null) {
                // The cast requires the title's parent to be a RelativeLayout. Margins are in raw
                // pixels, so here the title gets 10 px below it.
                RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) ratingTitle.getLayoutParams();
                btnParams.setMargins(0, 0, 0, 10);
                ratingTitle.invalidate();
            }

            if (ratingTitle != null && confirmNoButton != null && confirmYesButton != null && ratingSubTitle != null && rateButton != null
                    && feedbackEdit != null && feedbackButton != null && confirmButtonsLayout != null) {
                if (builder.subtitle != null && builder.ratingTitle != null && builder.noLabel != null
                        && builder.yesLabel != null) {

                    // The Lottie and threshold styles overwrite the configured title pattern on
                    // the shared config with a resource string. Every later format of ratingTitle,
                    // in this dialog or in another that uses the same config, sees that resource
                    // pattern.
                    builder.ratingTitle = context.getString(StringResourceIds.obrateus_dialog_confirm_lottie_rating_title);
                    ratingTitle.setText(String.format(builder.ratingTitle, builder.subtitle));
                    confirmNoButton.setText(builder.noLabel);
                    confirmYesButton.setText(builder.yesLabel);
                    ratingSubTitle.setVisibility(View.GONE);
                    feedbackEdit.setVisibility(View.GONE);
                    rateButton.setVisibility(View.GONE);
                    feedbackButton.setVisibility(View.GONE);
                    confirmButtonsLayout.setVisibility(View.VISIBLE);
                }

                if (fullScreenLottieLayout != null && lottieHeader != null) {
                    try {
                        // The header container's constraints are cloned, the header's ratio set to
                        // 1:.65 (width to height, so a 1000 px wide header becomes 650 px tall)
                        // and the constraints applied back. Any failure is printed and the
                        // previous ratio stays.
                        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                        constraintSet.cloneConstraints(fullScreenLottieLayout);
                        Log.i("VX", "addJsonToPlayer: aspectRatio: 1:.65");
                        constraintSet.setAspectRatio(lottieHeader.getId(), "1:.65");
                        constraintSet.applyConstraints(fullScreenLottieLayout);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

        } else if (ratingTye == RatingType.BASED_ON_THRESHOLD) {

            loadLottieJson("ob_rate_us_header_confirm_rating.json");

            if (ratingTitle != null) {
                RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) ratingTitle.getLayoutParams();
                btnParams.setMargins(0, 0, 0, 10);
                ratingTitle.invalidate();
            }

            if (ratingTitle != null && confirmNoButton != null && confirmYesButton != null && ratingSubTitle != null && rateButton != null
                    && feedbackEdit != null && feedbackButton != null && confirmButtonsLayout != null) {
                if (builder.subtitle != null && builder.ratingTitle != null && builder.noLabel != null
                        && builder.yesLabel != null && doNotShowCheckBox != null) {

                    builder.ratingTitle = context.getString(StringResourceIds.obrateus_dialog_confirm_lottie_rating_title);
                    ratingTitle.setText(String.format(builder.ratingTitle, builder.subtitle));
                    // The checkbox is hidden but still gets its change listener with code 0, so it
                    // is already wired whenever a later step shows it.
                    doNotShowCheckBox.setVisibility(View.GONE);
                    doNotShowCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
                    confirmNoButton.setText(builder.noLabel);
                    confirmYesButton.setText(builder.yesLabel);
                    ratingSubTitle.setVisibility(View.GONE);
                    feedbackEdit.setVisibility(View.GONE);
                    rateButton.setVisibility(View.GONE);
                    feedbackButton.setVisibility(View.GONE);
                    confirmButtonsLayout.setVisibility(View.VISIBLE);
                }

                if (fullScreenLottieLayout != null && lottieHeader != null) {
                    try {
                        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                        constraintSet.cloneConstraints(fullScreenLottieLayout);
                        constraintSet.setAspectRatio(lottieHeader.getId(), "1:.65");
                        constraintSet.applyConstraints(fullScreenLottieLayout);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (ratingTye == RatingType.FULL_SCREEN) {

            loadLottieJson("ob_rate_us_full_screen_confirm_rating.json");
            if (ratingTitle != null) {
                RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) ratingTitle.getLayoutParams();
                btnParams.setMargins(0, 0, 0, 10);
                ratingTitle.invalidate();
            }

            // Unlike the other styles, full screen also needs subImage and starsImage, and it
            // shows the configured confirm subtitle instead of hiding the subtitle view.
            if (ratingTitle != null && confirmNoButton != null && confirmYesButton != null && ratingSubTitle != null && subImage != null &&
                    starsImage != null && rateButton != null && feedbackEdit != null && feedbackButton != null && confirmButtonsLayout != null) {
                if (builder.subtitle != null && builder.ratingTitle != null && builder.noLabel != null
                        && builder.yesLabel != null && builder.confirmSubTitle != null) {

                    ratingTitle.setText(String.format(builder.ratingTitle, builder.subtitle));
                    confirmNoButton.setText(builder.noLabel);
                    confirmYesButton.setText(builder.yesLabel);
                    ratingSubTitle.setText(builder.confirmSubTitle);

                    ratingSubTitle.setVisibility(View.VISIBLE);
                    subImage.setVisibility(View.VISIBLE);
                    starsImage.setVisibility(View.GONE);

                    feedbackEdit.setVisibility(View.GONE);
                    rateButton.setVisibility(View.GONE);
                    feedbackButton.setVisibility(View.GONE);
                    confirmButtonsLayout.setVisibility(View.VISIBLE);
                    layRatingButtons.setVisibility(View.GONE);

                    // The like image belongs to the confirm step. The yes branch of onClick
                    // replaces it with the rate image.
                    subImage.setImageResource(DrawableResources.ob_rate_us_full_screen_img_like);
                }

            }

        } else if (ratingTye == RatingType.FIVE_STAR) {

            // The five-star style has no yes/no step. The rating bar is shown at once, and
            // onRatingChanged then chooses between the store link and the feedback form.
            if (ratingTitle != null && ratingSubTitle != null && appIcon != null && feedbackEdit != null
                    && ratingBar != null && feedbackButtons != null) {

                ratingSubTitle.setVisibility(View.GONE);
                ratingTitle.setVisibility(View.VISIBLE);
                appIcon.setVisibility(View.VISIBLE);

                feedbackEdit.setVisibility(View.GONE);
                closeNotNowButton.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                feedbackButtons.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Binds every view that any of the five layouts may contain. An id absent from the chosen
     * layout leaves its field null, which is why later code checks each field before using it.
     */
    private void initViews() {
        // Bind Views
        ratingSubTitle = findViewById(IdResources.dialog_rating_sub_title);
        feedbackEdit = findViewById(IdResources.dialog_rating_feedback);
        confirmButtonsLayout = findViewById(IdResources.dialog_confirm_rating_buttons);

        appIcon = findViewById(IdResources.dialog_rating_icon);
        feedbackIconLayout = findViewById(IdResources.lay_feedback_icon);
        feedbackImage = findViewById(IdResources.img_feedback);
        starsImage = findViewById(IdResources.imgRateStars);

        subImage = findViewById(IdResources.dialog_rating_sub_image);

        ratingTitle = findViewById(IdResources.dialog_rating_title);
        doNotShowCheckBox = findViewById(IdResources.checkboxRE);

        confirmNoButton = findViewById(IdResources.dialog_confirm_rating_no);
        confirmYesButton = findViewById(IdResources.dialog_confirm_rating_yes);

        rateButton = findViewById(IdResources.dialog_rating_btn_rate);
        laterButton = findViewById(IdResources.dialog_rateing_later);
        layRatingButtons = findViewById(IdResources.lay_rating_btn);
        feedbackButton = findViewById(IdResources.dialog_rating_btn_feedback);

        konfettiView = findViewById(IdResources.viewKonfetti);
        lottiePlayer = findViewById(IdResources.lottie_player);
        headerConstraint = findViewById(IdResources.lay_constraint_header);
        lottieHeader = findViewById(IdResources.lay_lottie_header);
        fullScreenLottieLayout = findViewById(IdResources.lay_full_screen_lottie_player);
        ratingLottiePlayer = findViewById(IdResources.lottie_player_rating);

        ratingBar = findViewById(IdResources.dialog_rating_rating_bar);
        feedbackButtons = findViewById(IdResources.dialog_rating_feedback_buttons);
        feedbackCancelText = findViewById(IdResources.dialog_rating_button_feedback_cancel);
        feedbackSubmitText = findViewById(IdResources.dialog_rating_button_feedback_submit);

        closeNotNowButton = findViewById(IdResources.dialog_close_not_now);
        // Registering here sends every change of the rating bar to onRatingChanged, whether the
        // change came from the user or from code.
        if (ratingBar != null) ratingBar.setOnRatingBarChangeListener(this);

        closeIcon = findViewById(IdResources.dialog_rating_close);

    }

    /**
     * Fills the list with four fixed colours in this order. The list is cleared first, so calling
     * this again does not append a second set.
     */
    private void initStarColors() {
        starColors.clear();
        starColors.add(Color.parseColor("#EA3D50"));
        starColors.add(Color.parseColor("#B4D95F"));
        starColors.add(Color.parseColor("#0191B4"));
        starColors.add(Color.parseColor("#FDB813"));
    }

    // ==================================================================
    // 3. CORE LOGIC & NAVIGATION
    // ==================================================================

    public final void showRatingDialog(RatingType style) {

        // The style is stored before the showing check. A call made while the dialog is visible
        // still changes ratingTye, which later click handling reads, but the layout already chosen
        // by onCreate stays the same.
        ratingTye = style;
        if (isShowing()) return;

        if (ratingTye == RatingType.BASED_ON_THRESHOLD || ratingTye == RatingType.BOTTOM_RATEING) {
            // The index is the stored show count modulo the length of the title list: a count of 7
            // with 3 titles gives 1. An empty array would make the modulo throw
            // ArithmeticException.
            String[] thresholdTitleList = context.getResources().getStringArray(DialogConstants.obrateus_dialog_threshold_title_list);
            int number = ((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_show_dialog_count", 0)
                    % thresholdTitleList.length;
        }
        logRatingShown();

        // The in-app style never shows this dialog. It requests the ReviewManager flow, passes
        // completion to DispatchListener and failure to AppCallbackHandler, and returns.
        if (ratingTye == RatingType.GOOGLE_INAPP_RATEING) {
            logRatingShown();
            reviewManager = ReviewManagerFactory.create(context);
            if (reviewManager != null) {
                reviewManager.requestReviewFlow().addOnCompleteListener(new DispatchListener(this, 25)).addOnFailureListener(new AppCallbackHandler(7));
            }
            return;
        }
        RateUsDialogConfig builder = this.builder;

        RatingType ratingType = ratingTye;
        // Gated path: isDismissed is false and the style is not HOPE_RATING, so stored counters
        // and dates decide whether anything opens. The else branch below opens the chosen view
        // without those checks; the hope style honours only the don't-ask flag.
        if (!builder.isDismissed && ratingType != RatingType.HOPE_RATING) {
            boolean thresholdStyle = ratingType == RatingType.BASED_ON_THRESHOLD || ratingType == RatingType.BOTTOM_RATEING;
            // For the threshold styles with isRated set, canShowRateDialogNow alone decides. Each
            // show raises the stored show count first.
            if (thresholdStyle && builder.isRated) {
                if (canShowRateDialogNow()) {
                    ImageLoader2.getSessionInstance().increaseShowDialogCount();
                    logRatingShown();
                    show();
                }
            } else if (thresholdStyle && shouldShowDialog()) {
                ImageLoader2.getSessionInstance().increaseShowDialogCount();

                if (ratingType == RatingType.BOTTOM_RATEING) {
                    logBottomSheetEvent();
                    showBottomSheetDialog();
                    return;
                }
                logRatingShown();
                show();
            }
            // For the non-threshold, non-bottom styles the checks run only here, so show() is
            // reached at most once.
            if (ratingType != RatingType.BASED_ON_THRESHOLD && ratingType != RatingType.BOTTOM_RATEING) {
                if (builder.isDismissed) {
                    logRatingShown();
                    show();
                    return;
                }
                // The same rule as the threshold branch: rated configs use canShowRateDialogNow,
                // others use shouldShowDialog, and the show count rises only when a show actually
                // happens.
                if (builder.isRated) {
                    if (canShowRateDialogNow()) {
                        ImageLoader2.getSessionInstance().increaseShowDialogCount();
                        logRatingShown();
                        show();
                    }
                } else if (shouldShowDialog()) {
                    ImageLoader2.getSessionInstance().increaseShowDialogCount();
                    logRatingShown();
                    show();
                }
            } else {
                // reset the stored counters when a new app version is detected
                if (((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_app_version", 0) != 0
                        && ((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_app_version", 0)
                        != ImageLoader2.getSessionInstance().getAppVersionCode().intValue()) {
                    // A stored version of 0 means none was saved yet and skips this reset.
                    // Otherwise the don't-ask flag and the three counters are cleared and
                    // committed synchronously before the current version is saved, so each new app
                    // version starts counting from zero.
                    ImageLoader2 session = ImageLoader2.getSessionInstance();
                    ((SharedPreferences.Editor) session.editor).putBoolean("obrateusdialog_checked_dont_ask_again", false);
                    ((SharedPreferences.Editor) session.editor).putInt("obrateusdialog_number_of_rating", 0);
                    ((SharedPreferences.Editor) session.editor).putInt("obrateusdialog_number_of_app_launch", 0);
                    ((SharedPreferences.Editor) session.editor).putInt("obrateusdialog_show_dialog_count", 0);
                    ((SharedPreferences.Editor) session.editor).commit();
                    ImageLoader2.getSessionInstance().saveAppVersion(ImageLoader2.getSessionInstance().getAppVersionCode());
                }
                // Launch-count gate: the stored launch count, read as 1 when absent, must be a
                // multiple of launchCount. With launchCount 3, counts of 3, 6 and 9 pass, while a
                // count of 7 only rises to 8. A launchCount of 0 throws ArithmeticException.
                if (((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_number_of_app_launch", 1) % builder.launchCount == 0) {
                    // The count rises before the rating check, so a launch is still counted when
                    // the method then returns because a rating exists.
                    ImageLoader2.getSessionInstance().incrementAppLaunchCount();
                    // Any stored rating count other than 0 stops the show at this point.
                    if (((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_number_of_rating", 0) != 0)
                        return;
                    if (ratingType == RatingType.BOTTOM_RATEING) {
                        showBottomSheetDialog();
                    } else {
                        show();
                    }
                    return;
                }
                ImageLoader2.getSessionInstance().incrementAppLaunchCount();
            }
        } else {
            // Ungated path, taken when isDismissed is set or the style is HOPE_RATING.
            if (ratingType == RatingType.BOTTOM_RATEING) {
                logBottomSheetEvent();
                showBottomSheetDialog();
                return;
            }

            if (ratingType == RatingType.HOPE_RATING) {

                // The hope sheets honour the don't-ask-again flag; when it is set, nothing opens.
                if (!((SharedPreferences) ImageLoader2.getSessionInstance().context).getBoolean("obrateusdialog_checked_dont_ask_again", false)) {

                    logBottomSheetEvent();
                    // Here launchCount selects the hope variant rather than a launch interval: 2
                    // opens the v2 sheet built inline below, and 1 or any other value opens
                    // showOurRatingDialog.
                    if (builder.launchCount == 1) {
                        showOurRatingDialog();
                    } else if (builder.launchCount == 2) {

                        Log.e("VX", ">>> showHopeV2BottomSheetDialog <<<");

                        // The v2 sheet's views come from its own layout on each call. The shared
                        // fields bound here replace any earlier bindings, while the star and emoji
                        // fields keep whatever showOurRatingDialog last bound.
                        final View bottomSheetLayout = getLayoutInflater().inflate(LayoutResources.include_ob_rate_us_hope_v2_bottom_dialog, null);
                        hopeBelowHighlightImage = bottomSheetLayout.findViewById(IdResources.imgBelowHighLightUser);
                        hopeCloseIcon = bottomSheetLayout.findViewById(IdResources.imgCloseHopeRate);
                        hopeTitle = bottomSheetLayout.findViewById(IdResources.hopeRatingTitle);
                        hopeSubTitle = bottomSheetLayout.findViewById(IdResources.hopeRatingSubTitle);
                        hopeIntroConstraint = bottomSheetLayout.findViewById(IdResources.constraintIntroHopeRating);
                        hopeFeedbackLayout = bottomSheetLayout.findViewById(IdResources.linearFeedBackHopeRating);
                        hopeFeedbackEdit = bottomSheetLayout.findViewById(IdResources.editTextFeedBackHopeRating);
                        hopeSubmitFeedbackText = bottomSheetLayout.findViewById(IdResources.txtSubmitFeedBackHopeRating);
                        hopeSubmitLayout = bottomSheetLayout.findViewById(IdResources.cardSubmitRateHopeRating);
                        hopeLottie = bottomSheetLayout.findViewById(IdResources.imgLottieAnimation);
                        denyFiveStarLayout = bottomSheetLayout.findViewById(IdResources.cardDenyForFiveStarRating);
                        confirmFiveStarLayout = bottomSheetLayout.findViewById(IdResources.cardConfirmForFiveStarRating);

                        hopeIntroSubmitLayout = bottomSheetLayout.findViewById(IdResources.linearIntroSubmitHopeRating);
                        hopeStarLottie = bottomSheetLayout.findViewById(IdResources.imgLottieStarAnimation);
                        hopeRecyclerView = bottomSheetLayout.findViewById(IdResources.recyclerHopeRate);
                        hopeTitleV2 = bottomSheetLayout.findViewById(IdResources.hopeRatingTitlev2);

                        bottomSheetDialog = new BottomSheetDialog(context);
                        // A flexbox row laid out from the start edge holds the suggestion texts
                        // shown by the RecyclerView.
                        FlexboxLayoutManager recyclerViewFaces = new FlexboxLayoutManager(context);
                        recyclerViewFaces.setFlexDirection(FlexDirection.ROW);
                        recyclerViewFaces.setJustifyContent(JustifyContent.FLEX_START);

                        bottomSheetDialog.setContentView(bottomSheetLayout);
                        // Expanded and not draggable, so the sheet opens fully and cannot be
                        // swiped away. Together with the disabled outside-touch cancel, this
                        // leaves only the sheet's own controls and the key listener to close it.
                        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetDialog.getBehavior().setDraggable(false);
                        bottomSheetDialog.show();
                        bottomSheetDialog.setCanceledOnTouchOutside(false);
                        if (bottomSheetDialog.getWindow() != null) {
                            Window window = bottomSheetDialog.getWindow();

                            // The window fills the screen and sets the full-screen flag. The sheet
                            // container's background is replaced, and ADJUST_RESIZE shrinks the
                            // content when the keyboard opens so the feedback field stays visible.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
                            bottomSheet.setBackground(ColorUtils2.getDrawable(context, AppResources.obrateus_bg_trans_hope_rating));
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                        hopeRecyclerView.setLayoutManager(recyclerViewFaces);
                        ArrayList<String> listHeader = new ArrayList<>();
                        // Config triggers, when the list is non-empty, replace the eight built-in
                        // suggestions. A null or empty list falls back to the built-in ones.
                        if (builder.triggers != null && builder.triggers.size() > 0) {
                            listHeader.addAll(builder.triggers);
                        } else {
                            listHeader.add("I love this app \uD83D\uDE18");
                            listHeader.add("Good \uD83D\uDC4D");
                            listHeader.add("Very helpfull");
                            listHeader.add("It's easy to use");
                            listHeader.add("Nice and User Friendly");
                            listHeader.add("Great app");
                            listHeader.add("Best app for invitation \uD83D\uDCAF\uD83C\uDF89");
                            listHeader.add("Lot of option and category to design");
                        }

                        QuoteSuggestionAdapter quoteAdapter = new QuoteSuggestionAdapter();
                        quoteAdapter.data = listHeader;
                        hopeRecyclerView.setAdapter(quoteAdapter);
                        // Listeners and the rating-flow request are set up only while the activity
                        // is alive. Otherwise the sheet has already been shown but none of its
                        // buttons respond.
                        if (RateUsUtils.isActivityAlive(context)) {

                            // The flow is requested as soon as the sheet opens, because
                            // askForGoogleRating falls back to other steps unless reviewInfoNew is
                            // set by the time the user confirms.
                            reviewManagerNew = ReviewManagerFactory.create(context);
                            reviewManagerNew.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, 0));

                            bottomSheetDialog.setOnKeyListener(new BackKeyListener(this, 0));
                            bottomSheetDialog.setOnCancelListener(new RatingCancelListener(this, 0));
                            if (hopeFeedbackEdit != null) {
                                hopeFeedbackEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                hopeFeedbackEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
                            }
                            if (hopeCloseIcon != null) {
                                hopeCloseIcon.setVisibility(View.GONE);
                                // The close icon is wired with code 7 but starts hidden.
                                hopeCloseIcon.setOnClickListener(new RatingClickListener(this, 7));
                            }
                            // Opening state of the v2 sheet: title, intro and animation are
                            // visible; the subtitle, feedback, suggestions and highlight are
                            // hidden; and the submit text shows the before-threshold wording.
                            if (hopeTitle != null && hopeTitleV2 != null && hopeFeedbackLayout != null && hopeSubmitFeedbackText != null && hopeIntroConstraint != null && hopeSubTitle != null && hopeBelowHighlightImage != null && hopeRecyclerView != null && hopeIntroSubmitLayout != null) {
                                hopeSubmitFeedbackText.setText(StringResourceIds.obrateus_hope_bsd_text_before_threshould);
                                hopeFeedbackLayout.setVisibility(View.GONE);
                                hopeTitle.setVisibility(View.VISIBLE);
                                hopeTitleV2.setVisibility(View.GONE);
                                hopeTitle.setText(context.getResources().getString(StringResourceIds.obrateus_hope_bsd_title));
                                hopeIntroConstraint.setVisibility(View.VISIBLE);
                                hopeIntroSubmitLayout.setVisibility(View.VISIBLE);
                                hopeSubTitle.setVisibility(View.GONE);
                                hopeLottie.setVisibility(View.VISIBLE);
                                hopeRecyclerView.setVisibility(View.GONE);
                                hopeBelowHighlightImage.setVisibility(View.GONE);
                            }
                            if (denyFiveStarLayout != null) {
                                denyFiveStarLayout.setOnClickListener(new RatingClickListener(this, 8));
                            }
                            if (confirmFiveStarLayout != null) {
                                // Both layouts pass the inflated sheet view to
                                // RatingClickListener2 together with codes 0 and 1, which tell the
                                // confirm and submit actions apart.
                                confirmFiveStarLayout.setOnClickListener(new RatingClickListener2(0, this, bottomSheetLayout));
                            }
                            if (hopeSubmitLayout != null) {
                                hopeSubmitLayout.setOnClickListener(new RatingClickListener2(1, this, bottomSheetLayout));
                            }
                        }
                    } else {
                        Log.i("VX", ">>> show : default <<< ");
                        showOurRatingDialog();
                    }
                }
                return;
            }

            // Every other style reached on this ungated path shows this dialog directly.
            logRatingShown();
            show();
        }
    }

    public final void closeDialog(Dialog dialog) {
        // The log calls depend on the level left by the apply helpers: 1 adds the second dismiss
        // log, 2 adds the feedback log, and any other value logs the dismiss alone.
        if (selectedStarLevel == 1) {
            logRatingDismiss2();
            logRatingDismiss();
        } else if (selectedStarLevel == 2) {
            logFeedbackEvent();
            logRatingDismiss();
        } else {
            logRatingDismiss();
        }
        // The field is cleared before the sheet is dismissed, so a later showRateLayout finds null
        // and does not try to dismiss this sheet again.
        bottomSheetDialog = null;
        if (dialog != null) dialog.dismiss();
        // The flow state returns to 0, the same value showOurRatingDialog sets when it opens a
        // sheet.
        ratingFlowState = 0;
    }

    // ==================================================================
    // 4. INPUT HANDLERS (Click Listeners)
    // ==================================================================

    @Override
    public final void onClick(View v) {
        // One handler serves every button in the five dialog layouts. Branches are chosen first by
        // view id and then by ratingTye, since each style reacts differently to the same button.
        final int id = v.getId();
        if (id == IdResources.dialog_confirm_rating_no) {
            // No: rate status 2 is stored unless isDismissed is set. shouldShowDialog lets a
            // status of 2 through again only after a saved feedback date is at least seven days
            // old.
            if (!builder.isDismissed) ImageLoader2.getSessionInstance().saveRateStatus(2);

            // UI State: Show Feedback Field
            if (ratingTye == RatingType.KONFETTI) {
                // The confetti stops because the view's active particle systems are cleared before
                // the feedback form appears.
                if (konfettiView != null) konfettiView.getActiveSystems().clear();
                // feedbackImage and lottieHeader are hidden together, and only when both exist in
                // the layout.
                if (lottieHeader != null && feedbackImage != null) {
                    feedbackImage.setVisibility(View.GONE);
                    lottieHeader.setVisibility(View.GONE);
                }
                if (appIcon != null) appIcon.setVisibility(View.VISIBLE);
                if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                        && feedbackEdit != null && confirmButtonsLayout != null && feedbackButton != null) {
                    if (builder.feedbackTitle != null && builder.feedbackSubTitle != null
                            && builder.subtitle != null && builder.sendFeedbackLabel != null
                            && builder.feedbackHint != null) {

                        ratingTitle.setText(builder.feedbackTitle);
                        // The feedback subtitle is also a pattern filled with subtitle, in the
                        // same way as the confirm title.
                        ratingSubTitle.setText(String.format(builder.feedbackSubTitle, builder.subtitle));
                        feedbackButton.setText(builder.sendFeedbackLabel);
                        feedbackEdit.setHint(builder.feedbackHint);

                        ratingSubTitle.setVisibility(View.VISIBLE);
                        feedbackEdit.setVisibility(View.VISIBLE);

                        rateButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                        feedbackButton.setVisibility(View.VISIBLE);
                    }
                }

            } else if (ratingTye == RatingType.LOTTIE) {

                // The Lottie, threshold and full-screen styles replace the app icon with the
                // feedback icon for this step and hide the rating animation.
                if (feedbackIconLayout != null && feedbackImage != null && appIcon != null) {
                    feedbackIconLayout.setVisibility(View.VISIBLE);
                    feedbackImage.setImageResource(DrawableResources.ob_rate_us_lottie_img_feedback);
                    appIcon.setVisibility(View.GONE);
                }
                if (ratingLottiePlayer != null) {
                    ratingLottiePlayer.setVisibility(View.GONE);
                }
                // The header switches to the feedback animation and its ratio drops to 1:.38, so a
                // 1000 px wide header becomes 380 px tall.
                loadLottieJson("ob_rate_us_header_feedback.json");

                if (headerConstraint != null && lottieHeader != null) {
                    try {
                        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                        constraintSet.cloneConstraints(headerConstraint);
                        Log.i("VX", "addJsonToPlayer: aspectRatio: 1:.38");
                        constraintSet.setAspectRatio(lottieHeader.getId(), "1:.38");
                        constraintSet.applyConstraints(headerConstraint);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                        && feedbackEdit != null && confirmButtonsLayout != null) {
                    if (builder.feedbackTitle != null && builder.feedbackSubTitle != null
                            && builder.subtitle != null && builder.sendFeedbackLabel != null
                            && builder.feedbackHint != null) {

                        ratingTitle.setText(builder.feedbackTitle);
                        ratingSubTitle.setText(String.format(builder.feedbackSubTitle, builder.subtitle));
                        feedbackButton.setText(builder.sendFeedbackLabel);
                        feedbackEdit.setHint(builder.feedbackHint);

                        ratingSubTitle.setVisibility(View.VISIBLE);
                        feedbackEdit.setVisibility(View.VISIBLE);

                        rateButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                        feedbackButton.setVisibility(View.VISIBLE);
                    }
                }

            } else if (ratingTye == RatingType.BASED_ON_THRESHOLD) {
                if (feedbackIconLayout != null && feedbackImage != null && appIcon != null) {
                    feedbackIconLayout.setVisibility(View.VISIBLE);
                    feedbackImage.setImageResource(DrawableResources.ob_rate_us_lottie_img_feedback);
                    appIcon.setVisibility(View.GONE);
                }
                if (ratingLottiePlayer != null) {
                    ratingLottiePlayer.setVisibility(View.GONE);
                }
                // The threshold checkbox stays hidden throughout the feedback step.
                if (doNotShowCheckBox != null) doNotShowCheckBox.setVisibility(View.GONE);
                loadLottieJson("ob_rate_us_header_feedback.json");

                if (headerConstraint != null && lottieHeader != null) {
                    try {
                        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                        constraintSet.cloneConstraints(headerConstraint);
                        constraintSet.setAspectRatio(lottieHeader.getId(), "1:.38");
                        constraintSet.applyConstraints(headerConstraint);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                        && feedbackEdit != null && confirmButtonsLayout != null) {
                    if (builder.feedbackTitle != null && builder.feedbackSubTitle != null
                            && builder.subtitle != null && builder.sendFeedbackLabel != null
                            && builder.feedbackHint != null) {

                        ratingTitle.setText(builder.feedbackTitle);
                        ratingSubTitle.setText(String.format(builder.feedbackSubTitle, builder.subtitle));
                        feedbackButton.setText(builder.sendFeedbackLabel);
                        feedbackEdit.setHint(builder.feedbackHint);

                        ratingSubTitle.setVisibility(View.VISIBLE);
                        feedbackEdit.setVisibility(View.VISIBLE);

                        rateButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                        feedbackButton.setVisibility(View.VISIBLE);
                    }
                }

            } else if (ratingTye == RatingType.FULL_SCREEN) {
                if (feedbackIconLayout != null && feedbackImage != null && appIcon != null) {
                    feedbackIconLayout.setVisibility(View.VISIBLE);
                    feedbackImage.setImageResource(DrawableResources.ob_rate_us_lottie_img_feedback);
                    appIcon.setVisibility(View.GONE);
                }
                if (ratingLottiePlayer != null) {
                    ratingLottiePlayer.setVisibility(View.GONE);
                }

                // Full screen keeps the 1:.65 ratio for its feedback animation and, once the texts
                // are set, also hides the sub image and the rating buttons row.
                loadLottieJson("ob_rate_us_full_screen_feedback.json");

                if (headerConstraint != null && lottieHeader != null) {
                    try {
                        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                        constraintSet.cloneConstraints(headerConstraint);
                        Log.i("VX", "addJsonToPlayer: aspectRatio: 1:.65");
                        constraintSet.setAspectRatio(lottieHeader.getId(), "1:.65");
                        constraintSet.applyConstraints(headerConstraint);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                        && feedbackEdit != null && confirmButtonsLayout != null) {
                    if (builder.feedbackTitle != null && builder.feedbackSubTitle != null
                            && builder.subtitle != null && builder.sendFeedbackLabel != null
                            && builder.feedbackHint != null) {

                        ratingTitle.setText(builder.feedbackTitle);
                        ratingSubTitle.setText(String.format(builder.feedbackSubTitle, builder.subtitle));
                        feedbackButton.setText(builder.sendFeedbackLabel);
                        feedbackEdit.setHint(builder.feedbackHint);

                        ratingSubTitle.setVisibility(View.VISIBLE);
                        feedbackEdit.setVisibility(View.VISIBLE);
                        subImage.setVisibility(View.GONE);
                        feedbackIconLayout.setVisibility(View.VISIBLE);

                        rateButton.setVisibility(View.GONE);
                        confirmButtonsLayout.setVisibility(View.GONE);
                        feedbackButton.setVisibility(View.VISIBLE);
                        layRatingButtons.setVisibility(View.GONE);
                    }
                }

            }
            builder.isShown.getClass();
        } else if (id == IdResources.dialog_confirm_rating_yes) {

            if (ratingTye == RatingType.KONFETTI) {
                if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                        && feedbackEdit != null && feedbackButton != null && confirmButtonsLayout != null) {
                    // For a config marked rated, the konfetti style posts CarouselTask mode 2 and
                    // uses the after-purchase subtitle; otherwise it uses the rate subtitle. The
                    // title and button text change only when both of those strings exist.
                    if (builder.isRated) {
                        if (handler != null && konfettiView != null)
                            handler.postDelayed(new CarouselTask(this, 2), 100);
                        if (builder.rateAfterPurchaseSubTitle != null)
                            ratingSubTitle.setText(builder.rateAfterPurchaseSubTitle);
                    } else {
                        if (builder.rateSubTitle != null)
                            ratingSubTitle.setText(builder.rateSubTitle);
                    }

                    if (builder.rateTitle != null && builder.rateButton != null) {
                        ratingTitle.setText(builder.rateTitle);
                        rateButton.setText(builder.rateButton);
                    }
                    ratingSubTitle.setVisibility(View.VISIBLE);
                    feedbackEdit.setVisibility(View.GONE);
                    rateButton.setVisibility(View.VISIBLE);
                    feedbackButton.setVisibility(View.GONE);
                    confirmButtonsLayout.setVisibility(View.GONE);
                }
            } else if (ratingTye == RatingType.LOTTIE) {
                // Two animations load together: the thank-you header goes into lottiePlayer, and
                // the stars go into ratingLottiePlayer, which is made visible just below.
                loadLottieJson("ob_rate_us_header_thank_you.json");
                loadLottieAsset("ob_rate_us_stares.json");

                if (appIcon != null) appIcon.setVisibility(View.GONE);
                if (feedbackIconLayout != null) feedbackIconLayout.setVisibility(View.GONE);
                if (ratingLottiePlayer != null) {
                    ratingLottiePlayer.setVisibility(View.VISIBLE);
                }


                if (fullScreenLottieLayout != null && lottieHeader != null) {
                    try {
                        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                        constraintSet.cloneConstraints(fullScreenLottieLayout);
                        Log.i("VX", "addJsonToPlayer: aspectRatio: 1:.48");
                        constraintSet.setAspectRatio(lottieHeader.getId(), "1:.48");
                        constraintSet.applyConstraints(fullScreenLottieLayout);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // A negative top margin of 50 px moves the title up by that much, to sit with the
                // shorter header that uses the 1:.48 ratio.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratingTitle.getLayoutParams();
                params.setMargins(0, -50, 0, 0);

                if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                        && feedbackEdit != null && feedbackButton != null && confirmButtonsLayout != null) {

                    if (builder.rateSubTitle != null)
                        ratingSubTitle.setText(builder.rateSubTitle);

                    if (builder.rateTitle != null && builder.rateButton != null) {
                        ratingTitle.setText(builder.rateTitle);
                        rateButton.setText(builder.rateButton);
                    }
                    ratingSubTitle.setVisibility(View.VISIBLE);
                    feedbackEdit.setVisibility(View.GONE);
                    rateButton.setVisibility(View.VISIBLE);
                    feedbackButton.setVisibility(View.GONE);
                    confirmButtonsLayout.setVisibility(View.GONE);
                }

            } else if (ratingTye == RatingType.BASED_ON_THRESHOLD) {
                loadLottieJson("ob_rate_us_header_thank_you.json");
                loadLottieAsset("ob_rate_us_threshold_stares.json");

                if (appIcon != null) appIcon.setVisibility(View.GONE);
                if (doNotShowCheckBox != null) doNotShowCheckBox.setVisibility(View.GONE);
                if (feedbackIconLayout != null) feedbackIconLayout.setVisibility(View.GONE);
                if (ratingLottiePlayer != null) {
                    ratingLottiePlayer.setVisibility(View.VISIBLE);
                }

                if (fullScreenLottieLayout != null && lottieHeader != null) {
                    try {
                        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                        constraintSet.cloneConstraints(fullScreenLottieLayout);
                        constraintSet.setAspectRatio(lottieHeader.getId(), "1:.48");
                        constraintSet.applyConstraints(fullScreenLottieLayout);
                        lottieHeader.invalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ratingTitle.getLayoutParams();
                params.setMargins(0, -50, 0, 0);

                if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                        && feedbackEdit != null && feedbackButton != null && confirmButtonsLayout != null) {

                    // The threshold style shows fixed resource texts. The config strings only
                    // decide whether those texts are set at all.
                    if (builder.rateSubTitle != null)
                        ratingSubTitle.setText(StringResourceIds.obrateus_dialog_threshold_sub_title_rate);

                    if (builder.rateTitle != null && builder.rateButton != null) {
                        ratingTitle.setText(StringResourceIds.obrateus_dialog_threshold_title_rate);
                        rateButton.setText(builder.rateButton);
                    }
                    ratingSubTitle.setVisibility(View.VISIBLE);
                    feedbackEdit.setVisibility(View.GONE);
                    rateButton.setVisibility(View.VISIBLE);
                    feedbackButton.setVisibility(View.GONE);
                    confirmButtonsLayout.setVisibility(View.GONE);
                }
            } else if (ratingTye == RatingType.FULL_SCREEN) {
                loadLottieJson("ob_rate_us_full_screen_rating.json");

                if (appIcon != null) appIcon.setVisibility(View.GONE);
                if (feedbackIconLayout != null) feedbackIconLayout.setVisibility(View.GONE);

                // Full screen gives the title a 70 px top and 20 px bottom margin, sets the header
                // ratio to 1:.4, and shows the rate image, the stars image and the rating buttons
                // row.
                if (ratingTitle != null) {
                    RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ratingTitle.getLayoutParams();
                    params1.setMargins(0, 70, 0, 20);
                    ratingTitle.invalidate();
                }

                if (ratingTitle != null && ratingSubTitle != null && rateButton != null
                        && feedbackEdit != null && feedbackButton != null && confirmButtonsLayout != null
                        && subImage != null) {

                    if (fullScreenLottieLayout != null && lottieHeader != null) {
                        try {
                            ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
                            constraintSet.cloneConstraints(fullScreenLottieLayout);
                            Log.i("VX", "addJsonToPlayer: aspectRatio: 1:.4");
                            constraintSet.setAspectRatio(lottieHeader.getId(), "1:.4");
                            constraintSet.applyConstraints(fullScreenLottieLayout);
                            lottieHeader.invalidate();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    if (builder.rateSubTitle != null)
                        ratingSubTitle.setText(builder.rateSubTitle);

                    if (builder.rateTitle != null && builder.rateButton != null) {
                        ratingTitle.setText(builder.rateTitle);
                        rateButton.setText(builder.rateButton);
                    }
                    ratingSubTitle.setVisibility(View.VISIBLE);
                    feedbackEdit.setVisibility(View.GONE);
                    rateButton.setVisibility(View.VISIBLE);
                    feedbackButton.setVisibility(View.GONE);
                    subImage.setVisibility(View.VISIBLE);
                    confirmButtonsLayout.setVisibility(View.GONE);
                    starsImage.setVisibility(View.VISIBLE);
                    layRatingButtons.setVisibility(View.VISIBLE);

                    subImage.setImageResource(DrawableResources.ob_rate_us_full_screen_rate_sub_image);
                }
            } else if (ratingTye == RatingType.FIVE_STAR) {
                if (builder != null) {
                    if (builder.rateTitle != null && builder.rateButton != null) {
                        ratingTitle.setText(builder.rateTitle);
                        rateButton.setText(builder.rateButton);
                    }
                }
                // The five-star yes step changes visibility, and also the title and button texts
                // when both config strings exist.
                ratingSubTitle.setVisibility(View.VISIBLE);
                feedbackEdit.setVisibility(View.GONE);
                rateButton.setVisibility(View.VISIBLE);
                feedbackButton.setVisibility(View.GONE);
                confirmButtonsLayout.setVisibility(View.GONE);
            }

            if (builder != null) {
                builder.isShown.getClass();
            }
        } else if (id == IdResources.dialog_rating_btn_rate) {

            if (builder != null) {
                builder.isShown.getClass();
            }

            // Rate: status 1 and the current app version are stored. canShowRateDialogNow and
            // shouldShowDialog compare this pair, so the prompt can return only after the app
            // version changes.
            if (!builder.isDismissed) {
                ImageLoader2.getSessionInstance().saveRateStatus(1);
                ImageLoader2.getSessionInstance().saveAppVersion(ImageLoader2.getSessionInstance().getAppVersionCode());
            }

            // The threshold style saves the app version even when isDismissed is set.
            if (ratingTye == RatingType.BASED_ON_THRESHOLD) {
                ImageLoader2.getSessionInstance().saveAppVersion(ImageLoader2.getSessionInstance().getAppVersionCode());
            }
            if (!RateUsUtils.isActivityAlive(context)) return;
            // The store link opens only for a non-empty marketUrl. An ActivityNotFoundException
            // becomes a short toast, and the dialog closes in either case.
            if (builder.marketUrl != null && !builder.marketUrl.isEmpty()) {
                try {
                    openStoreLink(context);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context, StringResourceIds.ob_rate_us_dialog_err_no_app_found, Toast.LENGTH_SHORT).show();
                }
            }

            dismiss();

        } else if (id == IdResources.dialog_rating_btn_feedback) {

            if (feedbackEdit != null) {
                // The feedback text is trimmed. An empty value shakes the field and keeps the
                // dialog open while the activity is alive; when the activity is gone, the empty
                // text goes on to the listener and the dialog is dismissed.
                final String feedbackValue = ViewMathUtils.getTrimmedText(feedbackEdit);
                if (TextUtils.isEmpty(feedbackValue)) {
                    if (RateUsUtils.isActivityAlive(context)) {
                        Animation shake = AnimationUtils.loadAnimation(context, ResAnimations.shake);
                        feedbackEdit.startAnimation(shake);
                        return;
                    }
                } else if (builder != null) {
                    builder.isShown.booleanValue();
                }
                // Without a dialogSettings listener nothing is stored, and the dialog simply
                // closes.
                ActionListener2 listener = builder.dialogSettings;
                if (listener != null) {
                    listener.onSelected(feedbackValue);

                    // Non-threshold styles record the feedback date used by the seven-day rule,
                    // unless isDismissed is set. The threshold style instead raises the stored
                    // rating count, and any non-zero count makes the launch gate in
                    // showRatingDialog return without showing.
                    if (ratingTye != RatingType.BASED_ON_THRESHOLD) {
                        if (!builder.isDismissed) {
                            ImageLoader2.getSessionInstance().saveLastFeedbackDate();
                        }
                    } else {
                        ImageLoader2.getSessionInstance().incrementRatingCount();
                    }
                }
                dismiss();
            }
        } else if (id == IdResources.dialog_rating_close) {
            // Close, later, cancel and not-now all store status 0, which canShowRateDialogNow and
            // shouldShowDialog treat as never rated. They then log and call dismissWithListener.
            if (!builder.isDismissed) {
                ImageLoader2.getSessionInstance().saveRateStatus(0);
            }
            logDismissEvent();
            dismissWithListener();
        } else if (id == IdResources.dialog_rateing_later) {
            if (!builder.isDismissed) {
                ImageLoader2.getSessionInstance().saveRateStatus(0);
            }
            logDismissEvent();
            dismissWithListener();
        } else if (id == IdResources.dialog_rating_button_feedback_cancel) {
            if (!builder.isDismissed) {
                ImageLoader2.getSessionInstance().saveRateStatus(0);
            }
            logDismissEvent();
            dismissWithListener();
        } else if (id == IdResources.dialog_rating_button_feedback_submit) {

            if (feedbackEdit != null) {
                final String feedbackValue = ViewMathUtils.getTrimmedText(feedbackEdit);
                if (TextUtils.isEmpty(feedbackValue)) {
                    if (RateUsUtils.isActivityAlive(context)) {
                        Animation shake = AnimationUtils.loadAnimation(context, ResAnimations.shake);
                        feedbackEdit.startAnimation(shake);
                        return;
                    }
                } else {
                    if (builder != null) {
                        builder.isShown.booleanValue();
                    }
                    // Submit differs from the feedback button: it also stores status 2 next to the
                    // feedback date, and does both only when a listener exists and isDismissed is
                    // false.
                    ActionListener2 listener = builder.dialogSettings;
                    if (listener != null) {
                        listener.onSelected(feedbackValue);
                        if (!builder.isDismissed) {
                            ImageLoader2.getSessionInstance().saveRateStatus(2);
                            ImageLoader2.getSessionInstance().saveLastFeedbackDate();
                        }
                    }
                }
                dismiss();
            }
        } else if (id == IdResources.dialog_close_not_now) {
            if (!builder.isDismissed) {
                ImageLoader2.getSessionInstance().saveRateStatus(0);
            }
            logDismissEvent();
            dismissWithListener();
        }
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        // The fromUser flag is not read, so a rating set from code takes the same path as a tap.
        if (builder != null) {
            final ActionListener2 optionalListener = builder.dialogSettings;
            if (optionalListener != null) {
                ratingBar.getRating();
                // The listener is told about every change before the threshold check, without
                // being given the rating value.
                optionalListener.onRatingChanged();
            }
            // Ratings at or above minStars lead to the store and lower ones to the feedback form.
            // With minStars 4, a rating of 4.0 stores status 1 and opens the link, while 3.5 shows
            // the form.
            if (ratingBar.getRating() >= builder.minStars) {
                ratingBar.getRating();
                builder.isShown.getClass();
                if (!builder.isDismissed) {
                    ImageLoader2.getSessionInstance().saveRateStatus(1);
                    ImageLoader2.getSessionInstance().saveAppVersion(ImageLoader2.getSessionInstance().getAppVersionCode());
                }

                if (builder.marketUrl != null && !builder.marketUrl.isEmpty()) {
                    try {
                        openStoreLink(context);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, StringResourceIds.ob_rate_us_dialog_err_no_app_found, Toast.LENGTH_SHORT).show();
                    }
                }
                dismiss();
            } else {
                ratingBar.getRating();
                builder.isShown.getClass();

                if (ratingTitle != null && ratingSubTitle != null && appIcon != null && feedbackEdit != null
                        && closeNotNowButton != null && feedbackButtons != null) {
                    // The feedback form takes the rating bar's place: the title, icon, bar and
                    // not-now button are hidden, and the subtitle, text field and feedback buttons
                    // are shown.
                    ratingSubTitle.setVisibility(View.VISIBLE);
                    ratingTitle.setVisibility(View.GONE);
                    appIcon.setVisibility(View.GONE);
                    feedbackEdit.setVisibility(View.VISIBLE);
                    closeNotNowButton.setVisibility(View.GONE);
                    ratingBar.setVisibility(View.GONE);
                    feedbackButtons.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * Returns true when the app was not rated yet, or when it was rated in an
     * app version other than the current one.
     */
    public static boolean canShowRateDialogNow() {
        // && binds tighter than ||, so status 0 passes and status 1 passes only when the stored
        // version differs (stored 12, current 13 gives true). Status 2 always fails here.
        return ((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_rate_status", 0) == 0
                || ((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_rate_status", 0) == 1
                && ((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_app_version", 0)
                != ImageLoader2.getSessionInstance().getAppVersionCode().intValue();
    }

    /**
     * Checks the stored rate status, the number of launches, the first launch time
     * (plus five minutes) and the day since the dialog was last shown.
     */
    public final boolean shouldShowDialog() {
        // The status is read once for the first test; the later tests read it from the preferences
        // again.
        int rateStatus = ((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_rate_status", 0);
        Date now = openedDate;
        // A break out of this labelled block skips the remaining status test and continues with
        // the launch and date checks.
        statusCheck:
        {
            if (rateStatus != 0) {
                // feedback given at least seven days ago allows the dialog again
                if (((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_rate_status", 0) == 2
                        && !((SharedPreferences) ImageLoader2.getSessionInstance().context)
                        .getString("obrateusdialog_last_feedback_given_date", "").isEmpty()) {
                    Date dateVal = RateUsUtils.parseDate(((SharedPreferences) ImageLoader2.getSessionInstance().context)
                            .getString("obrateusdialog_last_feedback_given_date", ""));
                    // Feedback saved on day D allows the dialog from D plus 7 days onward. A date
                    // that fails to parse gives null and falls through to the next test.
                    Date expectedDate = RateUsUtils.addDaysToDate(7, dateVal);
                    if (dateVal != null && expectedDate != null && now != null
                            && (now.equals(expectedDate) || now.after(expectedDate))) {
                        break statusCheck;
                    }
                }
                // Status 1 with a changed app version continues to the launch checks. Any other
                // non-zero status, or status 1 in the same app version, returns false.
                if (((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_rate_status", 0) != 1
                        || ((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_app_version", 0)
                        == ImageLoader2.getSessionInstance().getAppVersionCode().intValue()) {
                    return false;
                }
            }
        }
        // At least two launches must be stored under this key before any date check runs.
        if (((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_number_of_app_launches", 0) >= 2) {
            // The first-launch time is held in the session state as a date string. Empty or
            // unparsable text gives no launch time, and the method then returns false.
            String launchDate = (String) ImageLoader2.getSessionInstance().state;
            Date delayedDate = null;
            Date launchTime;
            try {
                if (!launchDate.isEmpty()) {
                    launchTime = RateUsUtils.dateFormat.parse(launchDate);
                } else {
                    launchTime = null;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                launchTime = null;
            }
            if (launchTime != null) {
                // The shared RateUsUtils calendar is moved to the launch time plus five minutes
                // and left there. Formatting and parsing again keeps only the precision that
                // dateFormat keeps.
                Calendar calendar = RateUsUtils.calendar;
                calendar.setTime(launchTime);
                calendar.add(Calendar.MINUTE, 5);
                String delayedText = RateUsUtils.dateFormat.format(calendar.getTime());
                LogUtils.info("addMinutesInDate: calendar ", delayedText, "ObRateUsAppUtils");
                try {
                    if (!delayedText.isEmpty()) {
                        delayedDate = RateUsUtils.dateFormat.parse(delayedText);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Now must be at or after launch plus five minutes: with a launch at 10:00, a dialog
            // built at 10:03 fails and one built at 10:06 goes on to the daily limit.
            if (launchTime != null && delayedDate != null && now != null && (now.equals(delayedDate) || now.after(delayedDate))) {
                // With no stored show date the check passes. Otherwise now must be at least one
                // day after that date, and an unparsable date fails.
                if (!((SharedPreferences) ImageLoader2.getSessionInstance().context).getString("obrateusdialog_last_dialog_show_date", "").isEmpty()) {
                    Date lastDate = RateUsUtils.parseDate(((SharedPreferences) ImageLoader2.getSessionInstance().context)
                            .getString("obrateusdialog_last_dialog_show_date", ""));
                    Date expectedDate = RateUsUtils.addDaysToDate(1, lastDate);
                    if (lastDate == null || expectedDate == null || !now.equals(expectedDate) && !now.after(expectedDate)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static void finishRating(RatingDialog vx, BottomSheetDialog bottomSheetDialog) {
        // Works like closeDialog, but calls the listener's onSkip first and reads the star level
        // from the dialog passed in.
        ActionListener2 listener = vx.builder.dialogSettings;
        if (listener != null) {
            listener.onSkip();
        }
        if (vx.selectedStarLevel == 1) {
            vx.logRatingDismiss2();
            vx.logRatingDismiss();
        } else if (vx.selectedStarLevel == 2) {
            vx.logFeedbackEvent();
            vx.logRatingDismiss();
        } else {
            vx.logRatingDismiss();
        }
        vx.bottomSheetDialog = null;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        vx.ratingFlowState = 0;
    }

    /**
     * Sets the star sheet for a chosen star count: 0 resets it, 1 to 3 show the feedback field
     * with level 1, and 4 or 5 hide it with level 2. Each case first checks that its views exist;
     * values outside 0 to 5 change nothing but still notify the listener.
     */
    public static void applyRatingStarState(int selectedIndex, RatingDialog vx, View view) {

        RateUsDialogConfig builder = vx.builder;
        Activity context = vx.context;
        switch (selectedIndex) {
            case 0:
                // A reset hides the keyboard through the given view, since the feedback field may
                // still hold focus.
                if (RateUsUtils.isActivityAlive(context) && view != null) {
                    RateUsUtils.hideKeyboard(context, view);
                }
                if (vx.confirmRateLayout != null && vx.bottomFeedbackLayout != null && vx.oneStarImage != null && vx.twoStarImage != null && vx.threeStarImage != null
                        && vx.fourStarImage != null && vx.fiveStarImage != null && vx.bottomSubmitCard != null && vx.emojiLayout != null && vx.bottomCloseIcon != null && vx.bottomTitleText != null && vx.bottomSubTitleText != null && vx.bottomSubmitText != null) {
                    Log.i("VX", "zeroRatingStar: if ***** ");
                    vx.oneStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.twoStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.threeStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.fourStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.fiveStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.confirmRateLayout.setVisibility(View.VISIBLE);
                    vx.bottomCloseIcon.setVisibility(View.VISIBLE);
                    vx.bottomSubmitCard.setVisibility(View.VISIBLE);
                    vx.bottomFeedbackLayout.setVisibility(View.GONE);
                    vx.emojiLayout.setVisibility(View.INVISIBLE);
                    Log.i("VX", "zeroRatingStar: else ");
                    // The reset overwrites the config title with the resource pattern and formats
                    // it with subtitle, as showBottomSheetDialog does when it opens the sheet.
                    builder.ratingTitle = context.getString(StringResourceIds.obrateus_dialog_confirm_lottie_rating_title);
                    vx.bottomTitleText.setText(String.format(builder.ratingTitle, builder.subtitle));
                    vx.bottomSubTitleText.setText(StringResourceIds.obrateus_dialog_bottom_sub_title);
                    vx.bottomSubmitText.setText(context.getResources().getString(StringResourceIds.obrateus_dialog_bottom_submit_feedback));
                }
                break;
            case 1:
                vx.selectedStarLevel = 1;
                if (vx.bottomFeedbackLayout != null && vx.oneStarImage != null && vx.twoStarImage != null && vx.threeStarImage != null
                        && vx.fourStarImage != null && vx.fiveStarImage != null && vx.emojiLayout != null && vx.bottomTitleText != null
                        && vx.bottomSubTitleText != null && vx.emojiImage != null && vx.emojiText != null && vx.confirmRateLayout != null &&
                        vx.rateLayout != null && vx.thankFeedbackLayout != null && vx.bottomSubmitText != null) {
                    vx.confirmRateLayout.setVisibility(View.VISIBLE);
                    vx.rateLayout.setVisibility(View.GONE);
                    vx.thankFeedbackLayout.setVisibility(View.GONE);
                    vx.bottomFeedbackLayout.setVisibility(View.VISIBLE);
                    vx.emojiLayout.setVisibility(View.VISIBLE);
                    vx.oneStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.twoStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.threeStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.fourStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.fiveStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.bottomTitleText.setText(StringResourceIds.obrateus_dialog_bottom_one_start_title);
                    vx.bottomSubTitleText.setText(StringResourceIds.obrateus_dialog_bottom_sub_one_star_title);
                    // The emoji drawable and label follow the star count; their names run sad,
                    // happy, confused, good and excellent from one star to five.
                    vx.emojiImage.setBackgroundResource(DrawableResources.ob_rate_us_ic_sad);
                    vx.emojiText.setText(StringResourceIds.obrateus_dialog_bottom_terrible);
                    vx.bottomSubmitText.setText(context.getResources().getString(StringResourceIds.obrateus_dialog_bottom_submit_feedback));
                }
                break;
            case 2:
                vx.selectedStarLevel = 1;
                if (vx.bottomFeedbackLayout != null && vx.oneStarImage != null && vx.twoStarImage != null && vx.threeStarImage != null
                        && vx.fourStarImage != null && vx.fiveStarImage != null && vx.emojiLayout != null && vx.bottomTitleText != null
                        && vx.bottomSubTitleText != null && vx.emojiImage != null && vx.emojiText != null && vx.confirmRateLayout != null &&
                        vx.rateLayout != null && vx.thankFeedbackLayout != null && vx.bottomSubmitText != null) {
                    vx.confirmRateLayout.setVisibility(View.VISIBLE);
                    vx.rateLayout.setVisibility(View.GONE);
                    vx.thankFeedbackLayout.setVisibility(View.GONE);
                    vx.bottomFeedbackLayout.setVisibility(View.VISIBLE);
                    vx.emojiLayout.setVisibility(View.VISIBLE);
                    vx.oneStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.twoStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.threeStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.fourStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.fiveStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.bottomTitleText.setText(StringResourceIds.obrateus_dialog_bottom_two_start_title);
                    vx.bottomSubTitleText.setText(StringResourceIds.obrateus_dialog_bottom_sub_two_star_title);
                    vx.emojiImage.setBackgroundResource(DrawableResources.ob_rate_us_ic_happy);
                    vx.emojiText.setText(StringResourceIds.obrateus_dialog_bottom_bed);
                    vx.bottomSubmitText.setText(context.getResources().getString(StringResourceIds.obrateus_dialog_bottom_submit_feedback));
                }
                break;
            case 3:
                vx.selectedStarLevel = 1;
                if (vx.bottomFeedbackLayout != null && vx.oneStarImage != null && vx.twoStarImage != null && vx.threeStarImage != null
                        && vx.fourStarImage != null && vx.fiveStarImage != null && vx.emojiLayout != null && vx.bottomTitleText != null
                        && vx.bottomSubTitleText != null && vx.emojiImage != null && vx.emojiText != null && vx.confirmRateLayout != null &&
                        vx.rateLayout != null && vx.thankFeedbackLayout != null && vx.bottomSubmitText != null) {
                    vx.oneStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.twoStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.threeStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.fourStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.fiveStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.confirmRateLayout.setVisibility(View.VISIBLE);
                    vx.rateLayout.setVisibility(View.GONE);
                    vx.thankFeedbackLayout.setVisibility(View.GONE);
                    vx.bottomFeedbackLayout.setVisibility(View.VISIBLE);
                    vx.emojiLayout.setVisibility(View.VISIBLE);
                    vx.bottomTitleText.setText(StringResourceIds.obrateus_dialog_bottom_three_start_title);
                    vx.bottomSubTitleText.setText(StringResourceIds.obrateus_dialog_bottom_sub_three_star_title);
                    vx.emojiImage.setBackgroundResource(DrawableResources.ob_rate_us_ic_confused);
                    vx.emojiText.setText(StringResourceIds.obrateus_dialog_bottom_okay);
                    vx.bottomSubmitText.setText(context.getResources().getString(StringResourceIds.obrateus_dialog_bottom_submit_feedback));
                }
                break;
            case 4:
                // Four and five stars hide the keyboard and the feedback field. Only five changes
                // the submit text to the go-to-rating wording.
                vx.selectedStarLevel = 2;
                if (RateUsUtils.isActivityAlive(context) && view != null) {
                    RateUsUtils.hideKeyboard(context, view);
                }
                if (vx.bottomFeedbackLayout != null && vx.oneStarImage != null && vx.twoStarImage != null && vx.threeStarImage != null
                        && vx.fourStarImage != null && vx.fiveStarImage != null && vx.emojiLayout != null && vx.bottomTitleText != null
                        && vx.bottomSubTitleText != null && vx.emojiImage != null && vx.emojiText != null && vx.confirmRateLayout != null &&
                        vx.rateLayout != null && vx.thankFeedbackLayout != null && vx.bottomSubmitText != null) {
                    vx.oneStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.twoStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.threeStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.fourStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.fiveStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_unfill);
                    vx.confirmRateLayout.setVisibility(View.VISIBLE);
                    vx.rateLayout.setVisibility(View.GONE);
                    vx.thankFeedbackLayout.setVisibility(View.GONE);
                    vx.bottomFeedbackLayout.setVisibility(View.GONE);
                    vx.emojiLayout.setVisibility(View.VISIBLE);
                    vx.bottomTitleText.setText(StringResourceIds.obrateus_dialog_bottom_four_star_title);
                    vx.bottomSubTitleText.setText(StringResourceIds.obrateus_dialog_bottom_sub_four_star_title);
                    vx.emojiImage.setBackgroundResource(DrawableResources.ob_rate_us_ic_good);
                    vx.emojiText.setText(StringResourceIds.obrateus_dialog_bottom_good);
                    vx.bottomSubmitText.setText(context.getResources().getString(StringResourceIds.obrateus_dialog_bottom_submit_feedback));
                }
                break;
            case 5:
                vx.selectedStarLevel = 2;
                if (RateUsUtils.isActivityAlive(context) && view != null) {
                    RateUsUtils.hideKeyboard(context, view);
                }
                if (vx.bottomFeedbackLayout != null && vx.oneStarImage != null && vx.twoStarImage != null && vx.threeStarImage != null
                        && vx.fourStarImage != null && vx.fiveStarImage != null && vx.emojiLayout != null && vx.bottomTitleText != null
                        && vx.bottomSubTitleText != null && vx.emojiImage != null && vx.emojiText != null && vx.confirmRateLayout != null &&
                        vx.rateLayout != null && vx.thankFeedbackLayout != null && vx.bottomSubmitText != null) {
                    vx.oneStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.twoStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.threeStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.fourStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.fiveStarImage.setImageResource(DrawableResources.ob_rate_us_star_icon_fill);
                    vx.confirmRateLayout.setVisibility(View.VISIBLE);
                    vx.rateLayout.setVisibility(View.GONE);
                    vx.thankFeedbackLayout.setVisibility(View.GONE);
                    vx.bottomFeedbackLayout.setVisibility(View.GONE);
                    vx.emojiLayout.setVisibility(View.VISIBLE);
                    vx.bottomTitleText.setText(StringResourceIds.obrateus_dialog_bottom_five_star_title);
                    vx.bottomSubTitleText.setText(StringResourceIds.obrateus_dialog_bottom_sub_five_star_title);
                    vx.emojiImage.setBackgroundResource(DrawableResources.ob_rate_us_ic_excellent);
                    vx.emojiText.setText(StringResourceIds.obrateus_dialog_bottom_excellent);
                    vx.bottomSubmitText.setText(context.getResources().getString(StringResourceIds.obrateus_dialog_bottom_submit_go_rating));
                }
                break;
        }

        // The listener is read from builder after every index, including 0 and values outside the
        // range.
        final ActionListener2 optionalListener = builder.dialogSettings;
        if (optionalListener != null) {
            optionalListener.onRatingChanged();
        }
    }

    /**
     * Counterpart for the hope sheet: each index shows that many selected stars by swapping
     * selected and unselected images, sets title, subtitle and emoji, and shows the feedback field
     * only for 1 to 3. The star and emoji views are bound only by showOurRatingDialog, so before
     * it runs, cases 1 to 5 set the level but log instead of changing views.
     */
    public static void applyHopeRatingState(int selectedIndex, RatingDialog vx, View view) {

        RateUsDialogConfig builder = vx.builder;
        Activity context = vx.context;
        switch (selectedIndex) {
            case 0:

                if (RateUsUtils.isActivityAlive(context) && view != null) {
                    RateUsUtils.hideKeyboard(context, view);
                }
                // Case 0 does not need hopeLottie or hopeCurrentEmoji; it returns the sheet to the
                // intro layout with every star unselected.
                if (vx.hopeTitle != null && vx.hopeSubTitle != null && vx.hopeSubmitLayout != null && vx.hopeFeedbackLayout != null && vx.hopeSubmitFeedbackText != null
                        && vx.firstSelectedStar != null && vx.firstUnselectedStar != null && vx.secondSelectedStar != null && vx.secondUnselectedStar != null
                        && vx.thirdSelectedStar != null && vx.thirdUnselectedStar != null && vx.fourthSelectedStar != null && vx.fourthUnselectedStar != null
                        && vx.fifthSelectedStar != null && vx.fifthUnselectedStar != null && vx.hopeIntroLayout != null) {
                    vx.hopeSubmitFeedbackText.setText(StringResourceIds.obrateus_hope_bsd_text_before_threshould);
                    vx.hopeFeedbackLayout.setVisibility(View.GONE);
                    vx.hopeTitle.setVisibility(View.VISIBLE);
                    vx.hopeTitle.setText(context.getResources().getString(StringResourceIds.obrateus_hope_bsd_title));
                    vx.hopeSubTitle.setVisibility(View.INVISIBLE);
                    vx.hopeSubmitLayout.setVisibility(View.GONE);

                    vx.firstSelectedStar.setVisibility(View.GONE);
                    vx.firstUnselectedStar.setVisibility(View.VISIBLE);

                    vx.secondSelectedStar.setVisibility(View.GONE);
                    vx.secondUnselectedStar.setVisibility(View.VISIBLE);

                    vx.thirdSelectedStar.setVisibility(View.GONE);
                    vx.thirdUnselectedStar.setVisibility(View.VISIBLE);

                    vx.fourthSelectedStar.setVisibility(View.GONE);
                    vx.fourthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.fifthSelectedStar.setVisibility(View.GONE);
                    vx.fifthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.hopeIntroLayout.setVisibility(View.VISIBLE);

                }
                break;
            case 1:
                // Level 1 for one to three stars; closeDialog and finishRating choose their log
                // calls from it.
                vx.selectedStarLevel = 1;
                if (vx.hopeTitle != null && vx.hopeSubTitle != null && vx.hopeSubmitLayout != null && vx.hopeFeedbackLayout != null && vx.hopeSubmitFeedbackText != null
                        && vx.firstSelectedStar != null && vx.firstUnselectedStar != null && vx.secondSelectedStar != null && vx.secondUnselectedStar != null
                        && vx.thirdSelectedStar != null && vx.thirdUnselectedStar != null && vx.fourthSelectedStar != null && vx.fourthUnselectedStar != null
                        && vx.fifthSelectedStar != null && vx.fifthUnselectedStar != null && vx.hopeIntroLayout != null && vx.hopeLottie != null && vx.hopeCurrentEmoji != null) {

                    vx.hopeFeedbackLayout.setVisibility(View.VISIBLE);
                    vx.hopeSubmitFeedbackText.setText(StringResourceIds.obrateus_hope_bsd_text_before_threshould);
                    vx.hopeTitle.setVisibility(View.VISIBLE);
                    vx.hopeTitle.setText(StringResourceIds.obrateus_hope_bsd_one_star_title);
                    vx.hopeSubTitle.setText(StringResourceIds.obrateus_hope_bsd_one_star_sub_title);
                    vx.hopeSubTitle.setVisibility(View.VISIBLE);
                    vx.hopeSubmitLayout.setVisibility(View.VISIBLE);

                    vx.firstSelectedStar.setVisibility(View.VISIBLE);
                    vx.firstUnselectedStar.setVisibility(View.GONE);

                    vx.secondSelectedStar.setVisibility(View.GONE);
                    vx.secondUnselectedStar.setVisibility(View.VISIBLE);

                    vx.thirdSelectedStar.setVisibility(View.GONE);
                    vx.thirdUnselectedStar.setVisibility(View.VISIBLE);

                    vx.fourthSelectedStar.setVisibility(View.GONE);
                    vx.fourthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.fifthSelectedStar.setVisibility(View.GONE);
                    vx.fifthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.hopeIntroLayout.setVisibility(View.GONE);
                    vx.hopeLottie.setVisibility(View.GONE);
                    vx.hopeCurrentEmoji.setVisibility(View.VISIBLE);
                    vx.hopeCurrentEmoji.setImageDrawable(ColorUtils2.getDrawable(context, DrawableResources.ob_rate_us_hope_one_rating));

                } else {
                    Log.i("VX", ">>> oneRatingStar : view are null <<< ");
                }

                break;
            case 2:
                vx.selectedStarLevel = 1;
                if (vx.hopeTitle != null && vx.hopeSubTitle != null && vx.hopeSubmitLayout != null && vx.hopeFeedbackLayout != null && vx.hopeSubmitFeedbackText != null
                        && vx.firstSelectedStar != null && vx.firstUnselectedStar != null && vx.secondSelectedStar != null && vx.secondUnselectedStar != null
                        && vx.thirdSelectedStar != null && vx.thirdUnselectedStar != null && vx.fourthSelectedStar != null && vx.fourthUnselectedStar != null
                        && vx.fifthSelectedStar != null && vx.fifthUnselectedStar != null && vx.hopeIntroLayout != null && vx.hopeLottie != null && vx.hopeCurrentEmoji != null) {
                    vx.hopeFeedbackLayout.setVisibility(View.VISIBLE);
                    vx.hopeSubmitFeedbackText.setText(StringResourceIds.obrateus_hope_bsd_text_before_threshould);
                    vx.hopeTitle.setVisibility(View.VISIBLE);
                    vx.hopeTitle.setText(StringResourceIds.obrateus_hope_bsd_two_star_title);
                    vx.hopeSubTitle.setText(StringResourceIds.obrateus_hope_bsd_two_star_sub_title);
                    vx.hopeSubTitle.setVisibility(View.VISIBLE);
                    vx.hopeSubmitLayout.setVisibility(View.VISIBLE);

                    vx.firstSelectedStar.setVisibility(View.VISIBLE);
                    vx.firstUnselectedStar.setVisibility(View.GONE);

                    vx.secondSelectedStar.setVisibility(View.VISIBLE);
                    vx.secondUnselectedStar.setVisibility(View.GONE);

                    vx.thirdSelectedStar.setVisibility(View.GONE);
                    vx.thirdUnselectedStar.setVisibility(View.VISIBLE);

                    vx.fourthSelectedStar.setVisibility(View.GONE);
                    vx.fourthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.fifthSelectedStar.setVisibility(View.GONE);
                    vx.fifthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.hopeIntroLayout.setVisibility(View.GONE);
                    vx.hopeLottie.setVisibility(View.GONE);
                    vx.hopeCurrentEmoji.setVisibility(View.VISIBLE);
                    vx.hopeCurrentEmoji.setImageDrawable(ColorUtils2.getDrawable(context, DrawableResources.ob_rate_us_hope_two_rating));

                } else {
                    Log.i("VX", ">>> oneRatingStar : view are null <<< ");
                }
                break;
            case 3:
                vx.selectedStarLevel = 1;
                if (vx.hopeTitle != null && vx.hopeSubTitle != null && vx.hopeSubmitLayout != null && vx.hopeFeedbackLayout != null && vx.hopeSubmitFeedbackText != null
                        && vx.firstSelectedStar != null && vx.firstUnselectedStar != null && vx.secondSelectedStar != null && vx.secondUnselectedStar != null
                        && vx.thirdSelectedStar != null && vx.thirdUnselectedStar != null && vx.fourthSelectedStar != null && vx.fourthUnselectedStar != null
                        && vx.fifthSelectedStar != null && vx.fifthUnselectedStar != null && vx.hopeIntroLayout != null && vx.hopeLottie != null && vx.hopeCurrentEmoji != null) {
                    vx.hopeFeedbackLayout.setVisibility(View.VISIBLE);
                    vx.hopeSubmitFeedbackText.setText(StringResourceIds.obrateus_hope_bsd_text_before_threshould);
                    vx.hopeTitle.setVisibility(View.VISIBLE);
                    vx.hopeTitle.setText(StringResourceIds.obrateus_hope_bsd_three_star_title);
                    vx.hopeSubTitle.setText(StringResourceIds.obrateus_hope_bsd_three_star_sub_title);
                    vx.hopeSubTitle.setVisibility(View.VISIBLE);
                    vx.hopeSubmitLayout.setVisibility(View.VISIBLE);

                    vx.firstSelectedStar.setVisibility(View.VISIBLE);
                    vx.firstUnselectedStar.setVisibility(View.GONE);

                    vx.secondSelectedStar.setVisibility(View.VISIBLE);
                    vx.secondUnselectedStar.setVisibility(View.GONE);

                    vx.thirdSelectedStar.setVisibility(View.VISIBLE);
                    vx.thirdUnselectedStar.setVisibility(View.GONE);

                    vx.fourthSelectedStar.setVisibility(View.GONE);
                    vx.fourthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.fifthSelectedStar.setVisibility(View.GONE);
                    vx.fifthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.hopeIntroLayout.setVisibility(View.GONE);
                    vx.hopeLottie.setVisibility(View.GONE);
                    vx.hopeCurrentEmoji.setVisibility(View.VISIBLE);
                    vx.hopeCurrentEmoji.setImageDrawable(ColorUtils2.getDrawable(context, DrawableResources.ob_rate_us_hope_three_rating));

                } else {
                    Log.i("VX", ">>> oneRatingStar : view are null <<< ");
                }
                break;
            case 4:
                vx.selectedStarLevel = 2;
                if (RateUsUtils.isActivityAlive(context) && view != null) {
                    RateUsUtils.hideKeyboard(context, view);
                }
                // Four stars set the submit text before the view check, so that text changes even
                // when the star views are not bound.
                if (vx.hopeSubmitFeedbackText != null)
                    vx.hopeSubmitFeedbackText.setText(StringResourceIds.obrateus_hope_bsd_text_before_threshould);
                if (vx.hopeTitle != null && vx.hopeSubTitle != null && vx.hopeSubmitLayout != null && vx.hopeFeedbackLayout != null
                        && vx.firstSelectedStar != null && vx.firstUnselectedStar != null && vx.secondSelectedStar != null && vx.secondUnselectedStar != null
                        && vx.thirdSelectedStar != null && vx.thirdUnselectedStar != null && vx.fourthSelectedStar != null && vx.fourthUnselectedStar != null
                        && vx.fifthSelectedStar != null && vx.fifthUnselectedStar != null && vx.hopeIntroLayout != null && vx.hopeLottie != null && vx.hopeCurrentEmoji != null) {
                    vx.hopeFeedbackLayout.setVisibility(View.GONE);
                    vx.hopeTitle.setVisibility(View.VISIBLE);
                    vx.hopeTitle.setText(StringResourceIds.obrateus_hope_bsd_four_star_title);
                    vx.hopeSubTitle.setText(StringResourceIds.obrateus_hope_bsd_four_star_sub_title);
                    vx.hopeSubTitle.setVisibility(View.VISIBLE);
                    vx.hopeSubmitLayout.setVisibility(View.VISIBLE);

                    vx.firstSelectedStar.setVisibility(View.VISIBLE);
                    vx.firstUnselectedStar.setVisibility(View.GONE);

                    vx.secondSelectedStar.setVisibility(View.VISIBLE);
                    vx.secondUnselectedStar.setVisibility(View.GONE);

                    vx.thirdSelectedStar.setVisibility(View.VISIBLE);
                    vx.thirdUnselectedStar.setVisibility(View.GONE);

                    vx.fourthSelectedStar.setVisibility(View.VISIBLE);
                    vx.fourthUnselectedStar.setVisibility(View.GONE);

                    vx.fifthSelectedStar.setVisibility(View.GONE);
                    vx.fifthUnselectedStar.setVisibility(View.VISIBLE);

                    vx.hopeIntroLayout.setVisibility(View.GONE);
                    vx.hopeLottie.setVisibility(View.GONE);
                    vx.hopeCurrentEmoji.setVisibility(View.VISIBLE);
                    vx.hopeCurrentEmoji.setImageDrawable(ColorUtils2.getDrawable(context, DrawableResources.ob_rate_us_hope_four_rating));

                } else {
                    Log.i("VX", ">>> oneRatingStar : view are null <<< ");
                }

                break;
            case 5:
                vx.selectedStarLevel = 2;
                if (RateUsUtils.isActivityAlive(context) && view != null) {
                    RateUsUtils.hideKeyboard(context, view);
                }
                if (vx.hopeTitle != null && vx.hopeSubTitle != null && vx.hopeSubmitLayout != null && vx.hopeFeedbackLayout != null && vx.hopeSubmitFeedbackText != null
                        && vx.firstSelectedStar != null && vx.firstUnselectedStar != null && vx.secondSelectedStar != null && vx.secondUnselectedStar != null
                        && vx.thirdSelectedStar != null && vx.thirdUnselectedStar != null && vx.fourthSelectedStar != null && vx.fourthUnselectedStar != null
                        && vx.fifthSelectedStar != null && vx.fifthUnselectedStar != null && vx.hopeIntroLayout != null && vx.hopeLottie != null && vx.hopeCurrentEmoji != null) {
                    vx.hopeFeedbackLayout.setVisibility(View.GONE);
                    // Only five stars switch the submit text to the after-threshold wording.
                    vx.hopeSubmitFeedbackText.setText(StringResourceIds.obrateus_hope_bsd_text_after_threshould);
                    vx.hopeTitle.setVisibility(View.VISIBLE);
                    vx.hopeTitle.setText(StringResourceIds.obrateus_hope_bsd_five_star_title);
                    vx.hopeSubTitle.setText(StringResourceIds.obrateus_hope_bsd_five_star_sub_title);
                    vx.hopeSubTitle.setVisibility(View.VISIBLE);
                    vx.hopeSubmitLayout.setVisibility(View.VISIBLE);

                    vx.firstSelectedStar.setVisibility(View.VISIBLE);
                    vx.firstUnselectedStar.setVisibility(View.GONE);

                    vx.secondSelectedStar.setVisibility(View.VISIBLE);
                    vx.secondUnselectedStar.setVisibility(View.GONE);

                    vx.thirdSelectedStar.setVisibility(View.VISIBLE);
                    vx.thirdUnselectedStar.setVisibility(View.GONE);

                    vx.fourthSelectedStar.setVisibility(View.VISIBLE);
                    vx.fourthUnselectedStar.setVisibility(View.GONE);

                    vx.fifthSelectedStar.setVisibility(View.VISIBLE);
                    vx.fifthUnselectedStar.setVisibility(View.GONE);

                    vx.hopeIntroLayout.setVisibility(View.GONE);
                    vx.hopeLottie.setVisibility(View.GONE);
                    vx.hopeCurrentEmoji.setVisibility(View.VISIBLE);
                    vx.hopeCurrentEmoji.setImageDrawable(ColorUtils2.getDrawable(context, DrawableResources.ob_rate_us_hope_five_rating));

                } else {
                    Log.i("VX", ">>> oneRatingStar : view are null <<< ");
                }
                break;
        }

        final ActionListener2 optionalListener = builder.dialogSettings;
        if (optionalListener != null) {
            optionalListener.onRatingChanged();
        }
    }

    /**
     * Reads the isShown flag of the given dialog's config. A null flag throws when it is unboxed.
     */
    public static void checkRatingFlag(RatingDialog dialog) {
        RateUsDialogConfig builder = dialog.builder;
        if (builder != null) {
            builder.isShown.booleanValue();
        }
    }

    /**
     * onSkip runs before dismiss, while the dialog is still showing.
     */
    public final void dismissWithListener() {
        final ActionListener2 optionalListener = builder.dialogSettings;
        if (optionalListener != null) {
            optionalListener.onSkip();
        }
        dismiss();
    }

    // ==================================================================
    // 5. HELPERS & APIS
    // ==================================================================

    public final void loadLottieAsset(String jsonFileName) {
        // Works only when ratingLottiePlayer exists and the activity is alive. The cache key is
        // "asset_" plus the file name, so loading the same file twice can match the earlier cached
        // composition.
        if (ratingLottiePlayer != null) {
            Context ctx = this.context;
            if (RateUsUtils.isActivityAlive(ctx)) {
                String cacheKey = "asset_".concat(jsonFileName);
                Context applicationContext = ctx.getApplicationContext();
                LottieCompositionCache.fetchComposition(cacheKey, new LottieFetchTask(applicationContext, jsonFileName, cacheKey, 1), null)
                        .addListener(new LottieResultListener(this, 0));
                LottieAnimationView view = ratingLottiePlayer;
                CompositionReadyListener readyListener = new CompositionReadyListener(this, 0);
                // If the player already holds a composition, the ready step runs at once. The
                // listener is also registered so that it handles the composition the fetch
                // delivers later.
                if (view.getComposition() != null) {
                    readyListener.applyRenderMode();
                }
                view.addLottieOnCompositionLoadedListener(readyListener);
            }
        }
    }

    public final void loadLottieJson(String fileName) {
        if (lottiePlayer != null) {
            Context ctx = this.context;
            if (RateUsUtils.isActivityAlive(ctx)) {
                // The key is the current time in milliseconds, so each call uses a new cache entry
                // and does not match an earlier load of the same file.
                String cacheKey = String.valueOf(System.currentTimeMillis());
                Context applicationContext = ctx.getApplicationContext();
                // Index 1 pairs the result and ready listeners with lottiePlayer here, while
                // loadLottieAsset uses 0 with ratingLottiePlayer.
                LottieCompositionCache.fetchComposition(cacheKey, new LottieFetchTask(applicationContext, fileName, cacheKey, 1), null)
                        .addListener(new LottieResultListener(this, 1));
                LottieAnimationView view = lottiePlayer;
                CompositionReadyListener readyListener = new CompositionReadyListener(this, 1);
                if (view.getComposition() != null) {
                    readyListener.applyRenderMode();
                }
                view.addLottieOnCompositionLoadedListener(readyListener);
            }
        }
    }

    // API: In App Rating
    public static void askForGoogleRating(RatingDialog dialog, BottomSheetDialog dialogInterface) {
        // Launches the Play flow with the info the hope sheets requested. The fallback runs when
        // the activity is gone, no manager or info exists, or a launch has already happened.
        RateUsDialogConfig requireContext = dialog.builder;
        Activity ctx = dialog.context;
        Log.e("VX", ">>> askForGoogleRating <<< context " + dialog.reviewManagerNew);
        try {
            if (!RateUsUtils.isActivityAlive(ctx) || dialog.reviewManagerNew == null || dialog.reviewInfoNew == null || dialog.reviewRequested) {
                Log.i("VX", ">>> giveGoogleRating : SHOW OUR OTHER RATING DIALOG AS GOOGLE RATING NOT SHOWN 2 <<< ");
                // Fallback: the hope style reports onPageShown and closes the given sheet; other
                // styles show the star sheet's rate layout.
                if (dialog.ratingTye == RatingType.HOPE_RATING) {
                    ActionListener2 listener = requireContext.dialogSettings;
                    if (listener != null) {
                        listener.onPageShown();
                    }
                    dialog.closeDialog(dialogInterface);
                } else {
                    dialog.showRateLayout();
                }
                return;
            }
            Log.i("VX", ">>> askForGoogleRating : reviewInfoNEW <<< " + dialog.reviewInfoNew.describeContents());
            // Completion goes to Analytics with code 25 and failure to ChildFontSelectListener
            // with code 26; both also receive the sheet.
            dialog.reviewManagerNew.launchReviewFlow(ctx, dialog.reviewInfoNew)
                    .addOnCompleteListener(new Analytics(dialog, 25, dialogInterface, false))
                    .addOnFailureListener(new ChildFontSelectListener(26, dialog, dialogInterface));
            // The flag is set only after the launch call returns. An exception thrown by that call
            // leaves reviewRequested false and takes the same fallback through the catch block.
            dialog.reviewRequested = true;
            dialog.reviewRequestTime = SystemClock.elapsedRealtime();
        } catch (Throwable e) {
            e.printStackTrace();
            Log.i("VX", ">>> giveGoogleRating : SHOW OUR OTHER RATING DIALOG AS GOOGLE RATING NOT SHOWN 3 <<< ");

            if (dialog.ratingTye == RatingType.HOPE_RATING) {
                ActionListener2 listener = requireContext.dialogSettings;
                if (listener != null) {
                    listener.onPageShown();
                }
                dialog.closeDialog(dialogInterface);
            } else {
                dialog.showRateLayout();
            }
        }
    }

    // Logging
    public final void logRatingShown() {
        RateUsDialogConfig builder = this.builder;
        // These gated log methods act only with a config whose isShown is true and a style already
        // set.
        if (builder != null && builder.isShown && ratingTye != null) {
            builder.getClass();
        }
    }

    public final void logRatingDismiss() {
        RateUsDialogConfig builder = this.builder;
        if (builder != null && builder.isShown && ratingTye != null) {
            builder.getClass();
        }
    }

    public final void logRatingDismiss2() {
        RateUsDialogConfig builder = this.builder;
        // Unboxes isShown, and has no style check, unlike the gated log methods.
        if (builder != null) {
            builder.isShown.booleanValue();
        }
    }

    public final void logFeedbackEvent() {
        RateUsDialogConfig builder = this.builder;
        if (builder != null) {
            builder.isShown.booleanValue();
        }
    }

    public final void logBottomSheetEvent() {
        RateUsDialogConfig builder = this.builder;
        if (builder != null && builder.isShown && ratingTye != null) {
            builder.getClass();
        }
    }

    public final void logDismissEvent() {
        RateUsDialogConfig builder = this.builder;
        if (builder != null && builder.isShown && ratingTye != null) {
            builder.getClass();
        }

    }

    public final void openStoreLink(Activity ctx) {
        Uri uri;
        Log.i("VX", "openBrowserUsingCustomTab: *************** " + RateUsUtils.isActivityAlive(ctx));
        Log.i("VX", "openBrowserUsingCustomTab: *************** context " + ctx);
        if (RateUsUtils.isActivityAlive(ctx)) {
            // append records whether the Play Store app took the link, so the browser step below
            // is skipped when it did.
            boolean append = false;
            RateUsDialogConfig builder = this.builder;
            ChildFontSelectListener customTabsIntent;
            Log.i("VX", "openBrowserUsingCustomTab: *************** IF " + builder.marketUrl);
            String link = builder.marketUrl;
            if (link != null) {
                uri = Uri.parse(link);
                Log.i("VX", "openBrowserUsingCustomTab:link " + uri);


                CustomTabsBuilder builder1 = new CustomTabsBuilder();
                // The tab shows the page title, uses the share state set by setShareState, and
                // gets a toolbar colour from resources.
                builder1.setShowTitle();
                builder1.setShareState();
                // OR with 0xff000000 forces full opacity on the toolbar colour: a value of
                // 0x003366CC becomes 0xFF3366CC.
                int color = ColorUtils2.getColor(ctx, AppResources.obrateus_color_custom_tab_color) | 0xff000000;
                Bundle toolbarExtras = new Bundle();
                toolbarExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                builder1.extras = toolbarExtras;
                customTabsIntent = builder1.build();
                Intent intent = customTabsIntent.intent;

                // play store links open in the Play Store app when it is enabled
                if (uri.toString().startsWith("http://play.google.com/") || uri.toString().startsWith("https://play.google.com/")) {
                    boolean enabled = false;
                    PackageManager packageManager = ctx.getPackageManager();
                    try {
                        // An absent package throws NameNotFoundException, which leaves enabled
                        // false.
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.android.vending", 0);
                        enabled = applicationInfo.enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Ignored.
                    }
                    if (enabled) {
                        append = true;
                        // Naming the package makes the intent open in that app rather than in a
                        // browser tab.
                        intent.setPackage("com.android.vending");
                        customTabsIntent.launchUrl(ctx, Uri.parse(uri.toString()));
                    }
                }

                if (!append) {
                    boolean enabled = false;
                    PackageManager packageManager = ctx.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.android.chrome", 0);
                        enabled = applicationInfo.enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Ignored.
                    }
                    // A non-store link, or a store link with no enabled store app, opens in
                    // com.android.chrome when that package is enabled, or otherwise in whatever
                    // handles the intent. Callers catch ActivityNotFoundException around this
                    // method.
                    if (enabled) {
                        intent.setPackage("com.android.chrome");
                        customTabsIntent.launchUrl(ctx, Uri.parse(uri.toString()));
                    } else {
                        customTabsIntent.launchUrl(ctx, Uri.parse(uri.toString()));
                    }
                }
            }
            // The threshold style counts a rating even when marketUrl is null. The listener hears
            // onPageShown after the link step, whether or not a link was set.
            if (ratingTye == RatingType.BASED_ON_THRESHOLD) {
                ImageLoader2.getSessionInstance().incrementRatingCount();
            }
            final ActionListener2 optionalListener = builder.dialogSettings;
            if (optionalListener != null) {
                optionalListener.onPageShown();
            }
        }
    }

    /**
     * Builds and shows the star sheet: binds its views to the shared fields, shows it expanded and
     * fixed, fills the intro pager, and wires the star, close, submit and thumb buttons with
     * RatingClickListener codes. The sheet is stored in both bottomSheetDialog and starSheet, so
     * showRateLayout can return to it after a hope sheet.
     */
    public final void showBottomSheetDialog() {

        final View bottomSheetLayout = getLayoutInflater().inflate(LayoutResources.include_ob_rate_us_bottom_dialog, null);

        bottomCloseIcon = bottomSheetLayout.findViewById(IdResources.dialog_bottom_rating_close);
        // feedbackEdit is rebound to the sheet's field, replacing any binding from the dialog
        // layout, so later reads of feedbackEdit see the sheet's text.
        feedbackEdit = bottomSheetLayout.findViewById(IdResources.edit_text_feedback);

        bottomSubmitCard = bottomSheetLayout.findViewById(IdResources.btn_submit_feedback);
        bottomSubmitText = bottomSheetLayout.findViewById(IdResources.txtSubmitFeedBack);
        bottomFeedbackLayout = bottomSheetLayout.findViewById(IdResources.et_bottom_feedback);
        oneStarImage = bottomSheetLayout.findViewById(IdResources.oneStar);
        twoStarImage = bottomSheetLayout.findViewById(IdResources.twoStar);
        threeStarImage = bottomSheetLayout.findViewById(IdResources.threeStar);
        fourStarImage = bottomSheetLayout.findViewById(IdResources.fourStar);
        fiveStarImage = bottomSheetLayout.findViewById(IdResources.fiveStar);
        starLayout = bottomSheetLayout.findViewById(IdResources.dialog_bottom_rating_star);
        viewPager = bottomSheetLayout.findViewById(IdResources.viewPagerMain);
        pageIndicator = bottomSheetLayout.findViewById(IdResources.circleAdvIndicator);
        emojiLayout = bottomSheetLayout.findViewById(IdResources.lay_emoji_view);
        emojiImage = bottomSheetLayout.findViewById(IdResources.img_emoji);
        emojiText = bottomSheetLayout.findViewById(IdResources.txt_emoji);
        bottomTitleText = bottomSheetLayout.findViewById(IdResources.dialog_title);
        bottomSubTitleText = bottomSheetLayout.findViewById(IdResources.dialog_sub_title);

        confirmRateLayout = bottomSheetLayout.findViewById(IdResources.lay_confirm_rate);
        rateLayout = bottomSheetLayout.findViewById(IdResources.lay_rate);
        thumbDownCard = bottomSheetLayout.findViewById(IdResources.lay_thumb_down);
        thumbUpCard = bottomSheetLayout.findViewById(IdResources.lay_thumb_up);
        feedbackDoneButton = bottomSheetLayout.findViewById(IdResources.btnFeedbackDone);
        thankFeedbackLayout = bottomSheetLayout.findViewById(IdResources.lay_thank_feedback);
        doNotShowCheckBox = bottomSheetLayout.findViewById(IdResources.checkboxRE);

        if (doNotShowCheckBox != null) {
            Log.i("VX", ">>> showBottomSheetDialog : ObRateUsSessionManager.getInstance().getNumberOfRatingCount() <<< "
                    + ((SharedPreferences) ImageLoader2.getSessionInstance().context).getInt("obrateusdialog_number_of_rating", 0));

            builder.getClass();
            Log.i("VX", ">>> showBottomSheetDialog : builder.doNotThreshold <<< 0");

            // The sheet's checkbox is hidden but wired with CheckChangeListener code 1, where the
            // threshold dialog uses code 0.
            doNotShowCheckBox.setVisibility(View.GONE);
            doNotShowCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 1));

        }
        bottomSheetDialog = starSheet = new BottomSheetDialog(context, StyleResources.AppBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(bottomSheetLayout);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.getBehavior().setDraggable(false);
        bottomSheetDialog.show();
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        // A cancel goes to RatingCancelListener code 2. With outside touches and dragging
        // disabled, the back key is what remains to cancel the sheet.
        bottomSheetDialog.setOnCancelListener(new RatingCancelListener(this, 2));

        builder.getClass();
        // The pager shows the three images of imageList, and the indicator follows the pager with
        // a scale animation.
        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(this, context, imageList);
        viewPager.setAdapter(introPagerAdapter);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setAnimationType(AnimationType.SCALE);

        builder.ratingTitle = context.getString(StringResourceIds.obrateus_dialog_confirm_lottie_rating_title);
        bottomTitleText.setText(String.format(builder.ratingTitle, builder.subtitle));

        // Clicks are wired only while the activity is alive. The codes are what
        // RatingClickListener dispatches on.
        if (RateUsUtils.isActivityAlive(context)) {
            bottomCloseIcon.setOnClickListener(new RatingClickListener(this, 15));
            oneStarImage.setOnClickListener(new RatingClickListener(this, 16));
            twoStarImage.setOnClickListener(new RatingClickListener(this, 17));
            threeStarImage.setOnClickListener(new RatingClickListener(this, 0));
            fourStarImage.setOnClickListener(new RatingClickListener(this, 1));
            fiveStarImage.setOnClickListener(new RatingClickListener(this, 2));
            bottomSubmitCard.setOnClickListener(new RatingClickListener(this, 3));

            thumbDownCard.setOnClickListener(new RatingClickListener(this, 4));
            thumbUpCard.setOnClickListener(new RatingClickListener(this, 5));
            feedbackDoneButton.setOnClickListener(new RatingClickListener(this, 6));
        }

    }

    public final void showRateLayout() {
        // The hope sheet that asked lies over the star sheet, whose store question shows now and
        // whose buttons close it.
        if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
        bottomSheetDialog = starSheet;
        // The rate layout replaces both the star question and the thank-you text.
        if (confirmRateLayout != null && rateLayout != null && thankFeedbackLayout != null) {
            confirmRateLayout.setVisibility(View.GONE);
            rateLayout.setVisibility(View.VISIBLE);
            thankFeedbackLayout.setVisibility(View.GONE);
        }
        try {
            carouselTask = new CarouselTask(this, 1);
            // The carousel task is posted 1500 ms later, and only on the first call. Later calls
            // build a new task but do not post it, and any failure is printed.
            if (delayedPostState == 0) {
                delayHandler.postDelayed(carouselTask, 1500);
                delayedPostState = 1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the first hope sheet: binds its star, emoji and feedback views, shows it full screen
     * and fixed, requests the rating info, and wires the five star layouts and the submit card.
     */
    public final void showOurRatingDialog() {
        View bottomSheetLayout = getLayoutInflater().inflate(LayoutResources.include_ob_rate_us_hope_bottom_dialog, null);
        hopeCloseIcon = bottomSheetLayout.findViewById(IdResources.imgCloseHopeRate);
        hopeCurrentEmoji = bottomSheetLayout.findViewById(IdResources.imgCurrHopeRateEmoji);
        hopeTitle = bottomSheetLayout.findViewById(IdResources.hopeRatingTitle);
        hopeSubTitle = bottomSheetLayout.findViewById(IdResources.hopeRatingSubTitle);
        hopeRelativeLayout = bottomSheetLayout.findViewById(IdResources.relHopeRating);

        oneStarLayout = bottomSheetLayout.findViewById(IdResources.layOneStar);
        firstSelectedStar = bottomSheetLayout.findViewById(IdResources.firstSelectedStar);
        firstUnselectedStar = bottomSheetLayout.findViewById(IdResources.firstUnSelectedStar);

        twoStarLayout = bottomSheetLayout.findViewById(IdResources.layTwoStar);
        secondSelectedStar = bottomSheetLayout.findViewById(IdResources.secondSelectedStar);
        secondUnselectedStar = bottomSheetLayout.findViewById(IdResources.secondUnSelectedStar);

        threeStarLayout = bottomSheetLayout.findViewById(IdResources.layThreeStar);
        thirdSelectedStar = bottomSheetLayout.findViewById(IdResources.thirdSelectedStar);
        thirdUnselectedStar = bottomSheetLayout.findViewById(IdResources.thirdUnSelectedStar);

        fourStarLayout = bottomSheetLayout.findViewById(IdResources.layFourStar);
        fourthSelectedStar = bottomSheetLayout.findViewById(IdResources.forthSelectedStar);
        fourthUnselectedStar = bottomSheetLayout.findViewById(IdResources.forthUnSelectedStar);

        fiveStarLayout = bottomSheetLayout.findViewById(IdResources.layFiveStar);
        fifthSelectedStar = bottomSheetLayout.findViewById(IdResources.fifthSelectedStar);
        fifthUnselectedStar = bottomSheetLayout.findViewById(IdResources.fifthUnSelectedStar);

        hopeIntroLayout = bottomSheetLayout.findViewById(IdResources.linearIntroHopeRating);
        hopeFeedbackLayout = bottomSheetLayout.findViewById(IdResources.linearFeedBackHopeRating);
        hopeFeedbackEdit = bottomSheetLayout.findViewById(IdResources.editTextFeedBackHopeRating);
        hopeSubmitFeedbackText = bottomSheetLayout.findViewById(IdResources.txtSubmitFeedBackHopeRating);
        hopeSubmitLayout = bottomSheetLayout.findViewById(IdResources.cardSubmitRateHopeRating);
        hopeLottie = bottomSheetLayout.findViewById(IdResources.imgLottieAnimation);
        // Uses the default theme, where the star sheet uses AppBottomSheetDialogTheme. The field
        // now points at this sheet, while starSheet keeps the star sheet if one was opened.
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(bottomSheetLayout);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.getBehavior().setDraggable(false);
        bottomSheetDialog.show();
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        if (bottomSheetDialog.getWindow() != null) {
            Window window = bottomSheetDialog.getWindow();

            // The same values as in the v2 sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View findViewById = window.findViewById(R.id.design_bottom_sheet);
            findViewById.setBackground(ColorUtils2.getDrawable(context, AppResources.obrateus_bg_trans_hope_rating));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        reviewManagerNew = ReviewManagerFactory.create(context);
        // Requested up front so askForGoogleRating has reviewInfoNew by the store step. Listener
        // index 1 is used here, where the v2 sheet uses 0.
        reviewManagerNew.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(this, 1));

        bottomSheetDialog.setOnKeyListener(new BackKeyListener(this, 1));
        bottomSheetDialog.setOnCancelListener(new RatingCancelListener(this, 1));
        // The sheet opens with no star chosen, so the star sheet's level must not make a tap on
        // the same level here a no-op.
        ratingFlowState = 0;
        if (hopeFeedbackEdit != null) {
            hopeFeedbackEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
            hopeFeedbackEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The close icon is hidden at first and wired with code 9.
        if (builder != null && hopeCloseIcon != null) {
            hopeCloseIcon.setVisibility(View.GONE);
            hopeCloseIcon.setOnClickListener(new RatingClickListener(this, 9));
        }
        // Opening state as in applyHopeRatingState index 0: every star unselected, the intro
        // shown, the subtitle invisible, and submit and feedback hidden. This check also requires
        // hopeRelativeLayout.
        if (hopeTitle != null && hopeSubTitle != null && hopeSubmitLayout != null && hopeFeedbackLayout != null &&
                hopeSubmitFeedbackText != null && firstSelectedStar != null && firstUnselectedStar != null && secondSelectedStar != null &&
                secondUnselectedStar != null && thirdSelectedStar != null && thirdUnselectedStar != null && fourthSelectedStar != null &&
                fourthUnselectedStar != null && fifthSelectedStar != null && fifthUnselectedStar != null && hopeRelativeLayout != null && hopeIntroLayout != null) {
            hopeSubmitFeedbackText.setText(StringResourceIds.obrateus_hope_bsd_text_before_threshould);
            hopeFeedbackLayout.setVisibility(View.GONE);
            hopeTitle.setVisibility(View.VISIBLE);
            hopeTitle.setText(context.getResources().getString(StringResourceIds.obrateus_hope_bsd_title));
            hopeSubTitle.setVisibility(View.INVISIBLE);
            hopeSubmitLayout.setVisibility(View.GONE);

            firstSelectedStar.setVisibility(View.GONE);
            firstUnselectedStar.setVisibility(View.VISIBLE);

            secondSelectedStar.setVisibility(View.GONE);
            secondUnselectedStar.setVisibility(View.VISIBLE);

            thirdSelectedStar.setVisibility(View.GONE);
            thirdUnselectedStar.setVisibility(View.VISIBLE);

            fourthSelectedStar.setVisibility(View.GONE);
            fourthUnselectedStar.setVisibility(View.VISIBLE);

            fifthSelectedStar.setVisibility(View.GONE);
            fifthUnselectedStar.setVisibility(View.VISIBLE);
            hopeIntroLayout.setVisibility(View.VISIBLE);
        }
        if (RateUsUtils.isActivityAlive(context)) {
            // Each star layout gets its own code, from 10 for one star up to 14 for five.
            if (oneStarLayout != null) {
                oneStarLayout.setOnClickListener(new RatingClickListener(this, 10));
            }
            if (twoStarLayout != null) {
                twoStarLayout.setOnClickListener(new RatingClickListener(this, 11));
            }
            if (threeStarLayout != null) {
                threeStarLayout.setOnClickListener(new RatingClickListener(this, 12));
            }
            if (fourStarLayout != null) {
                fourStarLayout.setOnClickListener(new RatingClickListener(this, 13));
            }
            if (fiveStarLayout != null) {
                fiveStarLayout.setOnClickListener(new RatingClickListener(this, 14));
            }
            if (hopeSubmitLayout != null) {
                // Code 2 tells RatingClickListener2 that this is the first hope sheet's submit,
                // since 0 and 1 belong to the v2 sheet's buttons.
                hopeSubmitLayout.setOnClickListener(new RatingClickListener2(2, this, bottomSheetLayout));
            }
        }
    }

}
