package unnamed;

/**
 * Supplies a TextSticker2 instance.
 */
public interface TemplateProvider {
    TextSticker2 provide();
}
