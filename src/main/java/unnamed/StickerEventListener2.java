/*
 * Routes sticker events from a StickerView to a StickerEditFragment and branches on the sticker's
 * concrete type: TextSticker3, DrawableSticker, ColorSticker or StickerDrawable. Most handlers run
 * a numbered editor task through runStickerTask or updateSticker. They then put a serialized copy
 * of the sticker into a Bundle under a per-type key such as "text_sticker" or "svg_sticker" and
 * pass it through restoreState to the matching tool panel fragment, which is found by using its
 * class name as the tag. Shared state lives on the editor (pendingSelection, frameToastShown,
 * currentSticker, editMode, hasChanges, convertedStickers) and in static EditorState fields. A
 * swap between shape and logo runs onStickerEdited, then saveUndoState, then commitStickerChanges,
 * which pushes an undo snapshot and rewrites the page data.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Event listener for StickerView callbacks.
 */
public final class StickerEventListener2 implements StickerEventListener {

    /**
     * The fragment that every non-empty callback reads and mutates. It is assigned once in the
     * constructor and never replaced, so the listener is tied to one editor for its whole life.
     */
    public final StickerEditFragment editor;

    /**
     * No null check is made here. Every non-empty handler dereferences this field, so the fragment
     * passed in must be non-null before the first callback arrives.
     */
    public StickerEventListener2(StickerEditFragment fragment) {
        this.editor = fragment;
    }

    /**
     * Runs when the user selects a sticker. For a visible, unlocked sticker it builds that
     * sticker's panel data, opens the matching tool panel at most once while frameToastShown is
     * false, and refreshes the panel if it is already attached. A hidden or locked sticker resets
     * the canvas instead. The text branch and the ColorSticker branch have no editMode assignment.
     * The logo branch sets editMode to 1 and the StickerDrawable branch leaves it unchanged. The
     * method ends by handing editing rights from the main StickerView to the secondary one and
     * recording the selected id.
     */
    @Override
    public final void onStickerSelected(Sticker sticker) {
        StickerEditFragment editor = this.editor;

        // pendingSelection is cleared and the borders are removed before the null check, so a null
        // (deselect) event still clears both.
        editor.pendingSelection = false;
        editor.clearStickerBorders();

        // A null sticker returns here and skips the editable switch and setSelectedStickerId at
        // the end, so the views keep their current editable flags.
        if (sticker == null) return;

        editor.setupStickerIcons();
        // The index goes into static EditorState, so code that reads selectedStickerIndex sees the
        // selection without holding a reference to this listener.
        EditorState.selectedStickerIndex = sticker.getIndex();
        editor.updateToolsVisibility();

        if (sticker instanceof TextSticker3) {
            editor.currentSticker = sticker;
            // The returned id is discarded, so this call has no effect on what follows.
            sticker.getId();

            // Panel data is built only when all three conditions hold: the text is visible, the
            // view exists and the text is not locked. Otherwise the else branch enables copy and
            // resets the canvas.
            if (sticker.isStickerVisible() && editor.stickerView != null && !sticker.isStickerLock()) {
                TextJson2 data = editor.stickerView.buildTextData((TextSticker3) sticker);
                Bundle bundle = new Bundle();
                // The key "text_sticker" is the same one the delete, duplicate, scale and lock
                // handlers use, so TextEditorPanelFragment.restoreState always reads the text data
                // under one name.
                bundle.putSerializable("text_sticker", data);

                // The bullet string from the freshly built text data is forwarded so the bullet
                // control matches the selected text.
                if (editor.editListener != null) {
                    String bulletText = data.getBullet();
                    ((EditorFragment) editor.editListener).applyBulletStyle(bulletText);
                }

                if (editor.editListener != null) {
                    ((EditorFragment) editor.editListener).setCopyEnabled(true, false);
                }

                // The panel with code 3 opens only while frameToastShown is false. The flag is
                // then set to true, so further selections skip openToolPanel until something sets
                // the flag back to false. A FlagResetTask with code 6 is posted to run 100 ms
                // later on the current thread's Looper.
                if (!editor.frameToastShown) {
                    editor.openToolPanel(3, bundle);
                    editor.frameToastShown = true;

                    new Handler().postDelayed(new FlagResetTask(this, 6), 100L);
                }

                // An attached TextEditorPanelFragment, found by its class name as the tag, also
                // receives the same bundle. If no such fragment is attached, this refresh is
                // skipped without error.
                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        TextEditorPanelFragment frag = (TextEditorPanelFragment) fm.findFragmentByTag(TextEditorPanelFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            } else {
                // For hidden or locked text, copy stays enabled but no panel data is built, and
                // the canvas is reset.
                if (editor.editListener != null) {
                    ((EditorFragment) editor.editListener).setCopyEnabled(true, false);
                }
                editor.resetCanvas();
            }

        } else if (sticker instanceof DrawableSticker) {
            editor.currentSticker = sticker;
            // editMode 1 is the value this listener uses for logo stickers. The StickerDrawable
            // paths use 8.
            editor.editMode = 1;
            // The result is discarded. The visibility check that matters comes on the next line.
            sticker.isStickerVisible();

            if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                Bundle bundle = new Bundle();

                // The bundle is filled only while the activity is valid, the fragment is added and
                // the view exists. If any of these fails, an empty bundle still goes to
                // openToolPanel(6) and restoreState.
                if (AppUtils.isContextValid(editor.activity) && editor.isAdded()) {
                    if (editor.stickerView != null) {
                        StickerJson stickerJson = editor.stickerView.toStickerData(sticker);
                        bundle.putSerializable("logo_sticker", stickerJson);
                    }
                }

                if (editor.editListener != null) {
                    ((EditorFragment) editor.editListener).setCopyEnabled(true, false);
                }

                // Same once-only gate as the text branch, with panel code 6 and a FlagResetTask
                // with code 7.
                if (!editor.frameToastShown) {
                    editor.openToolPanel(6, bundle);
                    editor.frameToastShown = true;

                    new Handler().postDelayed(new FlagResetTask(this, 7), 100L);
                }

                // A StickerPanelFragment2 found by tag is refreshed with the "logo_sticker"
                // bundle.
                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        StickerPanelFragment2 frag = (StickerPanelFragment2) fm.findFragmentByTag(StickerPanelFragment2.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            } else {
                if (editor.editListener != null) {
                    ((EditorFragment) editor.editListener).setCopyEnabled(true, false);
                }
                editor.resetCanvas();
            }

            // refreshPageState runs for both visible and hidden logos. Among this method's four
            // branches, only the DrawableSticker branch calls it.
            editor.refreshPageState();

        } else if (sticker instanceof ColorSticker) {
            editor.currentSticker = sticker;
            editor.editMode = 1;
            // The bound sizes and visibility computed on these three lines are discarded.
            sticker.getBound().width();
            sticker.getBound().height();
            sticker.isStickerVisible();

            if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                Bundle bundle = new Bundle();

                if (AppUtils.isContextValid(editor.activity) && editor.isAdded()) {
                    if (editor.stickerView != null) {
                        // ColorSticker data goes under "pictogram_sticker". It is opened with
                        // panel code 10 and restored into StickerFragment.
                        PictogramSticker colorData = editor.stickerView.buildPictogramData(sticker);
                        bundle.putSerializable("pictogram_sticker", colorData);
                    }
                }

                if (editor.editListener != null) {
                    ((EditorFragment) editor.editListener).setCopyEnabled(true, false);
                }

                // Same once-only gate, with panel code 10 and a FlagResetTask with code 8.
                if (!editor.frameToastShown) {
                    editor.openToolPanel(10, bundle);
                    editor.frameToastShown = true;

                    new Handler().postDelayed(new FlagResetTask(this, 8), 100L);
                }

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        StickerFragment frag = (StickerFragment) fm.findFragmentByTag(StickerFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            } else {
                if (editor.editListener != null) {
                    ((EditorFragment) editor.editListener).setCopyEnabled(true, false);
                }
                editor.resetCanvas();
            }

        } else if (sticker instanceof StickerDrawable) {
            editor.currentSticker = sticker;

            // The SVG size is stored unscaled by the view's own scale. For example, a current
            // width of 300 in a view with scaleX 1.5 stores svgWidth 200.
            if (editor.stickerView != null) {
                EditorState.svgWidth = sticker.getCurrentWidthNEW() / editor.stickerView.getScaleX();
                EditorState.svgHeight = sticker.getCurrentHeightNEW() / editor.stickerView.getScaleY();
            }

            StickerView sv = editor.stickerView;
            // The save info is built before the visibility test, so it is computed even when the
            // sticker turns out to be hidden or locked.
            SvgSticker svgJson = sv.toStickerSaveInfo((StickerDrawable) sticker);

            Bundle bundle = new Bundle();

            if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                bundle.putSerializable("svg_sticker", svgJson);
                // This branch notifies the toolbar directly through the editor instead of going
                // through editListener.setCopyEnabled like the other branches.
                editor.notifyToolbar(true, false);

                // Panel code 21 opens once under the frameToastShown gate, with a FlagResetTask
                // with code 9. This branch makes no restoreState call, so an already open SVG
                // panel is not refreshed here.
                if (!editor.frameToastShown) {
                    editor.openToolPanel(21, bundle);
                    editor.frameToastShown = true;
                    new Handler().postDelayed(new FlagResetTask(this, 9), 100L);
                }
            } else {
                editor.resetCanvas();
            }
        }

        // After any non-null selection, the main StickerView is made non-editable and the
        // secondary view is made editable.
        if (editor.stickerView != null) {
            editor.stickerView.setEditable(false);
        }
        if (editor.secondaryStickerView != null) {
            editor.secondaryStickerView.setEditable(true);
        }

        // A static helper on the fragment takes the editor explicitly and records this sticker as
        // the selected one.
        StickerEditFragment.setSelectedStickerId(editor, sticker);
        editor.refreshStickerList();
    }

    /**
     * Runs the per-type delete task with code 9 for text, 5 for logo, 16 for color and 23 for SVG.
     * For text, it then refreshes the text panel with the remaining data. For the other types it
     * records the sticker's current bound size as its first-draw size.
     */
    @Override
    public final void onStickerDeleted(Sticker sticker) {
        StickerEditFragment editor = this.editor;
        // As in onStickerSelected, pendingSelection is cleared before the null check.
        editor.pendingSelection = false;

        if (sticker == null) return;

        if (sticker instanceof TextSticker3) {
            editor.runStickerTask(9, sticker);
            // The text panel is refreshed only for visible, unlocked text while the view exists.
            // Unlike selection, no panel is opened here.
            if (sticker.isStickerVisible() && editor.stickerView != null && !sticker.isStickerLock()) {
                TextJson2 textData = editor.stickerView.buildTextData((TextSticker3) sticker);
                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("text_sticker", textData);
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        TextEditorPanelFragment frag = (TextEditorPanelFragment) fm.findFragmentByTag(TextEditorPanelFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            }
        } else if (sticker instanceof DrawableSticker) {
            editor.runStickerTask(5, sticker);
            // The bound size is recorded after the task runs, so it reflects the sticker's current
            // size.
            sticker.setStickerFirstTimeDrawWidth(sticker.getBound().width());
            sticker.setStickerFirstTimeDrawHeight(sticker.getBound().height());
        } else if (sticker instanceof ColorSticker) {
            editor.runStickerTask(16, sticker);
            sticker.setStickerFirstTimeDrawWidth(sticker.getBound().width());
            sticker.setStickerFirstTimeDrawHeight(sticker.getBound().height());
        } else if (sticker instanceof StickerDrawable) {
            // panelIndex is set to 21 before the delete task runs for an SVG sticker.
            // onStickerTouched ignores touches only while panelIndex is 12.
            editor.panelIndex = 21;
            editor.runStickerTask(23, sticker);
            // The int casts truncate toward zero. For example, a bound width of 120.7 is stored as
            // 120.
            sticker.setStickerFirstTimeDrawWidth((int) sticker.getBound().width());
            sticker.setStickerFirstTimeDrawHeight((int) sticker.getBound().height());
        }

        editor.refreshStickerList();
    }

    /**
     * Copies two editor dimensions into pageData and then runs the per-type update task with code
     * 11 for text, 7 for logo, 25 for SVG and 18 for color. The null third argument is passed for
     * every type.
     */
    @Override
    public final void onStickerFlipped(Sticker sticker) {
        StickerEditFragment editor = this.editor;
        // The page width is taken from backgroundAlpha and the height from canvasHeightRef,
        // exactly as the fields are named.
        float width = editor.backgroundAlpha;
        float height = editor.canvasHeightRef;

        // The copy happens before the null-sticker check and only when both values are nonzero.
        // For example, a width of 0.0 leaves pageData untouched.
        if (editor.pageData != null && width != 0.0f && height != 0.0f) {
            editor.pageData.setWidth(width);
            editor.pageData.setHeight(editor.canvasHeightRef);
        }

        if (sticker == null) return;

        // The instanceof chain is tested in order, so the first type that matches decides the
        // code. Here StickerDrawable is tested before ColorSticker.
        if (sticker instanceof TextSticker3) {
            editor.updateSticker(11, sticker, null);
        } else if (sticker instanceof DrawableSticker) {
            editor.updateSticker(7, sticker, null);
        } else if (sticker instanceof StickerDrawable) {
            editor.updateSticker(25, sticker, null);
        } else if (sticker instanceof ColorSticker) {
            editor.updateSticker(18, sticker, null);
        }

        editor.refreshStickerList();
    }

    /**
     * Runs the same task codes as onStickerMoved and onStickerScaled (11, 7, 18, 25) for the new
     * copy. It then sends the copy's serialized data to the matching panel so the panel shows the
     * duplicate.
     */
    @Override
    public final void onStickerDuplicated(Sticker sticker) {
        if (sticker == null) return;

        // The duplicate becomes the selected index before the tools are refreshed.
        EditorState.selectedStickerIndex = sticker.getIndex();
        StickerEditFragment editor = this.editor;
        editor.updateToolsVisibility();

        if (sticker instanceof TextSticker3) {
            editor.runStickerTask(11, sticker);
            StickerView sv = editor.stickerView;
            // Text data is built only when the view exists. Without the view, no panel is
            // refreshed for text.
            if (sv != null) {
                TextJson2 textData = sv.buildTextData((TextSticker3) sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("text_sticker", textData);

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        TextEditorPanelFragment frag = (TextEditorPanelFragment) fm.findFragmentByTag(TextEditorPanelFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            }

        } else if (sticker instanceof DrawableSticker) {
            editor.runStickerTask(7, sticker);
            StickerView stickerView = editor.stickerView;
            // Logo data goes to StickerPanelFragment2 under "logo_sticker".
            if (stickerView != null) {
                StickerJson stickerJson = stickerView.toStickerData(sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("logo_sticker", stickerJson);

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        StickerPanelFragment2 frag = (StickerPanelFragment2) fm.findFragmentByTag(StickerPanelFragment2.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            }

        } else if (sticker instanceof ColorSticker) {
            editor.runStickerTask(18, sticker);
            Bundle bundle = new Bundle();

            // The pictogram data is built after checking only the activity, not isAdded. The
            // restore below checks both, and if the view is null it still sends the empty bundle.
            if (AppUtils.isContextValid(editor.activity)) {
                StickerView stickerView = editor.stickerView;
                if (stickerView != null) {
                    PictogramSticker colorData = stickerView.buildPictogramData(sticker);
                    bundle.putSerializable("pictogram_sticker", colorData);
                }
            }

            if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                if (fm != null) {
                    StickerFragment frag = (StickerFragment) fm.findFragmentByTag(StickerFragment.class.getName());
                    if (frag != null) {
                        frag.restoreState(bundle);
                    }
                }
            }

        } else if (sticker instanceof StickerDrawable) {
            editor.runStickerTask(25, sticker);
            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                SvgSticker svgData = stickerView.toStickerSaveInfo((StickerDrawable) sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("svg_sticker", svgData);

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        // SVG data is restored into ToolPanelFragment, the same fragment that
                        // onStickerEdited and onStickerScaled refresh for shapes.
                        ToolPanelFragment frag = (ToolPanelFragment) fm.findFragmentByTag(ToolPanelFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            }
        }

        editor.refreshStickerList();
    }

    /**
     * Handles the edit that finishes a conversion. Under "svg_to_logo", the old StickerDrawable is
     * collected first, and then the new DrawableSticker is collected once hasChanges is set. In
     * any other mode the roles are reversed. Both stickers then go to saveUndoState, and the
     * shared list is cleared afterwards so the next conversion starts empty.
     */
    @Override
    public final void onStickerEdited(Sticker sticker) {
        // See the method comment above for the two conversion orders.
        StickerEditFragment editor = this.editor;
        // This list lives on the editor and persists between calls. It holds the first sticker of
        // a swap until the matching second sticker arrives and both are passed to saveUndoState.
        ArrayList<Sticker> stickers = editor.convertedStickers;

        if (editor.lastFilterName.equals("svg_to_logo")) {
            if (sticker instanceof StickerDrawable) {
                stickers.add(sticker);
            }

            // The second half of the swap is processed only while hasChanges is true. Without it,
            // the new logo is neither queued nor recorded, and the old shape stays in the list.
            if (editor.hasChanges && sticker instanceof DrawableSticker) {
                Sticker drawableSticker = (DrawableSticker) sticker;
                // The int casts truncate the bound size. For example, 99.9 becomes 99.
                drawableSticker.setStickerFirstTimeDrawWidth((int) drawableSticker.getBound().width());
                drawableSticker.setStickerFirstTimeDrawHeight((int) drawableSticker.getBound().height());

                editor.currentSticker = sticker;
                editor.editMode = 1;

                if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                    Bundle bundle = new Bundle();
                    if (AppUtils.isContextValid(editor.activity) && editor.isAdded()) {
                        StickerView sv = editor.stickerView;
                        if (sv != null) {
                            StickerJson stickerJson = sv.toStickerData(sticker);
                            bundle.putSerializable("logo_sticker", stickerJson);
                        }
                    }

                    // openToolPanel is not called directly here. A TaskRunnable with code 12 that
                    // carries the bundle is posted to run after 100 ms, and the frameToastShown
                    // flag is set beforehand.
                    if (!editor.frameToastShown) {
                        editor.frameToastShown = true;
                        new Handler().postDelayed(new TaskRunnable(12, this, bundle), 100L);
                    }

                    FragmentActivity activity = editor.getActivity();
                    if (AppUtils.isContextValid(activity) && editor.isAdded()) {
                        FragmentManager fm = activity.getSupportFragmentManager();
                        if (fm != null) {
                            StickerPanelFragment2 frag = (StickerPanelFragment2) fm.findFragmentByTag(StickerPanelFragment2.class.getName());
                            if (frag != null) {
                                frag.restoreState(bundle);
                            }
                        }
                    }
                } else {
                    editor.resetCanvas();
                }

                // The new logo is appended after the earlier shape, so the list reaches
                // saveUndoState in the order of old sticker first, new sticker second.
                stickers.add(sticker);
                saveUndoState(stickers);
                // Clearing after the save keeps a finished swap from leaking into the next one.
                stickers.clear();
            }

        } else {
            if (sticker instanceof DrawableSticker) {
                stickers.add(sticker);
            }

            if (editor.hasChanges && sticker instanceof StickerDrawable) {
                StickerDrawable shapeSticker = (StickerDrawable) sticker;
                shapeSticker.setStickerFirstTimeDrawWidth((int) shapeSticker.getBound().width());
                shapeSticker.setStickerFirstTimeDrawHeight((int) shapeSticker.getBound().height());

                editor.currentSticker = sticker;
                // editMode 8 marks shape editing, in contrast with 1 for logos.
                editor.editMode = 8;

                // Only visibility is tested here, not the lock state, so a visible locked shape
                // still builds and restores panel data.
                if (sticker.isStickerVisible()) {
                    StickerView sv = editor.stickerView;
                    SvgSticker svgJson = sv.toStickerSaveInfo(shapeSticker);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("svg_sticker", svgJson);

                    if (!editor.frameToastShown) {
                        editor.openToolPanel(21, bundle);
                        editor.frameToastShown = true;
                        // Panel code 21 opens once under the frameToastShown gate, with a
                        // FlagResetTask with code 0.
                        new Handler().postDelayed(new FlagResetTask(this, 0), 100L);
                    }

                    FragmentActivity activity = editor.getActivity();
                    if (AppUtils.isContextValid(activity) && editor.isAdded()) {
                        FragmentManager fm = activity.getSupportFragmentManager();
                        if (fm != null) {
                            ToolPanelFragment frag = (ToolPanelFragment) fm.findFragmentByTag(ToolPanelFragment.class.getName());
                            if (frag != null) {
                                frag.restoreState(bundle);
                            }
                        }
                    }
                } else {
                    editor.resetCanvas();
                }

                stickers.add(sticker);
                saveUndoState(stickers);
                stickers.clear();
            }
        }

        // These selection updates run on every call, including the first half of a swap where the
        // sticker was only queued.
        EditorState.selectedStickerIndex = sticker.getIndex();
        editor.updateToolsVisibility();
        StickerEditFragment.setSelectedStickerId(editor, sticker);
        editor.refreshStickerList();
    }

    @Override
    public final void onDrawModeChanged(boolean drawMode) {
        // The draw-mode flag is passed straight to the zoom layout, together with the label string
        // exactly as written, including its leading space.
        ZoomLayout zoomLayout = editor.zoomLayout;
        if (zoomLayout != null) {
            // When zoomLayout is null, the draw-mode change is dropped.
            zoomLayout.setDisableChildTouchAtRunTime(" Main container", drawMode);
        }
    }

    @Override
    public final void onStickerMoved(Sticker sticker) {
        // Runs only the per-type move task, with code 11 for text, 7 for logo, 18 for color and 25
        // for SVG. Unlike onStickerScaled, it builds no panel data.
        if (sticker == null) return;

        if (sticker instanceof TextSticker3) {
            editor.runStickerTask(11, sticker);
        } else if (sticker instanceof DrawableSticker) {
            editor.runStickerTask(7, sticker);
        } else if (sticker instanceof ColorSticker) {
            editor.runStickerTask(18, sticker);
        } else if (sticker instanceof StickerDrawable) {
            editor.runStickerTask(25, sticker);
        }

        editor.refreshStickerList();
    }

    /**
     * An empty implementation. This listener takes no action when a CustomImageView is replaced.
     */
    @Override
    public final void onStickerReplaced(int i, CustomImageView customImageView) {}

    /**
     * An empty implementation. A CustomImageView removal is ignored.
     */
    @Override
    public final void onStickerRemoved(CustomImageView customImageView) {}

    /**
     * Touches are ignored while panelIndex is 12, and also for null or locked stickers. A
     * ColorSticker gets no action here apart from the list refresh.
     */
    @Override
    public final void onStickerTouched(Sticker sticker) {
        // See the method comment above for the early returns.
        StickerEditFragment editor = this.editor;

        if (editor.panelIndex == 12) return;
        if (sticker == null || sticker.isStickerLock()) return;

        if (sticker instanceof TextSticker3) {
            if (sticker.isStickerVisible()) {
                // Visible text opens the full-screen text dialog with the original text. The
                // second argument is always true here.
                editor.showFullScreenDialog(((TextSticker3) sticker).getOriginalText(), true);
            } else {
                editor.resetCanvas();
            }
        } else if (sticker instanceof DrawableSticker) {
            // A logo opens panel code 6, the same code onStickerSelected uses for logos, but with
            // no bundle.
            editor.showPanel(6, null);
        } else if (sticker instanceof StickerDrawable) {
            // An SVG sticker triggers the editor's onReset, with no panel refresh from this
            // method.
            editor.onReset();
        }

        editor.refreshStickerList();
    }

    @Override
    public final void onStickerRotated(Sticker sticker) {
        // Unlike onStickerSelected and onStickerDeleted, a null sticker returns before
        // pendingSelection is cleared.
        if (sticker == null) return;

        StickerEditFragment editor = this.editor;
        editor.pendingSelection = false;

        if (sticker instanceof StickerDrawable) {
            // The rotate task codes are 24 for SVG, 10 for text, 6 for logo and 17 for color. Text
            // also refreshes page state.
            editor.runStickerTask(24, sticker);
        } else if (sticker instanceof TextSticker3) {
            editor.runStickerTask(10, sticker);
            editor.refreshPageState();
        } else if (sticker instanceof DrawableSticker) {
            editor.runStickerTask(6, sticker);
        } else if (sticker instanceof ColorSticker) {
            editor.runStickerTask(17, sticker);
        }

        // Every rotation resets the canvas and disables copy, whatever the sticker type.
        editor.resetCanvas();

        if (editor.editListener != null) {
            ((EditorFragment) editor.editListener).setCopyEnabled(false, false);
        }

        // colorIndex is reset to -1 after each rotation.
        EditorState.colorIndex = -1;
        editor.refreshStickerList();
    }

    /**
     * An empty implementation. A cleared CustomImageView is ignored.
     */
    @Override
    public final void onStickerCleared(CustomImageView customImageView) {}

    /**
     * Pager swiping follows the argument only when the current zoom equals the minimum zoom
     * exactly. At any other zoom it is forced off. For example, with a minimum of 1.0, a zoom of
     * 1.0 passes b through and a zoom of 1.2 disables swiping. The floats are compared for exact
     * equality, so a zoom just above the minimum counts as zoomed in.
     */
    @Override
    public final void onMultiSelectChanged(boolean b) {
        StickerEditFragment editor = this.editor;
        if (editor.getCurrentZoom() == editor.getMinZoom()) {
            if (editor.editListener != null) {
                ((EditorFragment) editor.editListener).setPagerSwipeEnabled(b);
            }
        } else {
            if (editor.editListener != null) {
                ((EditorFragment) editor.editListener).setPagerSwipeEnabled(false);
            }
        }
    }

    /**
     * An empty implementation. A long press on a CustomImageView is ignored.
     */
    @Override
    public final void onStickerLongPressed(CustomImageView customImageView) {}

    /**
     * An empty implementation. The layer count argument is ignored.
     */
    @Override
    public final void onLayerChanged(int count) {
    }

    /**
     * Runs the same task codes as onStickerMoved, then refreshes the matching panel with the new
     * data. It also stores the pictogram or SVG size in EditorState so panels can read the scaled
     * result.
     */
    @Override
    public final void onStickerScaled(Sticker sticker) {
        if (sticker == null) return;

        if (sticker instanceof TextSticker3) {
            editor.runStickerTask(11, sticker);
            StickerView sv = editor.stickerView;
            if (sv != null) {
                TextJson2 textData = sv.buildTextData((TextSticker3) sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("text_sticker", textData);

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        TextEditorPanelFragment frag = (TextEditorPanelFragment) fm.findFragmentByTag(TextEditorPanelFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            }

        } else if (sticker instanceof DrawableSticker && editor.stickerView != null) {
            editor.runStickerTask(7, sticker);
            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                StickerJson stickerJson = stickerView.toStickerData(sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("logo_sticker", stickerJson);

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        StickerPanelFragment2 frag = (StickerPanelFragment2) fm.findFragmentByTag(StickerPanelFragment2.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            }

        } else if (sticker instanceof ColorSticker) {
            editor.runStickerTask(18, sticker);
            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                PictogramSticker colorData = stickerView.buildPictogramData(sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("pictogram_sticker", colorData);

                // The pictogram size is stored only when the view exists, because it sits inside
                // the null check.
                EditorState.pictogramWidth = sticker.getBound().width();
                EditorState.pictogramHeight = sticker.getBound().height();

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        StickerFragment frag = (StickerFragment) fm.findFragmentByTag(StickerFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            }

        } else if (sticker instanceof StickerDrawable) {
            editor.runStickerTask(25, sticker);
            // As in onStickerSelected, the stored SVG size is the current size divided by the view
            // scale. For example, 240 divided by a scale of 2.0 gives 120.
            EditorState.svgWidth = sticker.getCurrentWidthNEW() / editor.stickerView.getScaleX();
            EditorState.svgHeight = sticker.getCurrentHeightNEW() / editor.stickerView.getScaleY();

            StickerView stickerView = editor.stickerView;
            if (stickerView != null) {
                SvgSticker svgData = stickerView.toStickerSaveInfo((StickerDrawable) sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("svg_sticker", svgData);

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        ToolPanelFragment frag = (ToolPanelFragment) fm.findFragmentByTag(ToolPanelFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(bundle);
                        }
                    }
                }
            }
        }

        editor.refreshStickerList();
    }

    /**
     * Records one undo step for a swap between shape and logo. It clones the page, marks each
     * sticker of the swap with a status (1 or 3) in that clone, and lets commitStickerChanges
     * apply the swap to the live page. It then pushes the clone onto undoStack and, on the UI
     * thread, runs a FlagResetTask with code 1.
     */
    public final void saveUndoState(ArrayList<Sticker> stickers) {
        StickerEditFragment editor = this.editor;
        try {
            // This return is inside the first try, so it leaves the whole method and the UI-thread
            // task at the end never runs.
            if (editor.pageData == null || !AppUtils.isContextValid(editor.activity)) return;

            if (editor.redoStack != null && editor.redoStack.size() > 0) {
                // Any new undo step empties the redo stack, so a redo cannot reapply a state from
                // before this swap.
                editor.redoStack.clear();
            }

            // The clone is taken before commitStickerChanges rewrites pageData, so the undo entry
            // keeps the page as it was before the swap, plus the changed-sticker markers set
            // below.
            JsonListObj pageClone = StickerEditFragment.cloneProject(editor.pageData);
            if (pageClone == null) return;

            ArrayList<StickerJson> logoJsons = new ArrayList<>();
            ArrayList<SvgSticker> shapesJsons = new ArrayList<>();

            if (stickers != null && stickers.size() > 0) {
                // Under "svg_to_logo", a DrawableSticker is recorded with status 1. A
                // StickerDrawable is recorded with status 3, and only when a shape with the same id
                // exists in the cloned page. Otherwise the roles swap: a StickerDrawable gets status
                // 1, and a matching DrawableSticker gets status 3.
                if (editor.lastFilterName.equals("svg_to_logo")) {
                    for (Sticker sticker : stickers) {
                        if (sticker instanceof DrawableSticker) {
                            Log.i("bo0", "makeUndoJsonForSvgOrPNGReplace:DrawableSticker EditorConstants.EditorConstants.STICKER_INSERT ");
                            // Each logo is serialized fresh from the current view. No null check
                            // is made on stickerView.
                            StickerJson stickerJson = editor.stickerView.toStickerData((DrawableSticker) sticker);
                            stickerJson.setStatus(1);
                            logoJsons.add(stickerJson);
                            pageClone.setChangedStickerJson(stickerJson);
                        } else if (sticker instanceof StickerDrawable && pageClone.getSvgStickerJson() != null) {
                            for (SvgSticker svg : pageClone.getSvgStickerJson()) {
                                // The shape is recorded only when an SVG entry in the clone has
                                // the same id. If no entry matches, it is skipped, and shapesJsons
                                // may stay empty.
                                if (svg != null && svg.getId() != null && svg.getId() == sticker.getId()) {
                                    SvgSticker svgData = editor.stickerView.toStickerSaveInfo((StickerDrawable) sticker);
                                    svgData.setStatus(3);
                                    shapesJsons.add(svgData);
                                    pageClone.setChangedSvgJosn(svgData);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    for (Sticker sticker : stickers) {
                        if (sticker instanceof StickerDrawable) {
                            // In this direction every StickerDrawable is recorded without a
                            // lookup, while a logo is recorded only if the clone already contains
                            // its id.
                            SvgSticker shapeJson = editor.stickerView.toStickerSaveInfo((StickerDrawable) sticker);
                            shapeJson.setStatus(1);
                            shapesJsons.add(shapeJson);
                            pageClone.setChangedSvgJosn(shapeJson);
                        } else if (sticker instanceof DrawableSticker && pageClone.getStickerJson() != null) {
                            for (StickerJson logo : pageClone.getStickerJson()) {
                                if (logo != null && logo.getId() != null && logo.getId() == sticker.getId()) {
                                    StickerJson logoJson = editor.stickerView.toStickerData((DrawableSticker) sticker);
                                    logoJson.setStatus(3);
                                    logoJsons.add(logoJson);
                                    pageClone.setChangedStickerJson(logoJson);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // logoJsons and shapesJsons go to commitStickerChanges, which filters and appends them
            // into a fresh clone that becomes the live page.
            commitStickerChanges(logoJsons, shapesJsons);
            // All change markers other than the sticker and SVG ones are cleared, so the undo
            // entry describes only this swap.
            pageClone.setChangedTextJson(null);
            pageClone.setChangedImageStickerJson(null);
            pageClone.setChangedBackgroundJson(null);
            pageClone.setChangedLayerJson(null);
            editor.undoStack.add(pageClone);

        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }

        try {
            // The follow-up task is posted to the UI thread only while the activity is valid and
            // the fragment is added. Any failure here is ignored.
            if (AppUtils.isContextValid(editor.activity) && editor.isAdded()) {
                editor.activity.runOnUiThread(new FlagResetTask(this, 1));
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Rewrites pageData after a shape-to-logo or logo-to-shape swap. Under "svg_to_logo", shapes
     * whose ids appear in svgJson are removed from the page and the new logos are appended.
     * Otherwise logos whose ids match are removed and the new shapes are appended. Both pageData
     * and backgroundData are set to the same new clone, and runTask() then runs. Exceptions are
     * printed and swallowed, which leaves pageData untouched.
     */
    public final void commitStickerChanges(ArrayList<StickerJson> logoJsons, ArrayList<SvgSticker> svgJson) {
        // See the method comment above for how each direction is handled.
        StickerEditFragment editor = this.editor;
        try {
            if (editor.pageData != null) {
                // When cloneProject returns null, pageData and backgroundData are both set to null
                // below.
                JsonListObj clonedPage = StickerEditFragment.cloneProject(editor.pageData);
                if (clonedPage != null) {
                    // The fresh clone starts with every change marker cleared, so the page that
                    // becomes live carries none of them.
                    clonedPage.setChangedImageStickerJson(null);
                    clonedPage.setChangedStickerJson(null);
                    clonedPage.setChangedTextJson(null);
                    clonedPage.setChangedBackgroundJson(null);
                    clonedPage.setChangedLayerJson(null);
                    clonedPage.setChangedFrameStickerJson(null);
                    clonedPage.setChangedSvgJosn(null);
                }

                if (clonedPage != null) {
                    if (Objects.equals(editor.lastFilterName, "svg_to_logo")) {
                        // Each incoming SVG removes at most one page entry with an equal id. Ids
                        // are compared with equals. For example, incoming ids [5] against page ids
                        // [3, 5, 7] leave [3, 7].
                        if (clonedPage.getSvgStickerJson() != null && clonedPage.getSvgStickerJson().size() > 0 && !svgJson.isEmpty()) {
                            for (SvgSticker svg : svgJson) {
                                if (svg != null && svg.getId() != null) {
                                    for (SvgSticker oldSvg : clonedPage.getSvgStickerJson()) {
                                        if (oldSvg != null && oldSvg.getId() != null && oldSvg.getId().equals(svg.getId())) {
                                            // The break right after remove ends the inner for-each
                                            // at once. Continuing to iterate after remove would
                                            // throw a ConcurrentModificationException on a
                                            // standard list.
                                            clonedPage.getSvgStickerJson().remove(oldSvg);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // New logos are appended only when the page already has a logo list. If
                        // that list is null, the logos are dropped.
                        if (clonedPage.getStickerJson() != null && logoJsons.size() > 0) {
                            clonedPage.getStickerJson().addAll(logoJsons);
                        }
                    } else {
                        if (clonedPage.getStickerJson() != null && clonedPage.getStickerJson().size() > 0 && logoJsons.size() > 0) {
                            for (StickerJson logo : logoJsons) {
                                if (logo != null && logo.getId() != null) {
                                    for (StickerJson oldLogo : clonedPage.getStickerJson()) {
                                        if (oldLogo != null && oldLogo.getId() != null && oldLogo.getId().equals(logo.getId())) {
                                            clonedPage.getStickerJson().remove(oldLogo);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // In the mirror direction, the new shapes are appended only when the
                        // page's SVG list exists.
                        if (clonedPage.getSvgStickerJson() != null && svgJson.size() > 0) {
                            clonedPage.getSvgStickerJson().addAll(svgJson);
                        }
                    }
                }

                // pageData and backgroundData end up pointing at the same object, so a change made
                // through one is seen through the other.
                editor.pageData = clonedPage;
                editor.backgroundData = clonedPage;
                // runTask follows the swap, and it runs even when the clone was null.
                editor.runTask();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Runs after a sticker is locked in place and does up to four jobs in order. First, if the
     * sticker has a link and a selection is pending, it re-measures the view's current sticker and
     * rebuilds its link geometry. Second, it runs the per-type task when hasChanges or
     * isStickerLoading is set. Third, it records first-draw sizes. Fourth, when hasChanges is set,
     * it redoes the selection work that onStickerSelected does.
     */
    @Override
    public final void onStickerLocked(Sticker sticker) {
        if (sticker == null) return;

        boolean isText = sticker instanceof TextSticker3;
        boolean isLogo = sticker instanceof DrawableSticker;
        StickerEditFragment editor = this.editor;

        // stickerLink is assigned only inside the branches that rebuild a link.
        StickerLink stickerLink;

        if (isText) {
            TextSticker3 textSticker = (TextSticker3) sticker;
            if (textSticker.isStickerLinkAdded()) {
                int finalStickerLinkId    = textSticker.getStickerLink().getLinkId();
                String finalStickerLinkValue = textSticker.getStickerLink().getLinkValue();
                String finalStickerLinkIcon  = textSticker.getStickerLink().getLinkIcon();
                String finalStickerLinkPrefix     = textSticker.getStickerLink().getLinkPrefix();
                String finalStickerLinkPlaceHolder = textSticker.getStickerLink().getLinkPlaceholder();
                boolean isPendingSelection = editor.pendingSelection;

                // The link is rebuilt only while pendingSelection is true and the link value is
                // non-empty. The geometry comes from the view's current sticker, which need not be
                // the sticker that was passed in.
                if (editor.stickerView != null && finalStickerLinkValue != null
                        && !finalStickerLinkValue.isEmpty() && isPendingSelection) {
                    Sticker currentSticker = editor.stickerView.getCurrentSticker();
                    if (currentSticker != null && (currentSticker instanceof TextSticker3)) {
                        TextSticker3 textStickerNew = (TextSticker3) currentSticker;
                        // The width is rescaled by the ratio of the current scale to the initial
                        // scale. For example, a width of 200 at current scale 1.5 and initial
                        // scale 1.0 gives 300. An initial scale of 0 would divide by zero.
                        float currentWidth   = (textStickerNew.getWidth()   * currentSticker.getCurrentScale()) / currentSticker.getTempScale();
                        float currentHeight  = (textStickerNew.getHeight()  * currentSticker.getCurrentScale()) / currentSticker.getTempScale();
                        double currentAngle  = textStickerNew.getCurrentAngle();
                        float[] mappedPoints    = currentSticker.getMappedBoundPoints();
                        // The value named Y is the minimum of the even-indexed mapped points (0,
                        // 2, 4, 6). The value named X is the maximum of the odd-indexed ones (1,
                        // 3, 5, 7). The array must hold at least 8 entries.
                        float currentYPosition  = Math.min(Math.min(mappedPoints[0], mappedPoints[2]), Math.min(mappedPoints[4], mappedPoints[6]));
                        float currentXPosition  = Math.max(Math.max(mappedPoints[1], mappedPoints[3]), Math.max(mappedPoints[5], mappedPoints[7]));

                        Log.e("bo0", "OnApplyLinkToSticker: current scale: " + currentSticker.getCurrentScale());
                        Log.e("bo0", "OnApplyLinkToSticker: initial scale: " + currentSticker.getTempScale());
                        Log.e("bo0", "OnApplyLinkToSticker: angle: " + currentAngle);

                        // A NaN angle is stored as 0.0. Every other field is copied from the
                        // original link.
                        stickerLink = new StickerLink(
                                finalStickerLinkId, finalStickerLinkValue, finalStickerLinkIcon,
                                finalStickerLinkPrefix, finalStickerLinkPlaceHolder,
                                currentYPosition, currentXPosition, currentHeight, currentWidth,
                                Double.isNaN(currentAngle) ? 0.0d : currentAngle);

                        Log.e("bo0", "OnApplyLinkToSticker: linkJson: " + stickerLink.toString());

                        textStickerNew.setStickerLink(stickerLink);
                        textStickerNew.setISStickerLinkAdded(true);
                        // postInvalidate schedules a redraw of the view so the updated link is
                        // drawn, and it can be called from a thread other than the UI thread.
                        editor.stickerView.postInvalidate();
                    }
                }
            }
        }

        if (isLogo) {
            DrawableSticker logoSticker = (DrawableSticker) sticker;
            if (logoSticker.isStickerLinkAdded()) {
                int finalStickerLinkId    = logoSticker.getStickerLink().getLinkId();
                String finalStickerLinkValue = logoSticker.getStickerLink().getLinkValue();
                String finalStickerLinkIcon  = logoSticker.getStickerLink().getLinkIcon();
                String finalStickerLinkPrefix     = logoSticker.getStickerLink().getLinkPrefix();
                String finalStickerLinkPlaceHolder = logoSticker.getStickerLink().getLinkPlaceholder();
                boolean isPendingSelection = editor.pendingSelection;

                if (editor.stickerView != null && finalStickerLinkValue != null
                        && !finalStickerLinkValue.isEmpty() && isPendingSelection) {
                    Sticker currentSticker = editor.stickerView.getCurrentSticker();
                    // For a logo that has a link, the view's current sticker may be a
                    // DrawableSticker or a StickerDrawable, and each is measured the same way. Any
                    // other current type is left unchanged.
                    if (currentSticker != null && (currentSticker instanceof DrawableSticker)) {
                        DrawableSticker logoStickerNew = (DrawableSticker) currentSticker;
                        float currentWidth   = (logoStickerNew.getWidth()   * currentSticker.getCurrentScale()) / currentSticker.getTempScale();
                        float currentHeight  = (logoStickerNew.getHeight()  * currentSticker.getCurrentScale()) / currentSticker.getTempScale();
                        double currentAngle  = logoStickerNew.getCurrentAngle();
                        float[] mappedPoints    = currentSticker.getMappedBoundPoints();
                        float currentYPosition  = Math.min(Math.min(mappedPoints[0], mappedPoints[2]), Math.min(mappedPoints[4], mappedPoints[6]));
                        float currentXPosition  = Math.max(Math.max(mappedPoints[1], mappedPoints[3]), Math.max(mappedPoints[5], mappedPoints[7]));

                        Log.e("bo0", "OnApplyLinkToSticker: current scale: " + currentSticker.getCurrentScale());
                        Log.e("bo0", "OnApplyLinkToSticker: initial scale: " + currentSticker.getTempScale());
                        Log.e("bo0", "OnApplyLinkToSticker: angle: " + currentAngle);

                        stickerLink = new StickerLink(
                                finalStickerLinkId, finalStickerLinkValue, finalStickerLinkIcon,
                                finalStickerLinkPrefix, finalStickerLinkPlaceHolder,
                                currentYPosition, currentXPosition, currentHeight, currentWidth,
                                Double.isNaN(currentAngle) ? 0.0d : currentAngle);

                        Log.e("bo0", "OnApplyLinkToSticker: linkJson: " + stickerLink.toString());

                        logoStickerNew.setStickerLink(stickerLink);
                        logoStickerNew.setISStickerLinkAdded(true);
                        editor.stickerView.postInvalidate();

                    } else if (currentSticker != null && (currentSticker instanceof StickerDrawable)) {
                        StickerDrawable shapeStickerNew = (StickerDrawable) currentSticker;
                        float currentWidth   = (shapeStickerNew.getWidth()   * currentSticker.getCurrentScale()) / currentSticker.getTempScale();
                        float currentHeight  = (shapeStickerNew.getHeight()  * currentSticker.getCurrentScale()) / currentSticker.getTempScale();
                        double currentAngle  = shapeStickerNew.getCurrentAngle();
                        float[] mappedPoints    = currentSticker.getMappedBoundPoints();
                        float currentYPosition  = Math.min(Math.min(mappedPoints[0], mappedPoints[2]), Math.min(mappedPoints[4], mappedPoints[6]));
                        float currentXPosition  = Math.max(Math.max(mappedPoints[1], mappedPoints[3]), Math.max(mappedPoints[5], mappedPoints[7]));

                        Log.e("bo0", "OnApplyLinkToSticker: current scale: " + currentSticker.getCurrentScale());
                        Log.e("bo0", "OnApplyLinkToSticker: initial scale: " + currentSticker.getTempScale());
                        Log.e("bo0", "OnApplyLinkToSticker: angle: " + currentAngle);

                        stickerLink = new StickerLink(
                                finalStickerLinkId, finalStickerLinkValue, finalStickerLinkIcon,
                                finalStickerLinkPrefix, finalStickerLinkPlaceHolder,
                                currentYPosition, currentXPosition, currentHeight, currentWidth,
                                Double.isNaN(currentAngle) ? 0.0d : currentAngle);

                        Log.e("bo0", "OnApplyLinkToSticker: linkJson: " + stickerLink.toString());
                        shapeStickerNew.setStickerLink(stickerLink);
                        shapeStickerNew.setISStickerLinkAdded(true);
                        editor.stickerView.postInvalidate();
                    }
                }
            }
        }

        // Lock task codes are 8 for text, 4 for logo, 15 for color and 22 for SVG. The bound sizes
        // and the opacity read alongside them are not used.
        if (editor.hasChanges) {
            if (isText) {
                editor.runStickerTask(8, sticker);
            } else if (isLogo) {
                sticker.getBound().width();
                int opacity = EditorState.opacity;
                sticker.getBound().height();
                editor.runStickerTask(4, sticker);
            } else if (sticker instanceof ColorSticker) {
                // For a color sticker, the bound size is also stored in EditorState.
                EditorState.pictogramWidth = sticker.getBound().width();
                EditorState.pictogramHeight = sticker.getBound().height();
                float width   = sticker.getBound().width();
                sticker.getBound().height();
                editor.runStickerTask(15, sticker);
            } else if (sticker instanceof StickerDrawable) {
                editor.runStickerTask(22, sticker);
            }
        }

        // When a sticker has just loaded, it becomes the current sticker and the same task codes
        // run again. If both hasChanges and isStickerLoading are set, the task for text, logo or
        // SVG runs twice. A color sticker gets no task in this block.
        if (editor.isStickerLoading) {
            editor.setupStickerIcons();
            if (isText) {
                editor.currentSticker = sticker;
                editor.runStickerTask(8, sticker);
            } else if (isLogo) {
                editor.currentSticker = sticker;
                sticker.getBound().width();
                int opacity = EditorState.opacity;
                sticker.getBound().height();
                editor.runStickerTask(4, sticker);
            } else if (sticker instanceof StickerDrawable) {
                editor.currentSticker = sticker;
                sticker.getBound().width();
                int opacity = EditorState.opacity;
                sticker.getBound().height();
                editor.runStickerTask(22, sticker);
            }
            StickerEditFragment.setSelectedStickerId(editor, sticker);
            // The loading flag is cleared, so this block runs once per load.
            editor.isStickerLoading = false;
        }

        // Logo and SVG stickers always record their current bound size as their first-draw size,
        // whatever the flags.
        if (isLogo) {
            sticker.setStickerFirstTimeDrawWidth(sticker.getBound().width());
            sticker.setStickerFirstTimeDrawHeight(sticker.getBound().height());
        } else if (sticker instanceof StickerDrawable) {
            sticker.setStickerFirstTimeDrawWidth(sticker.getBound().width());
            sticker.setStickerFirstTimeDrawHeight(sticker.getBound().height());
            if (editor.stickerView != null) {
                // The SVG size stored here is scaled down by the view scale, the same way as in
                // onStickerSelected.
                EditorState.svgWidth = sticker.getCurrentWidthNEW() / editor.stickerView.getScaleX();
                EditorState.svgHeight = sticker.getCurrentHeightNEW() / editor.stickerView.getScaleY();
            }
            int opacity = EditorState.opacity;
            float width  = sticker.getBound().width();
        }

        editor.refreshStickerList();

        // Without hasChanges the method ends after the list refresh, so none of the selection work
        // below runs.
        if (!editor.hasChanges) return;

        editor.setupStickerIcons();
        EditorState.selectedStickerIndex = sticker.getIndex();
        editor.updateToolsVisibility();

        // Pager swiping is turned off while the locked sticker is selected for editing.
        if (editor.editListener != null) {
            ((EditorFragment) editor.editListener).setPagerSwipeEnabled(false);
        }

        if (isText) {
            editor.currentSticker = sticker;
            sticker.getId();

            if (sticker.isStickerVisible() && editor.stickerView != null && !sticker.isStickerLock()) {
                TextJson2 finalTextData = editor.stickerView.buildTextData((TextSticker3) sticker);
                Bundle bundle = new Bundle();
                bundle.putSerializable("text_sticker", finalTextData);

                if (editor.editListener != null) {
                    String bulletText = finalTextData.getBullet();
                    ((EditorFragment) editor.editListener).applyBulletStyle(bulletText);
                }

                // Text opens panel code 3 once under the frameToastShown gate, with a
                // FlagResetTask with code 2.
                if (!editor.frameToastShown) {
                    editor.openToolPanel(3, bundle);
                    editor.frameToastShown = true;
                    new Handler().postDelayed(new FlagResetTask(this, 2), 100L);
                }

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        TextEditorPanelFragment textFragment = (TextEditorPanelFragment) fm.findFragmentByTag(TextEditorPanelFragment.class.getName());
                        if (textFragment != null) {
                            textFragment.restoreState(bundle);
                        }
                    }
                }
            } else {
                editor.resetCanvas();
            }

        } else if (isLogo) {
            editor.currentSticker = sticker;
            editor.editMode = 1;
            sticker.isStickerVisible();

            if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                Bundle bundle = new Bundle();
                if (AppUtils.isContextValid(editor.activity) && editor.isAdded()) {
                    if (editor.stickerView != null) {
                        StickerJson stickerJson = editor.stickerView.toStickerData(sticker);
                        bundle.putSerializable("logo_sticker", stickerJson);
                    }
                }

                if (!editor.frameToastShown) {
                    // For a drawing sticker the panel is not opened, but the flag is still set to
                    // true and the task with code 3 is still posted. Any later panel opening
                    // therefore waits, just as it does after a normal logo.
                    if (!sticker.isDrawingSticker()) {
                        editor.openToolPanel(6, bundle);
                    }
                    editor.frameToastShown = true;
                    new Handler().postDelayed(new FlagResetTask(this, 3), 100L);
                }

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        StickerPanelFragment2 colorFragment = (StickerPanelFragment2) fm.findFragmentByTag(StickerPanelFragment2.class.getName());
                        if (colorFragment != null) {
                            colorFragment.restoreState(bundle);
                        }
                    }
                }
            } else {
                editor.resetCanvas();
            }
            editor.refreshPageState();

        } else if (sticker instanceof ColorSticker) {
            editor.currentSticker = sticker;
            sticker.isStickerVisible();

            if (sticker.isStickerVisible() && !sticker.isStickerLock()) {
                Bundle bundle = new Bundle();

                if (AppUtils.isContextValid(editor.activity) && editor.isAdded()) {
                    if (editor.stickerView != null) {
                        PictogramSticker colorData = editor.stickerView.buildPictogramData(sticker);
                        bundle.putSerializable("pictogram_sticker", colorData);
                        // The string that this call returns is discarded.
                        colorData.toString();
                    }
                }

                if (!editor.frameToastShown) {
                    editor.openToolPanel(10, bundle);
                    editor.frameToastShown = true;
                    // A color sticker opens panel code 10 under the gate, with a FlagResetTask
                    // with code 4.
                    new Handler().postDelayed(new FlagResetTask(this, 4), 100L);
                }

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        StickerFragment stickerFragment = (StickerFragment) fm.findFragmentByTag(StickerFragment.class.getName());
                        if (stickerFragment != null) {
                            stickerFragment.restoreState(bundle);
                        }
                    }
                }
            } else {
                editor.resetCanvas();
            }

        } else if (sticker instanceof StickerDrawable) {
            editor.currentSticker = sticker;
            editor.editMode = 8;

            // Only visibility is checked here, not the lock, and stickerView is used directly.
            if (sticker.isStickerVisible()) {
                SvgSticker finalSvgData = editor.stickerView.toStickerSaveInfo((StickerDrawable) sticker);
                Bundle finalBundle = new Bundle();
                finalBundle.putSerializable("svg_sticker", finalSvgData);

                if (!editor.frameToastShown) {
                    editor.openToolPanel(21, finalBundle);
                    editor.frameToastShown = true;
                    // An SVG sticker opens panel code 21 under the gate, with a FlagResetTask with
                    // code 5.
                    new Handler().postDelayed(new FlagResetTask(this, 5), 100L);
                }

                if (AppUtils.isContextValid(editor.getActivity()) && editor.isAdded()) {
                    FragmentManager fm = editor.getActivity().getSupportFragmentManager();
                    if (fm != null) {
                        ToolPanelFragment frag = (ToolPanelFragment) fm.findFragmentByTag(ToolPanelFragment.class.getName());
                        if (frag != null) {
                            frag.restoreState(finalBundle);
                        }
                    }
                }
            } else {
                editor.resetCanvas();
            }
        }

        // Copy is turned off for a drawing sticker and on for everything else.
        if (isLogo && sticker.isDrawingSticker()) {
            if (editor.editListener != null) {
                ((EditorFragment) editor.editListener).setCopyEnabled(false, false);
            }
        } else if (editor.editListener != null) {
            ((EditorFragment) editor.editListener).setCopyEnabled(true, false);
        }

        // The view handoff matches onStickerSelected: the main view is made non-editable and the
        // secondary view is made editable.
        if (editor.stickerView != null) {
            editor.stickerView.setEditable(false);
        }
        // The join makes the secondary view the main one, whose frame this would take away again.
        if (editor.secondaryStickerView != null && editor.secondaryStickerView != editor.stickerView) {
            editor.secondaryStickerView.setEditable(true);
        }

        // Selection is recorded last, after the views and the copy state are updated.
        StickerEditFragment.setSelectedStickerId(editor, sticker);
        editor.refreshStickerList();
    }
}
