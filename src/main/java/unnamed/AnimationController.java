/*
 * Plays or seeks one of ten indicator animations, chosen by the ordinal of params.getMode(). Each
 * case takes sizes, coordinates and duration from params and lazily creates its animator in the
 * shared EditorComponents, always passing components.updateListener. The case rebuilds the
 * animator's values only when they differ from the ones cached on that animator, then sets the
 * duration. It then seeks to progress when reverse is true, or starts the animation otherwise, and
 * records the animator in currentAnimation. Mode 0 only calls stateHandler.onValueUpdated(null).
 * params, animate and (for mode 0) stateHandler must be set before applyAnimation runs, and
 * ordinals above 9 do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimationController {
    /**
     * Receives onValueUpdated(null) in mode 0 instead of any animator being run.
     */
    public DownloadCallback2 stateHandler;
    /**
     * Cache of per-mode animators, kept across calls so unchanged settings reuse the built
     * animator.
     */
    public EditorComponents animate;
    public StyleOptions params;
    /**
     * Fraction of the total duration used when seeking; for example, 0.25 of 400 ms seeks to 100
     * ms.
     */
    public float progress;
    /**
     * The animator applied by the last call; mode 0 leaves it unchanged.
     */
    public ActiveAnimation currentAnimation;
    /**
     * When true, each mode positions its animator at progress instead of starting it.
     */
    public boolean reverse;

    public final void applyAnimation() {
        StyleOptions options = this.params;
        EditorComponents components = this.animate;
        switch (options.getMode().ordinal()) {
            case 0:
                this.stateHandler.onValueUpdated(null);
                break;
            case 1: {
                int maxSize = options.maxSize;
                int minSize = options.minSize;
                long duration = options.duration;
                // Each animator is created on first use of its mode and reused afterwards.
                if (components.primarySlideAnimator == null) {
                    components.primarySlideAnimator = new SlideAnimator(components.updateListener);
                }
                SlideAnimator slide = components.primarySlideAnimator;
                // Values are replaced only when the animator already exists and either bound has
                // changed; the two holders come from createPropertyHolder with false and true.
                if (slide.animator != null && (slide.startValue != minSize || slide.endValue != maxSize)) {
                    slide.startValue = minSize;
                    slide.endValue = maxSize;
                    PropertyValuesHolder[] holders = { slide.createPropertyHolder(false), slide.createPropertyHolder(true) };
                    ((ValueAnimator) slide.animator).setValues(holders);
                }
                // Duration is applied on every call, even when the values were not rebuilt.
                slide.setTotalDuration(duration);
                if (this.reverse) {
                    slide.seekTo(this.progress);
                } else {
                    slide.start();
                }
                this.currentAnimation = slide;
                break;
            }
            case 2: {
                int maxSize = options.maxSize;
                int minSize = options.minSize;
                int width = options.width;
                float weight = options.weight;
                long duration = options.duration;
                if (components.baseAnimationHolder == null) {
                    components.baseAnimationHolder = new BaseAnimationHolder(components.updateListener);
                }
                BaseAnimationHolder holder = components.baseAnimationHolder;
                // The minSize, weight, maxSize and width are handed to configure, which keeps them
                // on the holder.
                holder.configure(minSize, weight, maxSize, width);
                holder.setTotalDuration(duration);
                if (this.reverse) {
                    holder.seekTo(this.progress);
                } else {
                    holder.start();
                }
                this.currentAnimation = holder;
                break;
            }
            case 3: {
                boolean visible = options.visible;
                // When visible, the motion runs from rowCount to gravity; otherwise it runs from
                // padding to rowCount. ErrorLogger.getCoordinate then turns each of these into a
                // coordinate.
                int from = visible ? options.rowCount : options.padding;
                int to = visible ? options.gravity : options.rowCount;
                int fromCoordinate = ErrorLogger.getCoordinate(options, from);
                int toCoordinate = ErrorLogger.getCoordinate(options, to);
                // The direction compares the raw values, not the coordinates; for example, from 2
                // to 5 gives forward true.
                boolean forward = to > from;
                int width = options.width;
                long duration = options.duration;
                if (components.cardAnimator == null) {
                    components.cardAnimator = new CardAnimator(components.updateListener);
                }
                CardAnimator card = components.cardAnimator;
                // A new AnimatorSet is built only when a coordinate, the width or the direction
                // changed; otherwise the cached set is reused.
                if (card.fromCoordinate != fromCoordinate || card.toCoordinate != toCoordinate
                        || card.radius != width || card.forward != forward) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    card.animator = set;
                    card.fromCoordinate = fromCoordinate;
                    card.toCoordinate = toCoordinate;
                    card.radius = width;
                    card.forward = forward;
                    RangeValue value = card.value;
                    // The range starts centred on the start coordinate; for example,
                    // fromCoordinate 100 and width 10 give 90 to 110.
                    value.start = fromCoordinate - width;
                    value.end = fromCoordinate + width;
                    AnimationBounds bounds = card.computeBounds(forward);
                    // The half is taken from the duration already stored on the card, because
                    // setTotalDuration(duration) runs only after this block.
                    long halfDuration = card.totalDuration / 2L;
                    ValueAnimator first = card.createValueAnimator(bounds.firstFrom, bounds.firstTo, halfDuration, false, value);
                    // The second half starts when the first ends, and both write into the same
                    // range value.
                    ValueAnimator second = card.createValueAnimator(bounds.secondFrom, bounds.secondTo, halfDuration, true, value);
                    ((AnimatorSet) card.animator).playSequentially(first, second);
                }
                card.setTotalDuration(duration);
                if (this.reverse) {
                    card.seekTo(this.progress);
                } else {
                    card.start();
                }
                this.currentAnimation = card;
                break;
            }
            case 4: {
                boolean visible = options.visible;
                int from = visible ? options.rowCount : options.padding;
                int to = visible ? options.gravity : options.rowCount;
                int fromCoordinate = ErrorLogger.getCoordinate(options, from);
                int toCoordinate = ErrorLogger.getCoordinate(options, to);
                long duration = options.duration;
                if (components.secondarySlideAnimator == null) {
                    // Bounds start at -1, so the first real coordinates differ and get written
                    // once an animator exists.
                    SlideAnimator created = new SlideAnimator(components.updateListener, 1);
                    created.startValue = -1;
                    created.endValue = -1;
                    created.value = new CoordinateValue();
                    components.secondarySlideAnimator = created;
                }
                SlideAnimator slide = components.secondarySlideAnimator;
                if (slide.animator != null && (slide.startValue != fromCoordinate || slide.endValue != toCoordinate)) {
                    slide.startValue = fromCoordinate;
                    slide.endValue = toCoordinate;
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[1];
                    // A single integer holder under "ANIMATION_COORDINATE" moves from the start
                    // coordinate to the end coordinate.
                    holders[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", fromCoordinate, toCoordinate);
                    holders[0].setEvaluator(new IntEvaluator());
                    ((ValueAnimator) slide.animator).setValues(holders);
                }
                slide.setTotalDuration(duration);
                if (this.reverse) {
                    float progress = this.progress;
                    Animator animator = slide.animator;
                    if (animator != null) {
                        // For example, progress 0.5 with a 300 ms duration gives a play time of
                        // 150.
                        long playTime = (long) (progress * slide.totalDuration);
                        // Seeking is skipped when the animator has no values set.
                        if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) slide.animator).getValues().length > 0) {
                            ((ValueAnimator) slide.animator).setCurrentPlayTime(playTime);
                        }
                    }
                } else {
                    slide.start();
                }
                this.currentAnimation = slide;
                break;
            }
            case 5: {
                int maxSize = options.maxSize;
                int minSize = options.minSize;
                int width = options.width;
                int spacing = options.spacing;
                long duration = options.duration;
                if (components.bounceAnimator == null) {
                    BounceAnimator created = new BounceAnimator(components.updateListener);
                    created.bounceValue = new BounceValue();
                    components.bounceAnimator = created;
                }
                BounceAnimator bounce = components.bounceAnimator;
                // Any change in size, radius or spacing replaces all six holders: a start and an
                // end holder for each of the three.
                if (bounce.animator != null && (bounce.startValue != minSize || bounce.endValue != maxSize
                        || bounce.radius != width || bounce.spacing != spacing)) {
                    bounce.startValue = minSize;
                    bounce.endValue = maxSize;
                    bounce.radius = width;
                    bounce.spacing = spacing;
                    PropertyValuesHolder[] holders = { bounce.createPropertyHolder(false), bounce.createPropertyHolder(true),
                            bounce.createRadiusHolder(false), bounce.createRadiusHolder(true),
                            bounce.createSpacingHolder(false), bounce.createSpacingHolder(true) };
                    ((ValueAnimator) bounce.animator).setValues(holders);
                }
                bounce.setTotalDuration(duration);
                if (this.reverse) {
                    bounce.seekTo(this.progress);
                } else {
                    bounce.start();
                }
                this.currentAnimation = bounce;
                break;
            }
            case 6: {
                boolean visible = options.visible;
                int from = visible ? options.rowCount : options.padding;
                int to = visible ? options.gravity : options.rowCount;
                int fromCoordinate = ErrorLogger.getCoordinate(options, from);
                int toCoordinate = ErrorLogger.getCoordinate(options, to);
                boolean forward = to > from;
                int width = options.width;
                long duration = options.duration;
                if (components.animatorSetSeeker == null) {
                    AnimatorSetSeeker created = new AnimatorSetSeeker(components.updateListener);
                    // The seeker writes through its own height-aware range value.
                    created.heightValue = new HeightRangeValue();
                    components.animatorSetSeeker = created;
                }
                AnimatorSetSeeker seeker = components.animatorSetSeeker;
                if (seeker.fromCoordinate != fromCoordinate || seeker.toCoordinate != toCoordinate
                        || seeker.radius != width || seeker.forward != forward) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    seeker.animator = set;
                    seeker.fromCoordinate = fromCoordinate;
                    seeker.toCoordinate = toCoordinate;
                    seeker.radius = width;
                    seeker.forward = forward;
                    int[] growValues = new int[2];
                    int[] shrinkValues = new int[2];
                    // Twice the width, used both as the starting height and as the peak of the
                    // shrink and grow pair.
                    int doubleWidth = width * 2;
                    HeightRangeValue value = seeker.heightValue;
                    value.start = fromCoordinate - width;
                    value.end = fromCoordinate + width;
                    value.height = doubleWidth;
                    shrinkValues[0] = doubleWidth;
                    shrinkValues[1] = width;
                    AnimationBounds bounds = seeker.computeBounds(forward);
                    // As in mode 3, this reads the duration stored before
                    // setTotalDuration(duration) below.
                    double total = seeker.totalDuration;
                    long halfDuration = (long) (total * 0.5);
                    // The path animators each take 80% of the total, and the second waits 20%, so
                    // it ends exactly at the total; for example, 500 ms gives 400 ms runs with a
                    // 100 ms delay.
                    long longDuration = (long) (total * 0.8);
                    ValueAnimator first = seeker.createValueAnimator(bounds.firstFrom, bounds.firstTo, longDuration, false, seeker.heightValue);
                    ValueAnimator second = seeker.createValueAnimator(bounds.secondFrom, bounds.secondTo, longDuration, true, seeker.heightValue);
                    second.setStartDelay((long) (total * 0.2));
                    growValues[0] = width;
                    growValues[1] = doubleWidth;
                    // shrink goes from twice the width to the width in the first half, and grow
                    // goes back up in the second half, started by a delay of half the total; for
                    // example, with 500 ms each takes 250 ms. Both feed the seeker through
                    // AnimatorUpdateHandler mode 9.
                    ValueAnimator shrink = ValueAnimator.ofInt(shrinkValues);
                    shrink.setInterpolator(new AccelerateDecelerateInterpolator());
                    shrink.setDuration(halfDuration);
                    shrink.addUpdateListener(new AnimatorUpdateHandler(seeker, 9));
                    ValueAnimator grow = ValueAnimator.ofInt(growValues);
                    grow.setInterpolator(new AccelerateDecelerateInterpolator());
                    grow.setDuration(halfDuration);
                    grow.addUpdateListener(new AnimatorUpdateHandler(seeker, 9));
                    grow.setStartDelay(halfDuration);
                    ((AnimatorSet) seeker.animator).playTogether(first, second, shrink, grow);
                }
                seeker.setTotalDuration(duration);
                if (this.reverse) {
                    // Seeks through applyProgress rather than seekTo.
                    seeker.applyProgress(this.progress);
                } else {
                    seeker.start();
                }
                this.currentAnimation = seeker;
                break;
            }
            case 7: {
                boolean visible = options.visible;
                int from = visible ? options.rowCount : options.padding;
                int to = visible ? options.gravity : options.rowCount;
                int fromCoordinate = ErrorLogger.getCoordinate(options, from);
                int toCoordinate = ErrorLogger.getCoordinate(options, to);
                int margin = options.marginEnd;
                int marginStart = options.marginStart;
                // Horizontal orientation uses marginEnd; any other orientation uses marginStart.
                if (options.getOrientation() != Orientation.HORIZONTAL) {
                    margin = marginStart;
                }
                int width = options.width;
                // For example, width 10 and margin 4 give a height of 34 shrinking to 14.
                int fromHeight = 3 * width + margin;
                int toHeight = margin + width;
                long duration = options.duration;
                if (components.shapeAnimator == null) {
                    ShapeAnimator created = new ShapeAnimator(components.updateListener);
                    created.value = new ShapeValue();
                    components.shapeAnimator = created;
                }
                ShapeAnimator shape = components.shapeAnimator;
                // Unlike modes 3 and 6, the duration is set before the rebuild, so the new child
                // durations use the new total.
                shape.setTotalDuration(duration);
                if (shape.fromCoordinate != fromCoordinate || shape.toCoordinate != toCoordinate
                        || shape.fromHeight != fromHeight || shape.toHeight != toHeight || shape.radius != width) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    shape.animator = set;
                    shape.fromCoordinate = fromCoordinate;
                    shape.toCoordinate = toCoordinate;
                    shape.fromHeight = fromHeight;
                    shape.toHeight = toHeight;
                    shape.radius = width;
                    // Truncated, so width 10 gives 6.
                    int smallRadius = (int) (width / 1.5);
                    long total = shape.totalDuration;
                    long halfDuration = total / 2L;
                    ValueAnimator widthAnimator = shape.createAnimator(fromCoordinate, toCoordinate, total, ShapeProperty.Width);
                    ValueAnimator heightDown = shape.createAnimator(fromHeight, toHeight, halfDuration, ShapeProperty.Height);
                    ValueAnimator radiusDown = shape.createAnimator(width, smallRadius, halfDuration, ShapeProperty.Radius);
                    ValueAnimator heightUp = shape.createAnimator(toHeight, fromHeight, halfDuration, ShapeProperty.Height);
                    // heightDown, radiusDown and widthAnimator run together, with widthAnimator
                    // over the full total; heightUp and radiusUp start once heightDown ends.
                    ValueAnimator radiusUp = shape.createAnimator(smallRadius, width, halfDuration, ShapeProperty.Radius);
                    ((AnimatorSet) shape.animator).play(heightDown).with(radiusDown).with(widthAnimator).before(heightUp)
                            .before(radiusUp);
                }
                if (this.reverse) {
                    float progress = this.progress;
                    Animator animator = shape.animator;
                    if (animator != null) {
                        // For example, progress 0.75 of 400 ms gives 300.
                        long playTime = (long) (progress * shape.totalDuration);
                        // Once a child spanning the whole duration has been seen, later children are offset by their own duration.
                        boolean shifted = false;
                        for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                            ValueAnimator valueAnimator = (ValueAnimator) child;
                            long childDuration = valueAnimator.getDuration();
                            // With a 400 ms total and playTime 300, a 200 ms child seen before the
                            // full-length child is clamped to 200. After the full-length child, a
                            // 200 ms child gets 300 minus 200, which is 100.
                            long childPlayTime = shifted ? playTime - childDuration : playTime;
                            // A negative child time means that child has not begun yet, so it is
                            // left untouched.
                            if (childPlayTime >= 0) {
                                if (childPlayTime >= childDuration) {
                                    childPlayTime = childDuration;
                                }
                                if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                                    valueAnimator.setCurrentPlayTime(childPlayTime);
                                }
                                if (!shifted && childDuration >= shape.totalDuration) {
                                    shifted = true;
                                }
                            }
                        }
                    }
                } else {
                    shape.start();
                }
                this.currentAnimation = shape;
                break;
            }
            case 8: {
                boolean visible = options.visible;
                int from = visible ? options.rowCount : options.padding;
                int to = visible ? options.gravity : options.rowCount;
                int fromCoordinate = ErrorLogger.getCoordinate(options, from);
                int toCoordinate = ErrorLogger.getCoordinate(options, to);
                long duration = options.duration;
                if (components.tertiarySlideAnimator == null) {
                    // Created with a mode argument of 2 and a value that tracks a reversed
                    // coordinate, alongside the forward one.
                    SlideAnimator created = new SlideAnimator(components.updateListener, 2);
                    created.startValue = -1;
                    created.endValue = -1;
                    created.value = new ReverseCoordinateValue();
                    components.tertiarySlideAnimator = created;
                }
                SlideAnimator slide = components.tertiarySlideAnimator;
                if (slide.animator != null && (slide.startValue != fromCoordinate || slide.endValue != toCoordinate)) {
                    slide.startValue = fromCoordinate;
                    slide.endValue = toCoordinate;
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
                    holders[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", fromCoordinate, toCoordinate);
                    holders[0].setEvaluator(new IntEvaluator());
                    // The second holder runs the same span backwards, so one value moves from the
                    // start to the end while the other moves from the end to the start.
                    holders[1] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE_REVERSE", toCoordinate, fromCoordinate);
                    holders[1].setEvaluator(new IntEvaluator());
                    ((ValueAnimator) slide.animator).setValues(holders);
                }
                slide.setTotalDuration(duration);
                if (this.reverse) {
                    float progress = this.progress;
                    Animator animator = slide.animator;
                    if (animator != null) {
                        long playTime = (long) (progress * slide.totalDuration);
                        if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) slide.animator).getValues().length > 0) {
                            ((ValueAnimator) slide.animator).setCurrentPlayTime(playTime);
                        }
                    }
                } else {
                    slide.start();
                }
                this.currentAnimation = slide;
                break;
            }
            case 9: {
                int maxSize = options.maxSize;
                int minSize = options.minSize;
                int width = options.width;
                float weight = options.weight;
                long duration = options.duration;
                if (components.scaleAnimationHolder == null) {
                    components.scaleAnimationHolder = new ScaleAnimationHolder(components.updateListener);
                }
                ScaleAnimationHolder holder = components.scaleAnimationHolder;
                // Same flow as mode 2, with the scale holder storing the settings.
                holder.configure(minSize, weight, maxSize, width);
                holder.setTotalDuration(duration);
                if (this.reverse) {
                    holder.seekTo(this.progress);
                } else {
                    holder.start();
                }
                this.currentAnimation = holder;
                break;
            }
        }

    }
}
