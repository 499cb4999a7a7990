/*
 * A single class plays many unrelated roles, picked by the integer kind that each constructor
 * sets, and the two untyped fields first and second hold whatever state that role needs. Kind 16
 * is a grouped linked map: first is the head of a circular list of LinkedEntry nodes, second is a
 * HashMap from key to node, and put, removeEntry and removeLastValue move and unlink those nodes.
 * Kind 13 forwards fragment lifecycle events up through parent fragment managers, and the static
 * dispatchers map finds each manager's instance. Kind 15 holds gradient colours and stops, kind 20
 * compares and prints as a pair, and kind 28 wraps a Room database for preference reads and
 * writes. The other methods are callbacks for dialogs, billing, rating, search and font screens,
 * and each one casts first and second to the types that its caller's constructor stored.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.ImageDecoder;
import android.graphics.Shader;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.room.RoomSQLiteQuery;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.ui.activity.FullScreenToolsActivity;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each interface method serves only the kind whose creator registers it as that callback, because
 * it casts first and second to that role's types.
 */
public class ChildFontSelectListener implements ItemsCallback, DialogClickListener3, CancelListener, ScrollStateListener, SortableHolder, OnDialogClickListener, OnFailureListener, StringValueCallback {
   /**
    * Set lazily by getInstance; volatile so that a thread skipping the synchronized block still
    * sees a fully built object.
    */
   public static volatile ChildFontSelectListener instance;
   public static final int DEFAULT_KIND = 0;
   /**
    * The order matters: applyProgressStyle reads index 0 as the indeterminate drawable and index 1
    * as the progress drawable.
    */
   public static final int[] PROGRESS_DRAWABLE_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
   // Selects which of the merged behaviours this instance implements.
   public final int kind;
   /**
    * Role-specific state, for example the LinkedEntry head for kind 16, the listener list for kind
    * 13, the colour array for kind 15 or the ProgressBar read by applyProgressStyle.
    */
   public Object first;
   public Object second;

   /**
    * Builds the containers a kind needs before any method runs; getInstance passes 0, so the
    * shared instance gets the default branch with a ConcurrentHashMap and an AtomicInteger.
    */
   public ChildFontSelectListener(int kind) {
      this.kind = kind;
      switch (kind) {
         case 16:
            // The head node has a null key and is never stored in the map; removeLastValue and
            // toString stop when their walk returns to it.
            this.first = new LinkedEntry((Poolable2) null);
            this.second = new HashMap<>();
            return;
         case 17:
            this.first = new HashMap<>();
            this.second = new HashMap<>();
            return;
         case 18:
            this.first = new TransformState();
            this.second = null;
            return;
         case 19:
            this.first = new AtomicReference<>();
            this.second = new ArrayMap2();
            return;
         default:
            this.first = new ConcurrentHashMap<>();
            this.second = new AtomicInteger();
            return;
      }
   }

   /**
    * Leaves first and second null, so the caller has to assign whatever fields the chosen kind's
    * methods read.
    */
   public ChildFontSelectListener(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Takes the second value before the first, the reverse of the four-argument constructor below.
    */
   public ChildFontSelectListener(int kind, Object secondValue, Object firstValue) {
      this.kind = kind;
      this.second = secondValue;
      this.first = firstValue;
   }

   public ChildFontSelectListener(Object firstValue, int kind, Object secondValue, boolean flag) {
      this.kind = kind;
      this.first = firstValue;
      this.second = secondValue;
   }

   /**
    * A View implements KeyEvent.Callback, so a ProgressBar passed here is stored in first and
    * later cast back by applyProgressStyle.
    */
   public ChildFontSelectListener(KeyEvent.Callback callback, int kind) {
      this.kind = kind;
      this.first = callback;
   }

   /**
    * Unboxes both lists into parallel primitive arrays; for example colours [red, blue] with
    * positions [0.0, 1.0] give a two-stop gradient.
    */
   public ChildFontSelectListener(ArrayList colors, ArrayList positions) {
      this.kind = 15;
      int size = colors.size();
      this.first = new int[size];
      this.second = new float[size];

      // The count comes from colors, so positions needs at least that many entries or get throws
      // IndexOutOfBoundsException, and a null element fails on unboxing.
      for (int index = 0; index < size; ++index) {
         ((int[]) this.first)[index] = (Integer) colors.get(index);
         ((float[]) this.second)[index] = (Float) positions.get(index);
      }
   }

   /**
    * The listener list is copy-on-write, so the dispatch loops keep iterating a snapshot even when
    * onFragmentViewDestroyed removes entries during the walk.
    */
   public ChildFontSelectListener(androidx.fragment.app.FragmentManager fragmentManager) {
      this.kind = 13;
      this.first = new CopyOnWriteArrayList<>();
      this.second = new java.lang.ref.WeakReference<>(fragmentManager);
      // Registering here means a later instance built for the same manager replaces the earlier
      // one in the map.
      dispatchers.put(fragmentManager, this);
   }

   private androidx.fragment.app.FragmentManager fragmentManager() {
      return (androidx.fragment.app.FragmentManager) ((java.lang.ref.WeakReference) this.second).get();
   }

   /**
    * Kind 13 copies a FragmentManager's lifecycle dispatcher; each copy is kept by its manager so
    * that a child manager's copy forwards to its parent's, as the library's own dispatcher does.
    */
   public static final java.util.WeakHashMap<androidx.fragment.app.FragmentManager, ChildFontSelectListener> dispatchers = new java.util.WeakHashMap<>();

   /**
    * Returns the registered dispatcher for the manager, or builds one, which registers itself in
    * the constructor, so later lookups return that same object.
    */
   public static ChildFontSelectListener dispatcherOf(androidx.fragment.app.FragmentManager fragmentManager) {
      ChildFontSelectListener dispatcher = dispatchers.get(fragmentManager);
      return dispatcher != null ? dispatcher : new ChildFontSelectListener(fragmentManager);
   }

   /**
    * The fragment whose child manager this is; the manager's own parent field is not public, but
    * every fragment a child manager holds has that fragment as its parent.
    */
   public static Fragment parentOf(androidx.fragment.app.FragmentManager fragmentManager) {
      // Returns null when the manager holds no fragments or its first fragment has no parent, and
      // that null is what ends the upward forwarding in every dispatch method.
      List<Fragment> fragments = fragmentManager.getFragments();
      return fragments.isEmpty() ? null : fragments.get(0).getParentFragment();
   }

   /**
    * Kind 28 keeps the database in first and the insert helper in second; runInTransaction and
    * getLongValue both cast first back to the database.
    */
   public ChildFontSelectListener(androidx.room.RoomDatabase database) {
      this.kind = 28;
      this.first = database;
      this.second = new ThreadTask(database, 1);
   }

   /**
    * Kind 11 attaches the emoji watcher to the field and installs one editable factory shared by
    * every such field.
    */
   public ChildFontSelectListener(EditText editText) {
      this.kind = 11;
      this.first = editText;
      EmojiMetadataControl watcher = new EmojiMetadataControl(editText);
      this.second = watcher;
      editText.addTextChangedListener(watcher);
      // Double-checked locking: the unlocked test skips the lock once the factory exists, and the
      // second test inside the lock stops two threads from each building one.
      if (CustomEditableFactory.instance == null) {
         Object lock = CustomEditableFactory.lock;
         synchronized (lock) {
            if (CustomEditableFactory.instance == null) {
               CustomEditableFactory factory = new CustomEditableFactory();
               // The change watcher class is hidden, so it is looked up reflectively.
               try {
                  // Passing false loads the class without initialising it; if the lookup throws,
                  // the error is swallowed and the factory is still installed.
                  CustomEditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                          CustomEditableFactory.class.getClassLoader());
               } catch (Throwable ignored) {
               }
               CustomEditableFactory.instance = factory;
            }
         }
      }

      // Runs on every call, so each field gets the factory even when another field created it.
      editText.setEditableFactory(CustomEditableFactory.instance);
   }

   /**
    * Kind 18 pairs a fresh TransformState in first with the colour filter in second, which
    * setValues returns through getSecond.
    */
   public ChildFontSelectListener(TintColorFilter colorFilter) {
      this.kind = 18;
      this.first = new TransformState();
      this.second = colorFilter;
   }

   /**
    * Two colours get stops at 0 and 1, so the gradient runs from start to end across the full
    * length.
    */
   public ChildFontSelectListener(int startColor, int endColor) {
      this.kind = 15;
      this.first = new int[]{startColor, endColor};
      this.second = new float[]{0.0F, 1.0F};
   }

   /**
    * Three colours get stops 0, 0.5 and 1, so the centre colour sits exactly at the midpoint.
    */
   public ChildFontSelectListener(int startColor, int centerColor, int endColor) {
      this.kind = 15;
      this.first = new int[]{startColor, centerColor, endColor};
      this.second = new float[]{0.0F, 0.5F, 1.0F};
   }

   /**
    * Kind 22 stores only the editor in second and leaves first null.
    */
   public ChildFontSelectListener(EditorFragment editor) {
      this.kind = 22;
      this.second = editor;
   }

   /**
    * The header listener receives the requested size and options before decoding; any result that
    * is not an AnimatedImageDrawable is rejected with an IOException, so a still image is never
    * returned as an animated one.
    */
   public static DrawableResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
      Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(width, height, options));
      if (!(drawable instanceof AnimatedImageDrawable)) {
         throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
      }
      return new DrawableResource((AnimatedImageDrawable) drawable, 0);
   }

   /**
    * Same double-checked pattern as the editable factory, locked on the class object; the volatile
    * field makes the unlocked read safe to rely on.
    */
   public static ChildFontSelectListener getInstance() {
      if (instance == null) {
         synchronized (ChildFontSelectListener.class) {
            if (instance == null) {
               instance = new ChildFontSelectListener(0);
            }
         }
      }
      return instance;
   }

   /**
    * Needs first to be a ProgressBar; reads both drawables from the style attributes, converts
    * them with toRoundedDrawable and sets them back on the bar.
    */
   public void applyProgressStyle(AttributeSet attrs, int defStyleAttr) {
      ProgressBar progressBar = (ProgressBar) this.first;
      TypedArrayWrapper typedArray = TypedArrayWrapper.obtainWithStyle(progressBar.getContext(), attrs, PROGRESS_DRAWABLE_ATTRS, defStyleAttr, 0);
      Drawable indeterminate = typedArray.getCachedDrawable(0);
      if (indeterminate != null) {
         // An AnimationDrawable is rebuilt frame by frame with the same durations and one-shot
         // flag, because each frame has to be converted separately.
         if (indeterminate instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) indeterminate;
            int numberOfFrames = animation.getNumberOfFrames();
            AnimationDrawable tiled = new AnimationDrawable();
            tiled.setOneShot(animation.isOneShot());

            for (int frame = 0; frame < numberOfFrames; ++frame) {
               Drawable frameDrawable = this.toRoundedDrawable(animation.getFrame(frame), true);
               // 10000 is the highest drawable level, so a frame wrapped in a ClipDrawable is
               // drawn unclipped instead of hidden at level 0.
               frameDrawable.setLevel(10000);
               tiled.addFrame(frameDrawable, animation.getDuration(frame));
            }

            tiled.setLevel(10000);
            indeterminate = tiled;
         }

         progressBar.setIndeterminateDrawable(indeterminate);
      }

      Drawable progress = typedArray.getCachedDrawable(1);
      if (progress != null) {
         // The top-level progress drawable is converted with clip false; inside a LayerDrawable
         // only the progress and secondary progress layers get clipped.
         progressBar.setProgressDrawable(this.toRoundedDrawable(progress, false));
      }

      // Recycled only after both indices have been read, since the wrapper cannot be used
      // afterwards.
      typedArray.recycle();
   }

   /**
    * Each dispatch method forwards first to the parent fragment's manager with onlyRecursive true,
    * then visits its own listeners; for example a manager inside fragment F calls the dispatcher
    * of F's manager, which climbs further until parentOf returns null.
    */
   public void dispatchActivityCreated(boolean onlyRecursive) {
      androidx.fragment.app.FragmentManager fragmentManager = fragmentManager();
      Fragment parent = parentOf(fragmentManager);
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchActivityCreated(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         // During a forwarded call only listeners marked complete are visited; a direct call with
         // false visits every listener.
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         // Calling getClass on the header throws NullPointerException if a listener has no header,
         // and has no other effect.
         holder.header.getClass();
      }
   }

   /**
    * Attach events take the same path: parent managers first, then this manager's listeners.
    */
   public void dispatchAttach(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchAttach(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchCreate(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchCreate(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   /**
    * Destroy events are also sent to ancestor managers before this manager's own listeners.
    */
   public void dispatchDestroy(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchDestroy(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchDestroyView(boolean onlyRecursive) {
      androidx.fragment.app.FragmentManager fragmentManager = fragmentManager();
      Fragment parent = parentOf(fragmentManager);
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchDestroyView(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchDetach(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchDetach(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   /**
    * Pause, like every other event, reaches listeners of parent managers before those registered
    * here.
    */
   public void dispatchPause(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchPause(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchPreCreate(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchPreCreate(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchResume(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchResume(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchSaveState(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchSaveState(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchStart(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchStart(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchStop(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchStop(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   public void dispatchViewCreated(boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).dispatchViewCreated(true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }
         holder.header.getClass();
      }
   }

   /**
    * Kind 20 equals a ValuePair whose key matches first and whose value matches second, each
    * compared with null-safe equals; every other kind keeps identity equality.
    */
   @Override
   public boolean equals(Object other) {
      switch (this.kind) {
         case 20: {
            boolean isPair = other instanceof ValuePair;
            boolean result = false;
            if (isPair) {
               ValuePair pair = (ValuePair) other;
               Object pairFirst = pair.key;
               Object ownFirst = this.first;
               if (pairFirst == ownFirst || pairFirst != null && pairFirst.equals(ownFirst)) {
                  Object ownSecond = this.second;
                  Object pairSecond = pair.value;
                  if (pairSecond == ownSecond || pairSecond != null && pairSecond.equals(ownSecond)) {
                     result = true;
                  }
               }
            }
            return result;
         }
         default:
            return super.equals(other);
      }
   }

   /**
    * Restores the activity's zoom animation duration on the layout before passing the tap to the
    * gesture listener held in first.
    */
   @Override
   public void onSingleTap(MotionEvent event) {
      String tag = FullScreenToolsActivity.TAG;
      FullScreenToolsActivity activity = (FullScreenToolsActivity) this.second;
      PreviewZoomLayout zoomLayout = activity.zoomLayout;
      if (zoomLayout != null) {
         zoomLayout.setZoomAnimationDuration(activity.zoomAnimationDuration);
      }

      ((GestureDetector.SimpleOnGestureListener) this.first).onSingleTapConfirmed(event);
   }

   /**
    * XORs the two fields' hashes with null counted as 0; for example a first hashing to 5 and a
    * null second give 5.
    */
   @Override
   public int hashCode() {
      switch (this.kind) {
         case 20: {
            Object ownFirst = this.first;
            int hash = ownFirst == null ? 0 : ownFirst.hashCode();
            Object ownSecond = this.second;
            return hash ^ (ownSecond != null ? ownSecond.hashCode() : 0);
         }
         default:
            return super.hashCode();
      }
   }

   /**
    * Walks backward from the tail, the entry least recently touched by removeEntry, popping that
    * entry's last value; for example with A holding [x] at the front and an empty B at the tail, B
    * is unlinked and released and then x is returned.
    */
   public Object removeLastValue() {
      LinkedEntry head = (LinkedEntry) this.first;
      LinkedEntry last = head.prev;

      while (true) {
         Object removed = null;
         // Getting back to the head means every entry was empty and unlinked, so nothing is left
         // to return.
         if (last.equals(head)) {
            return null;
         }

         ArrayList values = last.values;
         int size;
         if (values != null) {
            size = values.size();
         } else {
            size = 0;
         }

         if (size > 0) {
            ArrayList lastValues = last.values;
            size--;
            removed = lastValues.remove(size);
         }

         if (removed != null) {
            return removed;
         }

         // The entry is empty: unlink it and release its key.
         LinkedEntry prev = last.prev;
         // Splices the empty entry out of the ring; its own prev pointer is kept, so the walk can
         // still step back from it.
         prev.next = last.next;
         last.next.prev = prev;
         HashMap entries = (HashMap) this.second;
         Object key = last.key;
         entries.remove(key);
         ((Poolable2) key).release();
         last = last.prev;
      }
   }

   /**
    * Appends a value under the key; a new key gets a node at the tail, and a repeated key releases
    * the passed key because the stored entry already holds an equal one.
    */
   public void put(Poolable2 key, Object value) {
      HashMap entries = (HashMap) this.second;
      LinkedEntry entry = (LinkedEntry) entries.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         entry.next = entry;
         entry.prev = entry;
         // Insert the new entry at the tail, just before the head.
         LinkedEntry head = (LinkedEntry) this.first;
         // The order matters: the new node first takes the old tail as prev, then the head points
         // back to the node, and finally the old tail's next is updated through entry.prev.
         entry.prev = head.prev;
         entry.next = head;
         head.prev = entry;
         entry.prev.next = entry;
         entries.put(key, entry);
      } else {
         key.release();
      }

      if (entry.values == null) {
         entry.values = new ArrayList<>();
      }
      entry.values.add(value);
   }

   /**
    * Finds or creates the key's node, moves it to the front just after the head, and pops its last
    * value, returning null when it has none; for example a node holding [a, b] returns b and keeps
    * [a].
    */
   public Object removeEntry(Poolable2 key) {
      HashMap entries = (HashMap) this.second;
      LinkedEntry entry = (LinkedEntry) entries.get(key);
      if (entry == null) {
         // A new node is indexed but has no values, so this call returns null and leaves an empty
         // node at the front for removeLastValue to unlink later.
         entry = new LinkedEntry(key);
         entries.put(key, entry);
      } else {
         key.release();
      }

      // Move the entry to the front, right after the head.
      LinkedEntry prev = entry.prev;
      // Unlinks the node from its current spot before relinking it after the head, so it is never
      // in the ring twice.
      prev.next = entry.next;
      entry.next.prev = prev;
      LinkedEntry head = (LinkedEntry) this.first;
      entry.prev = head;
      entry.next = head.next;
      entry.next.prev = entry;
      entry.prev.next = entry;
      ArrayList values = entry.values;
      int size;
      if (values != null) {
         size = values.size();
      } else {
         size = 0;
      }

      Object removed;
      if (size > 0) {
         ArrayList entryValues = entry.values;
         size--;
         removed = entryValues.remove(size);
      } else {
         removed = null;
      }

      return removed;
   }

   /**
    * Checks it is off the main thread, then wraps the insert in a transaction; endTransaction runs
    * in finally, so if the insert throws before setTransactionSuccessful the write is rolled back.
    */
   public void runInTransaction(VersionedKey preference) {
      androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.first;
      database.assertNotMainThread();
      database.beginTransaction();

      try {
         ((ThreadTask) this.second).insert(preference);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   /**
    * Overwrites every field of the shared TransformState in first and returns second; no copy is
    * made, so a later call replaces the values from an earlier one.
    */
   public Object setValues(float left, float top, Object matrix, Object bitmap, float width, float height, float rotation) {
      TransformState state = (TransformState) this.first;
      state.left = left;
      state.top = top;
      state.matrix = matrix;
      state.bitmap = bitmap;
      state.width = width;
      state.height = height;
      state.rotation = rotation;
      return this.getSecond(state);
   }

   /**
    * Sets the URI on the single stored intent, so each launch replaces the data of the one before,
    * and starts it with the options bundle in second.
    */
   public void startActivityWithData(Context context, Uri uri) {
      Intent intent = (Intent) this.first;
      intent.setData(uri);
      ColorUtils2.startActivity(context, intent, (Bundle) this.second);
   }

   // Custom tab (built by CustomTabsBuilder): the view intent, also held in first.
   public Intent intent;

   /**
    * Same as launch; both delegate to startActivityWithData.
    */
   public void launchUrl(Context context, Uri uri) {
      startActivityWithData(context, uri);
   }

   public void launch(Context context, Uri uri) {
      startActivityWithData(context, uri);
   }

   @Override
   public String toString() {
      switch (this.kind) {
         // Lists the entries from front to tail as {key:count}; for example "GroupedLinkedMap(
         // {a:2}, {b:0} )".
         case 16: {
            StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
            LinkedEntry head = (LinkedEntry) this.first;
            LinkedEntry current = head.next;
            boolean hadEntries = false;
            while (!current.equals(head)) {
               builder.append('{');
               builder.append(current.key);
               builder.append(':');
               ArrayList values = current.values;
               builder.append(values != null ? values.size() : 0);
               builder.append("}, ");
               current = current.next;
               hadEntries = true;
            }

            if (hadEntries) {
               // Drops the trailing comma and space after the last entry; skipped when the map is
               // empty so the output is "GroupedLinkedMap(  )".
               builder.delete(builder.length() - 2, builder.length());
            }

            return builder.append(" )").toString();
         }
         case 20:
            // Kind 20 prints both fields separated by a space, for example "Pair{x y}".
            return "Pair{" + this.first + " " + this.second + "}";
         default:
            return super.toString();
      }
   }

   /**
    * Recursively converts a drawable tree: wrapped drawables and other types come back unchanged,
    * layer lists are rebuilt layer by layer, and bitmaps become rounded shapes, wrapped in a
    * ClipDrawable when clip is true.
    */
   public Drawable toRoundedDrawable(Drawable drawable, boolean clip) {
      if (drawable instanceof WrappedDrawable) {
         ((WrappedDrawableWrapper) (WrappedDrawable) drawable).getClass();
      } else {
         if (drawable instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) drawable;
            int numberOfLayers = layers.getNumberOfLayers();
            Drawable[] tiledLayers = new Drawable[numberOfLayers];

            for (int index = 0; index < numberOfLayers; ++index) {
               int id = layers.getId(index);
               // Only the progress and secondary progress layers get clip true, so the background
               // layer is drawn full width while the fill layers are clipped by level.
               tiledLayers[index] = this.toRoundedDrawable(layers.getDrawable(index),
                       id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable result = new LayerDrawable(tiledLayers);

            // Copies each layer's id, gravity, size and insets so the rebuilt list lays out like
            // the original and the progress ids can still be looked up.
            for (int index = 0; index < numberOfLayers; ++index) {
               result.setId(index, layers.getId(index));
               result.setLayerGravity(index, layers.getLayerGravity(index));
               result.setLayerWidth(index, layers.getLayerWidth(index));
               result.setLayerHeight(index, layers.getLayerHeight(index));
               result.setLayerInsetLeft(index, layers.getLayerInsetLeft(index));
               result.setLayerInsetRight(index, layers.getLayerInsetRight(index));
               result.setLayerInsetTop(index, layers.getLayerInsetTop(index));
               result.setLayerInsetBottom(index, layers.getLayerInsetBottom(index));
               result.setLayerInsetStart(index, layers.getLayerInsetStart(index));
               result.setLayerInsetEnd(index, layers.getLayerInsetEnd(index));
            }

            return result;
         }

         if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Keeps the first bitmap seen in second and leaves it unchanged on later calls, so
            // second has to be null or a Bitmap here.
            if ((Bitmap) this.second == null) {
               this.second = bitmap;
            }

            // Eight values give x and y radii for each of the four corners, all 5 pixels.
            float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            Drawable rounded = shapeDrawable;
            // REPEAT tiles the bitmap horizontally along the bar, while CLAMP stretches its edge
            // pixels vertically.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(shader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Gravity 3 is left and orientation 1 is horizontal, so the clip grows from the left
            // edge as the level rises.
            return clip ? new ClipDrawable(rounded, 3, 1) : rounded;
         }
      }

      return drawable;
   }

   /**
    * The state argument is ignored; setValues only uses this to return second.
    */
   public Object getSecond(TransformState state) {
      return this.second;
   }

   /**
    * Ends the animator so it jumps to its final values, and logs the cancellation only when
    * verbose logging is enabled for the fragment manager tag.
    */
   @Override
   public void onCancel() {
      ((Animator) this.first).end();
      if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
         Log.v("FragmentManager", "Animator from operation " + this.second + " has been canceled.");
      }
   }

   @Override
   public void onChoice(DialogInterface dialog, int which) {
      // which equal to -1 is the positive button in every branch.
      switch (this.kind) {
         case 6: {
            // Kind 6: the positive button opens the store page for the purchase, any other button
            // dismisses the dialog, and either way the controller is marked as no longer showing a
            // dialog.
            ActivityDialogController controller = (ActivityDialogController) this.second;
            if (which == -1) {
               Purchase purchase = (Purchase) this.first;
               // Use the first non-empty product id of the purchase.
               String sku = "";
               // Takes the first non-empty product id; a null purchase or an empty product list
               // leaves sku empty, and then nothing is opened.
               if (purchase != null) {
                  purchase.getProducts();
                  if (purchase.getProducts().size() > 0) {
                     Iterator iterator = purchase.getProducts().iterator();
                     while (iterator.hasNext()) {
                        String product = (String) iterator.next();
                        if (product != null && !product.isEmpty()) {
                           sku = product;
                           break;
                        }
                     }
                  }
               }

               if (purchase != null && !sku.isEmpty() && ActivityDialogController.isActivityValid(controller.activity)) {
                  // Auto-renewing purchases open the subscription management page for that product
                  // and package; other purchases open the order history. If no app can open the
                  // link, a toast is shown.
                  if (purchase.isAutoRenewing()) {
                     try {
                        AppUtils.openUrlInBrowser(controller.activity,
                                "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package="
                                + controller.activity.getPackageName());
                     } catch (Throwable e) {
                        Toast.makeText(controller.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                     }
                  } else {
                     try {
                        AppUtils.openUrlInBrowser(controller.activity, "https://play.google.com/store/account/orderhistory");
                     } catch (Throwable e) {
                        Toast.makeText(controller.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                     }
                  }
               }
            } else {
               dialog.dismiss();
            }

            controller.dialogShowing = false;
            return;
         }
         case 21: {
            // Kind 21: after a confirmed delete, removes the sticker only if it is a drawing
            // sticker or unlocked, is visible, and an editing page is active; the same conditions
            // are checked again against the fragment's view.
            EditorFragment editor = (EditorFragment) this.second;
            if (AppUtils.isContextValid(editor.activity12) && which == -1) {
               Sticker sticker = (Sticker) this.first;
               if (sticker != null && (sticker.isDrawingSticker() || !sticker.isStickerLock()) && sticker.isStickerVisible() && editor.hasPageFragment()) {
                  StickerEditFragment stickerFragment = (StickerEditFragment) editor.getCurrentFragment();
                  stickerFragment.getClass();
                  sticker.isStickerLock();
                  sticker.isStickerVisible();
                  if (stickerFragment.stickerView != null && (sticker.isDrawingSticker() || !sticker.isStickerLock()) && sticker.isStickerVisible()) {
                     stickerFragment.stickerView.removeSticker(sticker, !sticker.isDrawingSticker() && sticker.isStickerLock());
                     StickerView view = stickerFragment.stickerView;
                     // Clears the view's touch and drag flags and hides the handles so no gesture
                     // state refers to the removed sticker.
                     view.isClickCandidate = false;
                     view.drawAsync = false;
                     view.isDragging2 = false;
                     view.isDragging = false;
                     view.hideIcons();
                     view.postInvalidate();
                     if (view.getEditorReference() != null) {
                        view.getEditorReference().notifyToolbar(false, false);
                        view.getEditorReference().resetCanvas();
                     }

                     StickerView currentView = stickerFragment.stickerView;
                     if (currentView != null) {
                        // Reloads the remaining stickers to decide whether the page counts as
                        // fully locked.
                        Iterator iterator = (stickerFragment.stickerList = currentView.getAllSticker()).iterator();
                        boolean allLocked = true;
                        while (iterator.hasNext()) {
                           if (!((Sticker) iterator.next()).isStickerLock()) {
                              allLocked = false;
                              break;
                           }
                        }

                        // Locked only when stickers remain and all of them are locked; for example
                        // three locked stickers set true, while zero stickers or one unlocked
                        // sticker clear the flag.
                        if (stickerFragment.stickerList.size() > 0 && allLocked) {
                           stickerFragment.positionLocked = true;
                        } else if (stickerFragment.positionLocked) {
                           stickerFragment.positionLocked = false;
                        }
                     }

                     stickerFragment.resetCanvas();
                  }
               }
            }
            return;
         }
         default:
            // The default kind saves the tag held in first as a recent search when the positive
            // button is pressed.
            if (which == -1) {
               ((FontSearchFragment) this.second).saveRecentTag((String) this.first, true);
            }
            return;
      }
   }

   /**
    * Reads dialogs[0] when called, so a dialog placed in the shared one-element array after this
    * listener was built is still dismissed before the upgrade dialog appears.
    */
   @Override
   public void onDone() {
      String tag = StockImageListFragment.TAG;
      StockImageListFragment fragment = (StockImageListFragment) this.second;
      String pendingQuery = fragment.pendingSearchQuery;
      ActivityUtils2.reset();
      androidx.appcompat.app.AlertDialog[] dialogs = (androidx.appcompat.app.AlertDialog[]) this.first;
      Dialog dialog = dialogs[0];
      if (dialog != null && dialog.isShowing()) {
         dialogs[0].dismiss();
      }

      fragment.showUpgradeDialog();
   }

   /**
    * Handles a failed in-app rating request by timing it: a failure that comes sooner than the
    * builder's delay means no system dialog appeared; for example a request at 1000 ms failing at
    * 1300 ms with a 2000 ms delay gives diff 300, so the fallback path runs.
    */
   @Override
   public void onFailure(Exception exception) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      RatingDialog ratingDialog = (RatingDialog) this.second;
      long diff = elapsedRealtime - ratingDialog.reviewRequestTime;
      int launchCount = ratingDialog.builder.launchCount;
      Log.i("VX", ">>> onFailure : diff <<< " + diff);
      Log.i("VX", ">>>>>>>>>>>>  onFailure: Error Review Dialog :- " + exception.getMessage());
      long minReviewDuration = ratingDialog.builder.delayMillis;
      BottomSheetDialog sheet = (BottomSheetDialog) this.first;
      if (diff < minReviewDuration) {
         Log.i("VX", ">>> onFailure : SHOW OUR OTHER RATING DIALOG AS GOOGLE RATING NOT SHOWN 0 <<< ");
         // The hope rating type notifies the page-shown listener and closes the sheet instead of
         // showing the app's own rating dialog.
         if (ratingDialog.ratingTye == RatingType.HOPE_RATING) {
            ActionListener2 listener = ratingDialog.builder.dialogSettings;
            if (listener != null) {
               listener.onPageShown();
            }

            ratingDialog.closeDialog(sheet);
         } else {
            ratingDialog.showOurRatingDialog();
         }
      } else {
         // A slow failure is treated as if the system dialog was shown, so the rating is finished
         // without a fallback.
         Log.i("VX", ">>> onFailure : DO NOTHING AS GOOGLE RATING SHOWN <<< ");
         ActionListener2 listener = ratingDialog.builder.dialogSettings;
         RatingDialog.finishRating(ratingDialog, sheet);
      }

      // Cleared on both paths so another rating request can start.
      ratingDialog.reviewRequested = false;
   }

   /**
    * Forwards upward like the dispatch methods, then for each listener whose fragment is the given
    * one, unregisters that listener and places the view into the listener's container.
    */
   public void onFragmentViewDestroyed(Fragment fragment, View view, boolean onlyRecursive) {
      Fragment parent = parentOf(fragmentManager());
      if (parent != null) {
         dispatcherOf(parent.getParentFragmentManager()).onFragmentViewDestroyed(fragment, view, true);
      }

      for (ParseState holder : (CopyOnWriteArrayList<ParseState>) this.first) {
         if (onlyRecursive && !holder.complete) {
            continue;
         }

         DownloadCallback2 callback = holder.header;
         androidx.fragment.app.FragmentManager fragmentManager = fragmentManager();
         // Identity comparison, so only the exact fragment instance the listener was created for
         // matches.
         if (fragment == (Fragment) callback.fragment) {
            // Unregister the callback now that its fragment's view exists.
            ChildFontSelectListener dispatcher = dispatcherOf(fragmentManager);
            // Removes the first listener whose header is this callback; the outer loop keeps its
            // snapshot, so the removal does not disturb it.
            synchronized ((CopyOnWriteArrayList) dispatcher.first) {
               int size = ((CopyOnWriteArrayList) dispatcher.first).size();
               for (int index = 0; index < size; index++) {
                  if (((ParseState) ((CopyOnWriteArrayList) dispatcher.first).get(index)).header == callback) {
                     ((CopyOnWriteArrayList) dispatcher.first).remove(index);
                     break;
                  }
               }
            }

            // The callback's slots hold the pager adapter and the page's container.
            androidx.viewpager2.adapter.FragmentStateAdapter adapter = (androidx.viewpager2.adapter.FragmentStateAdapter) callback.path;
            FrameLayout container = (FrameLayout) callback.fileName;
            adapter.getClass();
            // As the adapter's own (not public) addViewToContainer: the view becomes the
            // container's only child.
            if (view.getParent() != container) {
               container.removeAllViews();
               if (view.getParent() != null) {
                  ((android.view.ViewGroup) view.getParent()).removeView(view);
               }
               container.addView(view);
            }
         }
      }
   }

   /**
    * Stores the product details result, replaces the cached details list with the new items only
    * when the response code is 0 and items is non-empty, then passes both stored purchase and
    * details results with the dismisser in first to handleQueryResult.
    */
   @Override
   public void onItems(BillingResult result, List items) {
      ActivityDialogController controller = (ActivityDialogController) this.second;
      controller.detailsResult = result;
      if (controller.detailsList == null) {
         controller.detailsList = ListUtils.newList();
      }

      List details = ((ActivityDialogController) this.second).detailsList;
      if (details != null) {
         // Clears under the list's own lock, which the addAll below also takes, so each update
         // happens under that lock.
         synchronized (details) {
            ((ActivityDialogController) this.second).detailsList.clear();
         }
      }

      if (result.responseCode == 0 && items != null && items.size() > 0) {
         items.size();
         ActivityDialogController current = (ActivityDialogController) this.second;
         if (current.detailsList == null) {
            current.detailsList = ListUtils.newList();
         }

         List currentDetails = ((ActivityDialogController) this.second).detailsList;
         if (currentDetails != null) {
            synchronized (currentDetails) {
               ((ActivityDialogController) this.second).detailsList.addAll(items);
            }
         }
      }

      ActivityDialogController target = (ActivityDialogController) this.second;
      target.handleQueryResult(target.purchasesResult, target.purchasesList, target.detailsResult, target.detailsList, (Dismisser) this.first);
   }

   /**
    * Once scrolling stops, loads a typeface for every font in every category held in first;
    * because the try wraps the whole loop, one failure skips all later fonts and is only printed.
    */
   @Override
   public void onScrollStopped() {
      ArrayList categories = (ArrayList) this.first;
      if (categories != null) {
         try {
            if (categories.size() > 0) {
               for (FontCatalog category : (ArrayList<FontCatalog>) categories) {
                  if (category != null) {
                     for (ObFont font : category.getFontList()) {
                        font.setTypeface(AppUtils.loadTypeface(((FontSearchFragment) this.second).activity, font.getFontUrl()));
                     }
                  }
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Dismisses the pending dialog, puts the received text into the search field with the cursor at
    * its end, and runs the search; any exception is printed instead of thrown.
    */
   @Override
   public void onStringReceived(String text) {
      StockImageListFragment fragment = (StockImageListFragment) this.second;
      String tag = StockImageListFragment.TAG;
      ActivityUtils2.reset();
      androidx.appcompat.app.AlertDialog[] dialogs = (androidx.appcompat.app.AlertDialog[]) this.first;
      Dialog dialog = dialogs[0];
      if (dialog != null && dialog.isShowing()) {
         dialogs[0].dismiss();
      }

      try {
         fragment.searchEditText.setText(text);
         EditText editText = fragment.searchEditText;
         editText.setSelection(editText.getText().length());
         fragment.performSearch();
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   /**
    * False when the zoom layout is not present, otherwise whether the touch point lies inside the
    * layout's draw rectangle.
    */
   @Override
   public boolean isTouchInsideDrawRect(MotionEvent event) {
      PreviewZoomLayout zoomLayout = ((FullScreenToolsActivity) this.second).zoomLayout;
      return zoomLayout != null && zoomLayout.getDrawRect().contains(event.getX(), event.getY());
   }

   /**
    * Reads the long value stored under a preference key; returns null both when no row matches and
    * when the column is null.
    */
   public Long getLongValue(String key) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
      query.bindString(1, key);
      androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.first;
      database.assertNotMainThread();
      Cursor cursor = database.query(query);
      try {
         return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
      } finally {
         cursor.close();
         query.release();
      }
   }
}
