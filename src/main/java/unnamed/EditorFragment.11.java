package unnamed;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;

public class EditorFragment extends BaseFragment2
    implements ScreenCallbacks, View.OnClickListener, ClickHandler, EditorCallback2, BackgroundChangeListener,
    AdDisplayListener, View.OnTouchListener, EditorListener2, ControllerCallbacks {

  public BulletStyleSelector controller;
  public Button applyButton;
  public Button doneButton;
  public ImageView aiRemoverProLabel;
  public boolean hasPendingChanges = false;
  public boolean firstRun = true;
  public String currentSamplePath = "";
  public ImageView arrowIcon;
  public ImageView checkIcon;
  public ImageView closeIcon2;
  public LinearLayout layoutThree;
  public ImageView bullet1Button;
  public ImageView bullet2Button;
  public ImageView bullet3Button;
  public ImageView bullet4Button;
  public ImageView bulletNoneButton;
  public ImageView bullet6Button;
  public ImageView bullet7Button;
  public ImageView bullet8Button;
  public ImageView bullet9Button;
  public ImageView bullet10Button;
  public ImageView bullet11Button;
  public ImageView bullet12Button;
  public ImageView bullet13Button;
  public ImageView bullet14Button;
  public ImageView bullet16Button;
  public ImageView bullet18Button;
  public ImageView bullet19Button;
  public ImageView bullet21Button;
  public ImageView bullet22Button;
  public RelativeLayout emptyView;
  public ImageView arrowShaftBullet;
  public RelativeLayout backgroundLayout;
  public ListAdapter2 adapter;
  public BulletModel bulletModel;
  public RelativeLayout backgroundContainer;
  public ImageView backgroundBorderImage;
  public MyCardViewNew cardView;
  public CustomBorderImageView borderImage;
  public ImageView closeImage;
  public Handler handler;
  public ImageView backButton;
  public ImageView addIcon;
  public ImageView copyButton;
  public ImageView closeIcon;
  public ImageView layerButton;
  public ImageView undoButton;
  public ImageView redoButton;
  public ImageView iconFirst;
  public ImageView iconSecond;
  public ImageView howToUseButton;
  public ImageView alignLeftIcon;
  public TextView titleText;
  public ImageView backIcon;
  public ScalableImageView scalableImageView;
  public ImageView bgTransparentView;
  public ImageView copyIcon;
  public ImageView imageViewTwo;
  public ImageView backgroundIcon;
  public ImageView bullet20Button;
  public FrameLayout bottomContainer;
  public RecyclerView itemList2;
  public LinearLayout container;
  public ImageView fontSizeIcon;
  public Button nextButton2;
  public LinearLayoutCompat actionRow;
  public LinearLayoutCompat addDrawingButton;
  public LinearLayoutCompat leftBulletList;
  public LinearLayoutCompat addImageButton;
  public LinearLayoutCompat originalLayoutCompat;
  public LinearLayoutCompat backgroundImageButton;
  public LinearLayoutCompat detailRow;
  public LinearLayoutCompat dimensionLayoutCompat;
  public LinearLayoutCompat promoRow;
  public LinearLayoutCompat bottomRow;
  public ImageView bullet10AltButton;
  public ImageView bullet15Button;
  public ImageView bullet17Button;
  public ImageView bullet20AltButton;
  public Handler animHandler;
  public DelayedRunnable3 doneRunnable;
  public int lastClickedIndex;
  public LinearLayout optionsLayout;
  public EditorHelper editorHelper;
  public int selectionIndex = 0;

  @Override
  public final void onDestroyView() {
    // The superclass runs first, then each view reference is released, so no destroyed view stays
    // reachable from the fragment, which may outlive its view hierarchy.
    super.onDestroyView();

    if (AdManager2.getInstance() != null) {
      // The shared ad instance is destroyed together with this fragment's view, so any other
      // screen still using it must create it again.
      AdManager2.getInstance().destroy();
    }

    if (this.backButton != null) {
      // The click listener is cleared before the field is nulled so the view no longer holds this
      // fragment as its listener.
      this.backButton.setOnClickListener(null);
      this.backButton = null;
    }

    if (this.addIcon != null) {
      this.addIcon.setOnClickListener(null);
      this.addIcon = null;
    }

    if (this.copyButton != null) {
      this.copyButton.setOnClickListener(null);
      this.copyButton = null;
    }

    if (this.closeIcon != null) {
      this.closeIcon.setOnClickListener(null);
      this.closeIcon = null;
    }

    if (this.layerButton != null) {
      this.layerButton.setOnClickListener(null);
      this.layerButton = null;
    }

    if (this.undoButton != null) {
      this.undoButton.setOnClickListener(null);
      this.undoButton = null;
    }

    if (this.redoButton != null) {
      this.redoButton.setOnClickListener(null);
      this.redoButton = null;
    }

    if (this.iconFirst != null) {
      this.iconFirst.setOnClickListener(null);
      this.iconFirst = null;
    }

    if (this.iconSecond != null) {
      this.iconSecond.setOnClickListener(null);
      this.iconSecond = null;
    }

    if (this.howToUseButton != null) {
      this.howToUseButton.setOnClickListener(null);
      this.howToUseButton = null;
    }

    if (this.alignLeftIcon != null) {
      this.alignLeftIcon.setOnClickListener(null);
      this.alignLeftIcon = null;
    }

    if (this.titleText != null) {
      this.titleText.setOnClickListener(null);
      this.titleText = null;
    }

    if (this.backIcon != null) {
      this.backIcon.setOnClickListener(null);
      this.backIcon = null;
    }

    if (this.scalableImageView != null) {
      this.scalableImageView.setOnClickListener(null);
      this.scalableImageView = null;
    }

    if (this.bgTransparentView != null) {
      this.bgTransparentView.setOnClickListener(null);
      this.bgTransparentView = null;
    }

    if (this.copyIcon != null) {
      this.copyIcon.setOnClickListener(null);
      this.copyIcon = null;
    }

    if (this.imageViewTwo != null) {
      this.imageViewTwo.setOnClickListener(null);
      this.imageViewTwo = null;
    }

    if (this.backgroundIcon != null) {
      this.backgroundIcon.setOnClickListener(null);
      this.backgroundIcon = null;
    }

    // Some fields are only nulled with no listener cleared; any listener such a view still has
    // keeps pointing at this fragment until the view itself is collected.
    if (this.bullet20Button != null) {
      this.bullet20Button = null;
    }

    if (this.cardView != null) {
      // Containers drop their children rather than a listener, which also lets go of any child
      // views added from code.
      this.cardView.removeAllViews();
      this.cardView = null;
    }

    if (this.bottomContainer != null) {
      this.bottomContainer.removeAllViews();
      this.bottomContainer = null;
    }

    if (this.itemList2 != null) {
      // A null adapter detaches the RecyclerView from the adapter, so the adapter and the items it
      // binds are no longer held by the list.
      this.itemList2.setAdapter(null);
      this.itemList2 = null;
    }

    if (this.container != null) {
      this.container.removeAllViews();
      this.container = null;
    }

    if (this.fontSizeIcon != null) {
      this.fontSizeIcon.setOnClickListener(null);
      this.fontSizeIcon = null;
    }

    if (this.emptyView != null) {
      this.emptyView.setOnClickListener(null);
      this.emptyView = null;
    }

    if (this.nextButton2 != null) {
      this.nextButton2.setOnClickListener(null);
      this.nextButton2 = null;
    }

    if (this.actionRow != null) {
      this.actionRow.removeAllViews();
      this.actionRow = null;
    }

    if (this.addDrawingButton != null) {
      this.addDrawingButton.removeAllViews();
      this.addDrawingButton = null;
    }

    if (this.leftBulletList != null) {
      this.leftBulletList.removeAllViews();
      this.leftBulletList = null;
    }

    if (this.addImageButton != null) {
      this.addImageButton.removeAllViews();
      this.addImageButton = null;
    }

    if (this.originalLayoutCompat != null) {
      this.originalLayoutCompat.removeAllViews();
      this.originalLayoutCompat = null;
    }

    if (this.backgroundImageButton != null) {
      this.backgroundImageButton.removeAllViews();
      this.backgroundImageButton = null;
    }

    if (this.detailRow != null) {
      this.detailRow.removeAllViews();
      this.detailRow = null;
    }

    if (this.dimensionLayoutCompat != null) {
      this.dimensionLayoutCompat.removeAllViews();
      this.dimensionLayoutCompat = null;
    }

    if (this.promoRow != null) {
      this.promoRow.removeAllViews();
      this.promoRow = null;
    }

    if (this.bottomRow != null) {
      this.bottomRow.removeAllViews();
      this.bottomRow = null;
    }

    if (this.applyButton != null) {
      this.applyButton.setOnClickListener(null);
      this.applyButton = null;
    }

    if (this.doneButton != null) {
      this.doneButton.setOnClickListener(null);
      this.doneButton = null;
    }

    if (this.closeImage != null) {
      this.closeImage = null;
    }

    if (this.aiRemoverProLabel != null) {
      this.aiRemoverProLabel = null;
    }

    if (this.arrowIcon != null) {
      this.arrowIcon = null;
    }

    if (this.checkIcon != null) {
      this.checkIcon = null;
    }

    if (this.closeIcon2 != null) {
      this.closeIcon2 = null;
    }

    if (this.layoutThree != null) {
      this.layoutThree.removeAllViews();
      this.layoutThree = null;
    }

    if (this.bullet1Button != null) {
      this.bullet1Button = null;
    }

    if (this.bullet2Button != null) {
      this.bullet2Button = null;
    }

    if (this.bullet3Button != null) {
      this.bullet3Button = null;
    }

    if (this.bullet4Button != null) {
      this.bullet4Button = null;
    }

    if (this.bulletNoneButton != null) {
      this.bulletNoneButton = null;
    }

    if (this.bullet6Button != null) {
      this.bullet6Button = null;
    }

    if (this.bullet7Button != null) {
      this.bullet7Button = null;
    }

    if (this.bullet8Button != null) {
      this.bullet8Button = null;
    }

    if (this.bullet9Button != null) {
      this.bullet9Button = null;
    }

    if (this.bullet10Button != null) {
      this.bullet10Button = null;
    }

    if (this.bullet10AltButton != null) {
      this.bullet10AltButton = null;
    }

    if (this.bullet11Button != null) {
      this.bullet11Button = null;
    }

    if (this.bullet12Button != null) {
      this.bullet12Button = null;
    }

    if (this.bullet13Button != null) {
      this.bullet13Button = null;
    }

    if (this.bullet14Button != null) {
      this.bullet14Button = null;
    }

    if (this.bullet15Button != null) {
      this.bullet15Button = null;
    }

    if (this.bullet16Button != null) {
      this.bullet16Button = null;
    }

    if (this.bullet17Button != null) {
      this.bullet17Button = null;
    }

    if (this.bullet18Button != null) {
      this.bullet18Button = null;
    }

    if (this.bullet19Button != null) {
      this.bullet19Button = null;
    }

    if (this.bullet20AltButton != null) {
      this.bullet20AltButton = null;
    }

    if (this.bullet21Button != null) {
      this.bullet21Button = null;
    }

    if (this.bullet22Button != null) {
      this.bullet22Button = null;
    }

    if (this.arrowShaftBullet != null) {
      this.arrowShaftBullet = null;
    }

    if (this.backgroundLayout != null) {
      this.backgroundLayout.removeAllViews();
      this.backgroundLayout = null;
    }

    if (this.backgroundContainer != null) {
      this.backgroundContainer.removeAllViews();
      this.backgroundContainer = null;
    }

    if (this.backgroundBorderImage != null) {
      this.backgroundBorderImage = null;
    }

    if (this.borderImage != null) {
      this.borderImage = null;
    }
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // Releasing resources on detach comes after onDestroyView, so it must not depend on any of the
    // view fields, which are null by then.
    releaseResources();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // The shared ad instance may not exist yet, so it is null-checked before pause; onResume and
    // onDestroyView apply the same guard.
    if (AdManager2.getInstance() != null) {
      AdManager2.getInstance().pause();
    }

    this.firstRun = false;
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (AdManager2.getInstance() != null) {
      AdManager2.getInstance().resume();
    }

    // When premium status was gained while the fragment was away, the bottom dialog held by
    // bulletModel is dismissed on return so it does not stay open over the editor.
    if (this.bulletModel != null && PremiumManager.getInstance().isPremium()) {
      BottomDialog dialog = (BottomDialog) this.bulletModel.dialog;
      if (dialog != null) {
        dialog.dismiss();
      }
    }

    if (this.backIcon != null) {
      // backIcon is shown only to non-premium users, and it is re-checked on every resume because
      // premium status can change while the fragment is paused.
      if (PremiumManager.getInstance().isPremium()) {
        this.backIcon.setVisibility(View.GONE);
      } else {
        this.backIcon.setVisibility(View.VISIBLE);
      }
    }

    updateImageButtonsVisibility();
    // firstRun is false only between onPause and the next onResume, so code that reads it can tell
    // whether the fragment is currently in its resumed state.
    this.firstRun = true;
    if (hasPageFragment()) {
      ((EditorFragment2) getCurrentFragment()).updateToolsVisibility();
    }

    // The equals("") and length checks test the same thing; together with the null check, the
    // delayed runnable is posted only when a non-empty sample path is set.
    if (this.currentSamplePath != null && !this.currentSamplePath.equals("") && this.currentSamplePath.length() != 0) {
      (new Handler()).postDelayed(new DelayedRunnable3(this, 3), 250L);
    }

    // The adapter is refreshed only when hasPendingChanges is set, which avoids rebinding the
    // whole list on every resume.
    if (this.adapter != null && this.hasPendingChanges) {
      this.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; other actions such as MOVE or CANCEL
    // fall through untouched, so a cancelled gesture leaves the view pressed and does not clear
    // animHandler.
    switch (event.getAction()) {
      case 0:
        // The id of the touched view is kept so that code running later, such as the posted
        // runnable, can tell which control started the press.
        this.lastClickedIndex = view.getId();
        if (this.animHandler != null && this.doneRunnable != null) {
          // Clearing every pending callback before posting keeps a single doneRunnable queued, so
          // repeated presses never stack up copies that would run one after another.
          this.animHandler.removeCallbacksAndMessages(null);
          // A zero delay still goes through the handler queue, so doneRunnable runs on a later
          // loop pass rather than inside this touch dispatch, and only when both handler and
          // runnable were set beforehand.
          this.animHandler.postDelayed(this.doneRunnable, 0L);
        }

        view.setPressed(true);
        break;
      case 1:
        if (this.animHandler != null) {
          this.animHandler.removeCallbacksAndMessages(null);
        }

        view.setPressed(false);
    }

    // Returning true consumes every event, including ones not handled above, so the view's own
    // click listener and default press handling never see them.
    return true;
  }
}
