package unnamed;

/** A view that takes its size from an aspect ratio and the page's width and height (the page preview card). */
public interface DimensionAware {
    void applySize(float ratio, float width, float height);
}
