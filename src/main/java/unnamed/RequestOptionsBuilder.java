/*
 * Option builder that overrides StyleKey's chainable methods to delegate to the superclass and
 * cast the result to RequestOptionsBuilder. The cast checks at run time that each call returns
 * this concrete type, and it throws ClassCastException otherwise. applyTo is the one method
 * declared to return RequestOptionsBuilder, which lets callers keep the concrete type without
 * casting. Three methods differ from plain delegation: setDownsample routes through setOption,
 * markLocked sets the flag itself, and clone delegates to copy.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Option set whose overridden methods all return this concrete type.
 */

public final class RequestOptionsBuilder extends StyleKey {

    @Override
    public final BaseKey getSelf() {
        return (RequestOptionsBuilder) super.getSelf();
    }

    /**
     * Same behavior as apply, but the declared return type lets chained calls continue on
     * RequestOptionsBuilder.
     */
    public final RequestOptionsBuilder applyTo(BaseKey options) {
        return (RequestOptionsBuilder) super.apply(options);
    }

    @Override
    public final BaseKey apply(BaseKey options) {
        return (RequestOptionsBuilder) super.apply(options);
    }

    @Override
    public final BaseKey lock() {
        return (RequestOptionsBuilder) super.lock();
    }

    @Override
    public final BaseKey copy() {
        return (RequestOptionsBuilder) super.copy();
    }

    /**
     * Uses copy() rather than Object.clone, so cloning gives exactly what copy() produces.
     */
    @Override
    public final Object clone() {
        return (RequestOptionsBuilder) super.copy();
    }

    @Override
    public final BaseKey setResourceClass(Class resourceClass) {
        return (RequestOptionsBuilder) super.setResourceClass(resourceClass);
    }

    @Override
    public final BaseKey setDiskCacheStrategy(CacheStrategy strategy) {
        return (RequestOptionsBuilder) super.setDiskCacheStrategy(strategy);
    }

    /**
     * Stores the mode under DownsampleMode.OPTION through this class's own setOption, instead of
     * calling the superclass setDownsample.
     */
    @Override
    public final BaseKey setDownsample(DownsampleMode mode) {
        return (RequestOptionsBuilder) setOption(DownsampleMode.OPTION, mode);
    }

    @Override
    public final BaseKey setPlaceholder(Drawable drawable) {
        return (RequestOptionsBuilder) super.setPlaceholder(drawable);
    }

    /**
     * Sets the locked flag directly and returns this without calling the superclass. lock()
     * instead goes through the superclass implementation.
     */
    @Override
    public final BaseKey markLocked() {
        this.locked = true;
        return this;
    }

    @Override
    public final BaseKey centerInside() {
        return (RequestOptionsBuilder) super.centerInside();
    }

    @Override
    public final BaseKey fitCenter() {
        return (RequestOptionsBuilder) super.fitCenter();
    }

    @Override
    public final BaseKey centerCrop() {
        return (RequestOptionsBuilder) super.centerCrop();
    }

    @Override
    public final BaseKey override(int width, int height) {
        return (RequestOptionsBuilder) super.override(width, height);
    }

    @Override
    public final BaseKey transform(LoadPriority priority) {
        return (RequestOptionsBuilder) super.transform(priority);
    }

    @Override
    public final BaseKey setOption(Option option, Object value) {
        return (RequestOptionsBuilder) super.setOption(option, value);
    }

    @Override
    public final BaseKey setTransition(EntryKey key) {
        return (RequestOptionsBuilder) super.setTransition(key);
    }

    @Override
    public final BaseKey setSizeMultiplier(float multiplier) {
        return (RequestOptionsBuilder) super.setSizeMultiplier(multiplier);
    }

    @Override
    public final BaseKey dontAnimate() {
        return (RequestOptionsBuilder) super.dontAnimate();
    }

    @Override
    public final BaseKey setTheme(Resources.Theme theme) {
        return (RequestOptionsBuilder) super.setTheme(theme);
    }
}
