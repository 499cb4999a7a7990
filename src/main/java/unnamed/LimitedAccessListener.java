package unnamed;

/** Picker screen that the limited-access sheet reports back to (select more photos or open settings). */
public interface LimitedAccessListener {
}
